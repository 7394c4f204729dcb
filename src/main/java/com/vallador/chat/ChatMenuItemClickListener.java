/*
 * Forwards popup menu clicks to a static handler chosen by classId: 0 calls
 * ChatMainActivity.onGroupMenuItemClick, and any other value calls
 * ChatViewActivity.onMoreMenuItemClick. The handler's boolean result is returned as the handled
 * flag.
 */
package com.vallador.chat;

import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatActivity;

public final class ChatMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final int classId;
    public final AppCompatActivity activity;

    public ChatMenuItemClickListener(AppCompatActivity activity, int classId) {
        this.classId = classId;
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (classId) {
            case 0:
                return ChatMainActivity.onGroupMenuItemClick((ChatMainActivity) activity, menuItem);
            default:
                // Every classId other than 0 lands here, so activity must be a ChatViewActivity or
                // the cast throws.
                return ChatViewActivity.onMoreMenuItemClick((ChatViewActivity) activity, menuItem);
        }
    }
}
