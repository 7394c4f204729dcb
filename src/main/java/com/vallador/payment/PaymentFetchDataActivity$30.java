package com.vallador.payment;

/** Owner of a "Payment Alert" whose OK closes the screen ($18$$ExternalSyntheticLambda0 id 15). */
class PaymentFetchDataActivity$30 {
    public final PaymentFetchDataActivity activity;

    PaymentFetchDataActivity$30(PaymentFetchDataActivity activity) {
        this.activity = activity;
    }
}
