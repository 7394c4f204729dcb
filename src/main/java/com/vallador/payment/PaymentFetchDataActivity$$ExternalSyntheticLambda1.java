package com.vallador.payment;

import android.view.View;

import com.vallador.networkResponce.PaymentGatewayResponse;

/**
 * Click listener that forwards to one of eleven static handlers on PaymentFetchDataActivity.
 * $r8$classId chooses the handler, and each handler receives the activity, the bound gateway entry
 * and the clicked view.
 */
public final /* synthetic */ class PaymentFetchDataActivity$$ExternalSyntheticLambda1 implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ PaymentGatewayResponse.PaymentsGateway f$1;
    public final /* synthetic */ PaymentFetchDataActivity f$0;

    /**
     * The id is fixed at construction. One class serves many buttons, and each instance carries
     * its own gateway entry.
     */
    public /* synthetic */ PaymentFetchDataActivity$$ExternalSyntheticLambda1(PaymentFetchDataActivity paymentFetchDataActivity, PaymentGatewayResponse.PaymentsGateway paymentsGateway, int i2) {
        this.$r8$classId = i2;
        this.f$0 = paymentFetchDataActivity;
        this.f$1 = paymentsGateway;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Ids 0 to 9 each have their own handler. Any other id, negatives included, runs the
        // default handler instead of failing.
        switch (this.$r8$classId) {
            case 0:
                PaymentFetchDataActivity.$r8$lambda$On_Vc3IhwH11r1iJ8JQLniEttqM(this.f$0, this.f$1, view);
                return;
            case 1:
                PaymentFetchDataActivity.$r8$lambda$WIUY_VEs_LxSZltLJr3GzwmV5qQ(this.f$0, this.f$1, view);
                return;
            case 2:
                PaymentFetchDataActivity.$r8$lambda$fN8qmzfbqNQM9mCvVwEGvfH9xWs(this.f$0, this.f$1, view);
                return;
            case 3:
                PaymentFetchDataActivity.$r8$lambda$2EW3z95ZZnSkoXyrPN39ImUKy7s(this.f$0, this.f$1, view);
                return;
            case 4:
                PaymentFetchDataActivity.$r8$lambda$EisOPYVdLGW4GGWEsPjR8vIIOKM(this.f$0, this.f$1, view);
                return;
            case 5:
                PaymentFetchDataActivity.$r8$lambda$Hv7SrmHuxzd53g1FdFF4YURjnws(this.f$0, this.f$1, view);
                return;
            case 6:
                PaymentFetchDataActivity.$r8$lambda$nsaOW1IoysnfnncVfSlqATf_2ro(this.f$0, this.f$1, view);
                return;
            case 7:
                PaymentFetchDataActivity.$r8$lambda$cevJze5BKVObirFRU1uQFKSuSOU(this.f$0, this.f$1, view);
                return;
            case 8:
                PaymentFetchDataActivity.$r8$lambda$wUwA8nqI5AhKO6TaYx4M9cZf3DU(this.f$0, this.f$1, view);
                return;
            case 9:
                PaymentFetchDataActivity.$r8$lambda$rpYeP5tbCj6H_h6fR9IwgYln2Nw(this.f$0, this.f$1, view);
                return;
            default:
                PaymentFetchDataActivity.$r8$lambda$DKqX0dUPPBYaeojnRG9J4hPqYys(this.f$0, this.f$1, view);
                return;
        }
    }
}
