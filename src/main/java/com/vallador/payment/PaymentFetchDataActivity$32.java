package com.vallador.payment;

/** Owner of a "Payment Alert" whose OK closes the screen ($18$$ExternalSyntheticLambda0 id 17). */
class PaymentFetchDataActivity$32 {
    public final PaymentFetchDataActivity activity;

    PaymentFetchDataActivity$32(PaymentFetchDataActivity activity) {
        this.activity = activity;
    }
}
