package com.vallador.payment;

/** Owner of a "Payment Alert" whose OK closes the screen ($18$$ExternalSyntheticLambda0 id 14). */
class PaymentFetchDataActivity$29 {
    public final PaymentFetchDataActivity activity;

    PaymentFetchDataActivity$29(PaymentFetchDataActivity activity) {
        this.activity = activity;
    }
}
