package com.vallador.payment;

/** Owner of a "Payment Alert" whose OK closes the screen ($18$$ExternalSyntheticLambda0 id 18). */
class PaymentFetchDataActivity$33 {
    public final PaymentFetchDataActivity activity;

    PaymentFetchDataActivity$33(PaymentFetchDataActivity activity) {
        this.activity = activity;
    }
}
