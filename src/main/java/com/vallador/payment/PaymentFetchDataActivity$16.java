package com.vallador.payment;

/** Holds the activity for its alert callback PaymentFetchDataActivity$16$1. */
class PaymentFetchDataActivity$16 {
    public final PaymentFetchDataActivity activity;

    PaymentFetchDataActivity$16(PaymentFetchDataActivity activity) {
        this.activity = activity;
    }
}
