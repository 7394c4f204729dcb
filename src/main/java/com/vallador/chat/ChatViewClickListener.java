/*
 * Routes view clicks to one of four static handlers on ChatViewActivity, chosen by the id passed
 * with the activity at construction; the clicked view is passed through unchanged.
 */
package com.vallador.chat;

import android.view.View;

public final class ChatViewClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final ChatViewActivity f$0;

    public ChatViewClickListener(ChatViewActivity chatViewActivity, int i) {
        this.$r8$classId = i;
        this.f$0 = chatViewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Ids 0 to 2 are send, attach and emoji; any other id, negative or above 2, runs the more
        // action.
        switch (this.$r8$classId) {
            case 0:
                ChatViewActivity.onSendClick(this.f$0, view);
                return;
            case 1:
                ChatViewActivity.onAttachClick(this.f$0, view);
                return;
            case 2:
                ChatViewActivity.onEmojiClick(this.f$0, view);
                return;
            default:
                ChatViewActivity.onMoreClick(this.f$0, view);
                return;
        }
    }
}
