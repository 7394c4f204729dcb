package com.vallador.payment;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener bound to one dialog. Id 0 goes to one handler and every other id to the second.
 * Both handlers get the activity, the dialog and the view.
 */
public final /* synthetic */ class PaymentFetchDataActivity$$ExternalSyntheticLambda5 implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Dialog f$1;
    public final /* synthetic */ PaymentFetchDataActivity f$0;

    public /* synthetic */ PaymentFetchDataActivity$$ExternalSyntheticLambda5(PaymentFetchDataActivity paymentFetchDataActivity, Dialog dialog, int i2) {
        this.$r8$classId = i2;
        this.f$0 = paymentFetchDataActivity;
        this.f$1 = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                PaymentFetchDataActivity.$r8$lambda$Z5M64Cw9GutAfwyJWnm6Bmpj9VQ(this.f$0, this.f$1, view);
                return;
            default:
                PaymentFetchDataActivity.$r8$lambda$Xv8FFFTIeDBlh5nja_nN0nTRXvg(this.f$0, this.f$1, view);
                return;
        }
    }
}
