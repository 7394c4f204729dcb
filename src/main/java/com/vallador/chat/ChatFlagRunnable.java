/*
 * Runnable posted back to the chat activity after an upload, carrying a snackbar flag and an item
 * index to the static completion handler chosen by the selector.
 */
package com.vallador.chat;

public final class ChatFlagRunnable implements Runnable {
    public final int $id;
    public final ChatViewGroupActivity activity;
    public final boolean showSnack;
    public final int index;

    public ChatFlagRunnable(ChatViewGroupActivity chatViewGroupActivity, boolean showSnack, int index, int classId) {
        this.$id = classId;
        this.activity = chatViewGroupActivity;
        this.showSnack = showSnack;
        this.index = index;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Selector 0 means an image upload; every other value is handled as a file upload.
        switch ($id) {
            case 0:
                ChatViewGroupActivity.onImageUploaded(activity, showSnack, this.index);
                return;
            default:
                ChatViewGroupActivity.onFileUploaded(activity, showSnack, this.index);
                return;
        }
    }
}
