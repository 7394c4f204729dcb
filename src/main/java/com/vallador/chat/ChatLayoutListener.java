/*
 * Forwards each global layout pass of a view tree to the static layout handler of one of two chat
 * activities, chosen by the id fixed at construction.
 */
package com.vallador.chat;

import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;

public final class ChatLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int $r8$classId;
    public final AppCompatActivity f$0;

    public ChatLayoutListener(AppCompatActivity appCompatActivity, int i) {
        this.$r8$classId = i;
        this.f$0 = appCompatActivity;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // Id 0 expects a ChatViewActivity and any other id a ChatViewGroupActivity; pairing an id
        // with the other activity type throws ClassCastException on every layout pass.
        switch (this.$r8$classId) {
            case 0:
                ChatViewActivity.onLayoutChanged((ChatViewActivity) this.f$0);
                break;
            default:
                ChatViewGroupActivity.onLayoutChanged((ChatViewGroupActivity) this.f$0);
                break;
        }
    }
}
