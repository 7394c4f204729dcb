package com.vallador.chat;

import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatActivity;

/**
 * classId 0 needs a ChatMainActivity and starts group creation. Any other id casts activity to
 * ChatViewActivity, so a mismatched pair throws ClassCastException.
 */
public final class ChatMainActivity$$ExternalSyntheticLambda1 implements PopupMenu.OnMenuItemClickListener {
    public final int classId;
    public final AppCompatActivity activity;

    public ChatMainActivity$$ExternalSyntheticLambda1(AppCompatActivity activity, int classId) {
        this.classId = classId;
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (classId) {
            case 0:
                return ChatMainActivity.onGroupMenuItemClick((ChatMainActivity) activity, menuItem);
            default:
                return ChatViewActivity.$r8$lambda$1h5RLuKEjoWPuxRsobtduAD6L7I((ChatViewActivity) activity, menuItem);
        }
    }
}
