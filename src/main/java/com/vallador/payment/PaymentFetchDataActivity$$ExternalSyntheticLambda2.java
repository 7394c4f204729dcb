package com.vallador.payment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.vallador.utils.FincasysDialog;

/**
 * One class serves three callback interfaces. Each interface method reads $r8$classId on its own,
 * so an instance built for one role still answers the others through their default branches.
 */
public final /* synthetic */ class PaymentFetchDataActivity$$ExternalSyntheticLambda2 implements FincasysDialog.FincasysDialogListener, ActivityResultCallback, PaymentInfoFragment.CancelFragmentDialog {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ PaymentFetchDataActivity f$0;

    public /* synthetic */ PaymentFetchDataActivity$$ExternalSyntheticLambda2(PaymentFetchDataActivity paymentFetchDataActivity, int i2) {
        this.$r8$classId = i2;
        this.f$0 = paymentFetchDataActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Ids 1 to 5 are listed, and id 0 or any other id reaches the default handler. The
        // argument is cast to ActivityResult, so any other type throws ClassCastException.
        switch (this.$r8$classId) {
            case 1:
                PaymentFetchDataActivity.$r8$lambda$K_Pqhids6y6XUd5bW3dvKcsduXg(this.f$0, (ActivityResult) obj);
                return;
            case 2:
                PaymentFetchDataActivity.$r8$lambda$8_tlyf0PaOnC9NxJePYOxL1bx40(this.f$0, (ActivityResult) obj);
                return;
            case 3:
                PaymentFetchDataActivity.$r8$lambda$69KCgHq1fNpNgMkis70r20ae7Sk(this.f$0, (ActivityResult) obj);
                return;
            case 4:
                PaymentFetchDataActivity.$r8$lambda$C1OVupimMyDnni_LUJS39B8Mvqc(this.f$0, (ActivityResult) obj);
                return;
            case 5:
                PaymentFetchDataActivity.$r8$lambda$YeauWchH2bXZyfjkx7S4r6ZlknA(this.f$0, (ActivityResult) obj);
                return;
            default:
                PaymentFetchDataActivity.$r8$lambda$5uPTZ9jkjvIPqAshnSX2iuo4HYw(this.f$0, (ActivityResult) obj);
                return;
        }
    }

    @Override // com.vallador.payment.PaymentInfoFragment.CancelFragmentDialog
    public final void onCancel() {
        // Ids 7 to 9 are listed. Every other id, including the ones used for activity results,
        // goes to the default cancel handler.
        switch (this.$r8$classId) {
            case 7:
                PaymentFetchDataActivity.$r8$lambda$JMURTEvjqbujnn_iGb4no7FqWFk(this.f$0);
                return;
            case 8:
                PaymentFetchDataActivity.$r8$lambda$12nGy9OBoS3R9zP8zxNpXYMAt28(this.f$0);
                return;
            case 9:
                PaymentFetchDataActivity.$r8$lambda$WnW_8Usx3niLHGuZ_JlQOim_caA(this.f$0);
                return;
            default:
                PaymentFetchDataActivity.$r8$lambda$_NNE9C7w4PPCOAuRYedMBMI36rc(this.f$0);
                return;
        }
    }

    /**
     * This ignores $r8$classId, so every instance sends dialog clicks to the same handler.
     */
    @Override // com.vallador.utils.FincasysDialog.FincasysDialogListener
    public final void onClick(FincasysDialog fincasysDialog) {
        PaymentFetchDataActivity.$r8$lambda$BvVkx5BK9GrK6UxxC0CSC5d0wxo(this.f$0, fincasysDialog);
    }
}
