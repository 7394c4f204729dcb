/*
 * Routes Android activity results and swipe-to-reply gestures back into ChatViewGroupActivity. One
 * class serves several registrations: the constructor stores a numeric selector in $id, and
 * onActivityResult switches on it to pick which static handler of the activity gets the result,
 * with the stored activity passed as the first argument. A swipe ignores $id and always asks the
 * activity to show the quoted message at the swiped position.
 */
package com.vallador.chat;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.vallador.chat.messageSwipe.SwipeControllerActions;

public final class ChatActivityResultCallback implements SwipeControllerActions, ActivityResultCallback {
    public final int $id;
    public final ChatViewGroupActivity activity;

    @Override // com.vallador.chat.messageSwipe.SwipeControllerActions
    public final void showReplyUI(int position) {
        this.activity.showQuotedMessage(position);
    }

    @Override
    // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        switch (this.$id) {
            case 1:
                ChatViewGroupActivity.onContactPicked(activity, (ActivityResult) result);
                return;
            case 2:
                ChatViewGroupActivity.onFilePicked(activity, (ActivityResult) result);
                return;
            case 3:
                ChatViewGroupActivity.onGalleryPicked(activity, (ActivityResult) result);
                return;
            case 4:
                ChatViewGroupActivity.onPhotoTaken(activity, (ActivityResult) result);
                return;
            case 5:
                ChatViewGroupActivity.onPlacePicked(activity, (ActivityResult) result);
                return;
            default:
                // Any selector outside 1 to 5, including 0, ends up here.
                ChatViewGroupActivity.reloadOnResult(activity, (ActivityResult) result);
                return;
        }
    }

    public ChatActivityResultCallback(ChatViewGroupActivity chatViewGroupActivity, int classId) {
        this.$id = classId;
        this.activity = chatViewGroupActivity;
    }
}
