/*
 * Turns one of seven static ChatViewActivity actions into a Runnable, chosen by the id given at
 * construction, so the action can be passed to code that runs Runnables later.
 */
package com.vallador.chat;

public final class ChatViewRunnable implements Runnable {
    public final int $r8$classId;
    public final ChatViewActivity f$0;

    public ChatViewRunnable(ChatViewActivity chatViewActivity, int i) {
        this.$r8$classId = i;
        this.f$0 = chatViewActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Ids 0 to 5 map one to one onto the listed actions; any other id, negative or above 5,
        // reloads the chats.
        switch ($r8$classId) {
            case 0:
                ChatViewActivity.onSendFailed(this.f$0);
                return;
            case 1:
                ChatViewActivity.onNoMessages(this.f$0);
                return;
            case 2:
                ChatViewActivity.onEmojiFetchFailed(this.f$0);
                return;
            case 3:
                ChatViewActivity.showReplyKeyboard(this.f$0);
                return;
            case 4:
                ChatViewActivity.scrollToLastMessage(this.f$0);
                return;
            case 5:
                ChatViewActivity.clearQuotedMessage(this.f$0);
                return;
            default:
                ChatViewActivity.reloadChats(this.f$0);
                return;
        }
    }
}
