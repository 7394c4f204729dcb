/*
 * Shared click listener for the chat screen's buttons: the selector given at construction chooses
 * the static activity handler, 0 for send and any other value for attach.
 */
package com.vallador.chat;

import android.view.View;

public final class ChatClickListener implements View.OnClickListener {
    public final int $id;
    public final ChatViewGroupActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch ($id) {
            case 0:
                ChatViewGroupActivity.onSendClick(activity, view);
                return;
            // Any nonzero selector, not only 1, opens the attach flow.
            default:
                ChatViewGroupActivity.onAttachClick(activity, view);
                return;
        }
    }

    public ChatClickListener(ChatViewGroupActivity chatViewGroupActivity, int classId) {
        this.$id = classId;
        this.activity = chatViewGroupActivity;
    }
}
