package com.vallador.chat;

import com.vallador.utils.UploadGroupChatFile;

/**
 * Upload-completion callback that routes to one of two handlers in ChatViewGroupActivity, chosen
 * by $id when it is built.
 */
public final class ChatUploadCallback implements UploadGroupChatFile.UploadedInterface {
    public final int $id;
    public final ChatViewGroupActivity activity;
    public final int id;

    @Override // com.vallador.utils.UploadGroupChatFile.UploadedInterface
    public final void uploaded(boolean success, String result) {
        int i = this.$id;
        int id = this.id;
        ChatViewGroupActivity activity = this.activity;
        // Only $id 0 selects the first handler. Every other value, not just 1, takes the default.
        switch (i) {
            case 0:
                ChatViewGroupActivity.$r8$lambda$0Dj_JD0WW5MUBSYqt1YZkmyI6I8(activity, id, success, result);
                return;
            default:
                ChatViewGroupActivity.$r8$lambda$LcgfVo6TD2mkabpFQK1pT8AHI_E(activity, id, success, result);
                return;
        }
    }

    /**
     * classId becomes $id and fixes the branch. id is passed through unchanged.
     */
    public ChatUploadCallback(ChatViewGroupActivity chatViewGroupActivity, int id, int classId) {
        this.$id = classId;
        this.activity = chatViewGroupActivity;
        this.id = id;
    }
}
