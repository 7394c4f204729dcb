package com.vallador.payment;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel button of the receipt details dialog: id 0 (name) and every other id (GST) dismiss the
 * dialog it is bound to.
 */
public final class DetailsCancelListener implements View.OnClickListener {
    public final int $r8$classId;
    public final Dialog f$1;
    public final PaymentFetchDataActivity f$0;

    public DetailsCancelListener(PaymentFetchDataActivity paymentFetchDataActivity, Dialog dialog, int i2) {
        this.$r8$classId = i2;
        this.f$0 = paymentFetchDataActivity;
        this.f$1 = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
            default:
                PaymentFetchDataActivity.dismissDialog(this.f$0, this.f$1, view);
                return;
        }
    }
}
