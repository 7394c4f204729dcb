package com.vallador.chat;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.vallador.chat.messageSwipe.SwipeControllerActions;
import com.vallador.utils.FincasysDialog;

/**
 * One class implements three listener interfaces. The targets of onClick and onActivityResult
 * depend on $r8$classId, but showReplyUI does not.
 */
public final /* synthetic */ class ChatViewActivity$$ExternalSyntheticLambda3 implements FincasysDialog.FincasysDialogListener, SwipeControllerActions, ActivityResultCallback {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ ChatViewActivity f$0;

    public /* synthetic */ ChatViewActivity$$ExternalSyntheticLambda3(ChatViewActivity chatViewActivity, int i) {
        this.$r8$classId = i;
        this.f$0 = chatViewActivity;
    }

    @Override // com.vallador.chat.messageSwipe.SwipeControllerActions
    public final void showReplyUI(int i) {
        // This always delegates to showQuotedMessage with the swiped position, whatever
        // $r8$classId holds.
        this.f$0.showQuotedMessage(i);
    }

    @Override // com.vallador.utils.FincasysDialog.FincasysDialogListener
    public final void onClick(FincasysDialog fincasysDialog) {
        // Only 0 and 1 are explicit here. Every other id, including 4 to 7, goes to the default
        // dialog method.
        switch (this.$r8$classId) {
            case 0:
                ChatViewActivity.$r8$lambda$DzEUZa2nKi3Jx0YkqbUnD8KsBkU(this.f$0, fincasysDialog);
                return;
            case 1:
                ChatViewActivity.$r8$lambda$AAd26UmdqTW6X56zSd3sRB_gvSU(this.f$0, fincasysDialog);
                return;
            default:
                ChatViewActivity.$r8$lambda$4N5jk3aZZm0HtkCquRRM_qh0Vy0(this.f$0, fincasysDialog);
                return;
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // The cast requires the result to be an ActivityResult. Ids 0 to 3 and anything above 7
        // reach the default method.
        switch (this.$r8$classId) {
            case 4:
                ChatViewActivity.$r8$lambda$hV2PH44VTnuN8dd73fRiqXhYukc(this.f$0, (ActivityResult) obj);
                return;
            case 5:
                ChatViewActivity.$r8$lambda$RJsPWnXyClH7EpebcAvW40bko9U(this.f$0, (ActivityResult) obj);
                return;
            case 6:
                ChatViewActivity.$r8$lambda$NaaXVxHDe3ZgkxH4TLBXGLthx8E(this.f$0, (ActivityResult) obj);
                return;
            case 7:
                ChatViewActivity.$r8$lambda$1dv60v1MnT62vBNOILdL5ZK_b24(this.f$0, (ActivityResult) obj);
                return;
            default:
                ChatViewActivity.$r8$lambda$zQj36klMV16ZbzRd0IckSnSVQZw(this.f$0, (ActivityResult) obj);
                return;
        }
    }
}
