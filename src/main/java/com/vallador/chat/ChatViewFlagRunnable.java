/*
 * Holds one of four upload-finished handlers on ChatViewActivity, together with a stored flag and
 * int, so the call can be run later as a Runnable.
 */
package com.vallador.chat;

public final class ChatViewFlagRunnable implements Runnable {
    public final int $r8$classId;
    public final ChatViewActivity f$0;
    public final boolean f$1;
    public final int f$2;

    /**
     * The last argument is the selector id, and the int before it is kept as f$2 for the handler;
     * swapping them picks the wrong handler or passes the wrong value.
     */
    public ChatViewFlagRunnable(ChatViewActivity chatViewActivity, boolean z, int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = chatViewActivity;
        this.f$1 = z;
        this.f$2 = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch ($r8$classId) {
            case 0:
                ChatViewActivity.onImageUploaded(this.f$0, this.f$1, this.f$2);
                return;
            case 1:
                ChatViewActivity.onPhotoUploaded(this.f$0, this.f$1, this.f$2);
                return;
            case 2:
                ChatViewActivity.onDocumentUploaded(this.f$0, this.f$1, this.f$2);
                return;
            default:
                ChatViewActivity.onVideoUploaded(this.f$0, this.f$1, this.f$2);
                return;
        }
    }
}
