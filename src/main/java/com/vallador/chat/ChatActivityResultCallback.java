package com.vallador.chat;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.vallador.chat.messageSwipe.SwipeControllerActions;

/**
 * Plays two roles: a swipe action that shows the quoted message for a position, and an
 * activity-result callback dispatched by $id.
 */
public final class ChatActivityResultCallback implements SwipeControllerActions, ActivityResultCallback {
    public final int $id;
    public final ChatViewGroupActivity activity;

    /**
     * This ignores $id, so every instance quotes the swiped position, whatever it was built for.
     */
    @Override // com.vallador.chat.messageSwipe.SwipeControllerActions
    public final void showReplyUI(int position) {
        this.activity.showQuotedMessage(position);
    }

    @Override
    // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        ChatViewGroupActivity chatViewGroupActivity = this.activity;
        // Cases 1 to 5 have fixed targets, while 0 and any other value reach the default. Every
        // branch casts result to ActivityResult, so a result of any other type throws
        // ClassCastException.
        switch (this.$id) {
            case 1:
                ChatViewGroupActivity.$r8$lambda$tZkMosMcyM4Ta5ytBKDIQ_wuldY(chatViewGroupActivity, (ActivityResult) result);
                return;
            case 2:
                ChatViewGroupActivity.$r8$lambda$MWqL29ZRYUj2RHyogYlFBZH1ct4(chatViewGroupActivity, (ActivityResult) result);
                return;
            case 3:
                ChatViewGroupActivity.$r8$lambda$rW2Ut8RsRjZB0WCAzgrx8vdrtRU(chatViewGroupActivity, (ActivityResult) result);
                return;
            case 4:
                ChatViewGroupActivity.$r8$lambda$LJDurq_FOUq9tYLeeiQdFkJEz2Y(chatViewGroupActivity, (ActivityResult) result);
                return;
            case 5:
                ChatViewGroupActivity.$r8$lambda$MwAiW6AD_NzauK0LLZ_MEH_O594(chatViewGroupActivity, (ActivityResult) result);
                return;
            default:
                ChatViewGroupActivity.$r8$lambda$Bb4ZrTffBdui_gKtkDutN5zlNio(chatViewGroupActivity, (ActivityResult) result);
                return;
        }
    }

    public ChatActivityResultCallback(ChatViewGroupActivity chatViewGroupActivity, int classId) {
        this.$id = classId;
        this.activity = chatViewGroupActivity;
    }
}
