package com.vallador.payment;

/** Owner of a "Payment Alert" whose OK closes the screen ($18$$ExternalSyntheticLambda0 id 16). */
class PaymentFetchDataActivity$31 {
    public final PaymentFetchDataActivity activity;

    PaymentFetchDataActivity$31(PaymentFetchDataActivity activity) {
        this.activity = activity;
    }
}
