package com.vallador.payment;

/** Owner of a "Payment Alert" whose OK closes the screen ($18$$ExternalSyntheticLambda0 id 13). */
class PaymentFetchDataActivity$28 {
    public final PaymentFetchDataActivity activity;

    PaymentFetchDataActivity$28(PaymentFetchDataActivity activity) {
        this.activity = activity;
    }
}
