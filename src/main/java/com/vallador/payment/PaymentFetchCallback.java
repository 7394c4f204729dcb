/*
 * A single callback object that serves three listener roles for PaymentFetchDataActivity, each
 * forwarding to one of its static methods. An activity result goes to onPayScreenResult, a
 * fragment cancel goes to dismissPaymentInfo, and a dialog click goes to dismissAndFinish with
 * that dialog.
 */
package com.vallador.payment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.vallador.utils.FincasysDialog;

public final class PaymentFetchCallback implements FincasysDialog.FincasysDialogListener, ActivityResultCallback, PaymentInfoFragment.CancelFragmentDialog {
    /**
     * A selector set at construction. In every method here, each value, listed or not, reaches the
     * same call, so it does not change behaviour.
     */
    public final int $r8$classId;
    public final PaymentFetchDataActivity f$0;

    public PaymentFetchCallback(PaymentFetchDataActivity paymentFetchDataActivity, int i2) {
        this.$r8$classId = i2;
        this.f$0 = paymentFetchDataActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.$r8$classId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            default:
                // The result object is cast to ActivityResult, so this callback fits only a
                // launcher whose output type is ActivityResult.
                PaymentFetchDataActivity.onPayScreenResult(this.f$0, (ActivityResult) obj);
                return;
        }
    }

    @Override // com.vallador.payment.PaymentInfoFragment.CancelFragmentDialog
    public final void onCancel() {
        switch (this.$r8$classId) {
            case 7:
            case 8:
            case 9:
            default:
                PaymentFetchDataActivity.dismissPaymentInfo(this.f$0);
                return;
        }
    }

    @Override // com.vallador.utils.FincasysDialog.FincasysDialogListener
    public final void onClick(FincasysDialog fincasysDialog) {
        PaymentFetchDataActivity.dismissAndFinish(this.f$0, fincasysDialog);
    }
}
