package com.vallador.payment;

/** Owner of a "Payment Alert" whose OK closes the screen ($18$$ExternalSyntheticLambda0, ids out of 0 to 18). */
class PaymentFetchDataActivity$34 {
    public final PaymentFetchDataActivity activity;

    PaymentFetchDataActivity$34(PaymentFetchDataActivity activity) {
        this.activity = activity;
    }
}
