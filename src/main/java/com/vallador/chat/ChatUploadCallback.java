/*
 * Receives the success flag and result of an upload and forwards them, with the id stored at
 * construction, to the activity's image or file completion handler.
 */
package com.vallador.chat;

import com.vallador.utils.UploadGroupChatFile;

public final class ChatUploadCallback implements UploadGroupChatFile.UploadedInterface {
    public final int $id;
    public final ChatViewGroupActivity activity;
    public final int id;

    @Override // com.vallador.utils.UploadGroupChatFile.UploadedInterface
    public final void uploaded(boolean success, String result) {
        // Selector 0 picks the image handler and any other value the file handler; id is passed
        // through unchanged, and only $id chooses the branch.
        switch ($id) {
            case 0:
                ChatViewGroupActivity.onImageUploadEnded(activity, id, success, result);
                return;
            default:
                ChatViewGroupActivity.onFileUploadEnded(activity, id, success, result);
                return;
        }
    }

    public ChatUploadCallback(ChatViewGroupActivity chatViewGroupActivity, int id, int classId) {
        this.$id = classId;
        this.activity = chatViewGroupActivity;
        this.id = id;
    }
}
