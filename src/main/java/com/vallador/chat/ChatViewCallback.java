/*
 * Adapts ChatViewActivity to three callback interfaces (confirmation dialog, swipe to reply and
 * activity result) and forwards each to a method on the activity. One $r8$classId drives both
 * switches, so each instance is built for one interface, with its id taken from that interface's
 * range.
 */
package com.vallador.chat;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.vallador.chat.messageSwipe.SwipeControllerActions;
import com.vallador.utils.FincasysDialog;

public final class ChatViewCallback implements FincasysDialog.FincasysDialogListener, SwipeControllerActions, ActivityResultCallback {
    public final int $r8$classId;
    public final ChatViewActivity f$0;

    public ChatViewCallback(ChatViewActivity chatViewActivity, int i) {
        this.$r8$classId = i;
        this.f$0 = chatViewActivity;
    }

    @Override // com.vallador.chat.messageSwipe.SwipeControllerActions
    public final void showReplyUI(int i) {
        // Ignores $r8$classId: every instance, whatever its id, shows the quoted message for the
        // swiped position.
        this.f$0.showQuotedMessage(i);
    }

    @Override // com.vallador.utils.FincasysDialog.FincasysDialogListener
    public final void onClick(FincasysDialog fincasysDialog) {
        // Only ids 0 and 1 delete, the selected messages and a single message respectively; any
        // other id just dismisses the dialog.
        switch (this.$r8$classId) {
            case 0:
                ChatViewActivity.onDeleteSelectedConfirmed(this.f$0, fincasysDialog);
                return;
            case 1:
                ChatViewActivity.onDeleteOneConfirmed(this.f$0, fincasysDialog);
                return;
            default:
                ChatViewActivity.dismissDialog(this.f$0, fincasysDialog);
                return;
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Ids 4 to 7 handle contact, file, gallery and camera results; every other id, including 0
        // to 2, is treated as a place pick.
        switch (this.$r8$classId) {
            case 4:
                ChatViewActivity.onContactPicked(this.f$0, (ActivityResult) obj);
                return;
            case 5:
                ChatViewActivity.onFilePicked(this.f$0, (ActivityResult) obj);
                return;
            case 6:
                ChatViewActivity.onGalleryPicked(this.f$0, (ActivityResult) obj);
                return;
            case 7:
                ChatViewActivity.onPhotoTaken(this.f$0, (ActivityResult) obj);
                return;
            default:
                ChatViewActivity.onPlacePicked(this.f$0, (ActivityResult) obj);
                return;
        }
    }
}
