package com.vallador.memberProfile;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A member's details ("recidentId", "recidentName"). Compile-only so far: the conversation issue
 * gives it its view.
 */
public class NewMemberDetailsActivity extends AppCompatActivity {
}
