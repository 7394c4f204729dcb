/*
 * Runnable that performs one chat activity action chosen by the selector passed at construction:
 * send failure, emoji fetch failure, showing the reply keyboard, scrolling to the last message,
 * reloading chats, or clearing the quote.
 */
package com.vallador.chat;

public final class ChatRunnable implements Runnable {
    public final int $id;
    public final ChatViewGroupActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        switch ($id) {
            case 0:
                ChatViewGroupActivity.onSendFailed(activity);
                return;
            case 1:
                ChatViewGroupActivity.onEmojiFetchFailed(activity);
                return;
            case 2:
                ChatViewGroupActivity.showReplyKeyboard(activity);
                return;
            case 3:
                ChatViewGroupActivity.scrollToLastMessage(activity);
                return;
            case 4:
                activity.getChats();
                return;
            // Every selector outside 0 to 4 clears the quoted message.
            default:
                ChatViewGroupActivity.clearQuotedMessage(activity);
                return;
        }
    }

    public ChatRunnable(ChatViewGroupActivity chatViewGroupActivity, int classId) {
        this.$id = classId;
        this.activity = chatViewGroupActivity;
    }
}
