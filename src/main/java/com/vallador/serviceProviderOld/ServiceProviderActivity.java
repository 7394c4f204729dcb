package com.vallador.serviceProviderOld;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Shows ServiceProviderFragment, the service providers' home. */
public class ServiceProviderActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added once the window is attached (View.post runs then): the fragment takes replies only while visible.
        if (savedInstanceState == null) {
            getWindow().getDecorView().post(() -> getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new ServiceProviderFragment()).commit());
        }
    }
}
