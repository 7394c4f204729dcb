package com.vallador.payment;

import android.view.View;

import com.vallador.networkResponce.PaymentGatewayResponse;

/**
 * Click listener of a gateway's pay button. Whatever its $r8$classId, it hands the activity, the bound
 * gateway entry and the clicked view to PaymentFetchDataActivity.onGatewayClick.
 */
public final class GatewayClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final PaymentGatewayResponse.PaymentsGateway f$1;
    public final PaymentFetchDataActivity f$0;

    /**
     * The id is fixed at construction. One class serves many buttons, and each instance carries
     * its own gateway entry.
     */
    public GatewayClickListener(PaymentFetchDataActivity paymentFetchDataActivity, PaymentGatewayResponse.PaymentsGateway paymentsGateway, int i2) {
        this.$r8$classId = i2;
        this.f$0 = paymentFetchDataActivity;
        this.f$1 = paymentsGateway;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Ids 0 to 9 are listed. Any other id, negatives included, runs the default branch
        // instead of failing.
        switch (this.$r8$classId) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            default:
                PaymentFetchDataActivity.onGatewayClick(this.f$0, this.f$1, view);
                return;
        }
    }
}
