/*
 * Receives the end of a single-file upload and passes the success flag and returned string,
 * together with the stored int, to the ChatViewActivity handler for images, photos, documents or
 * videos.
 */
package com.vallador.chat;

import com.vallador.utils.UploadSingleChatFile;

public final class ChatViewUploadCallback implements UploadSingleChatFile.UploadedInterface {
    public final int $r8$classId;
    public final ChatViewActivity f$0;
    public final int f$1;

    /**
     * As in ChatViewFlagRunnable, the selector id is the last argument, and the int before it is
     * kept as f$1 for the handler.
     */
    public ChatViewUploadCallback(ChatViewActivity chatViewActivity, int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = chatViewActivity;
        this.f$1 = i;
    }

    @Override // com.vallador.utils.UploadSingleChatFile.UploadedInterface
    public final void uploaded(boolean z, String str) {
        // Ids 0 to 2 are image, photo and document; any other id goes to the video handler.
        switch ($r8$classId) {
            case 0:
                ChatViewActivity.onImageUploadEnded(this.f$0, this.f$1, z, str);
                return;
            case 1:
                ChatViewActivity.onPhotoUploadEnded(this.f$0, this.f$1, z, str);
                return;
            case 2:
                ChatViewActivity.onDocumentUploadEnded(this.f$0, this.f$1, z, str);
                return;
            default:
                ChatViewActivity.onVideoUploadEnded(this.f$0, this.f$1, z, str);
                return;
        }
    }
}
