package com.vallador.payment;

/** Holds the activity for its alert callback PaymentFetchDataActivity$19$1. */
class PaymentFetchDataActivity$19 {
    public final PaymentFetchDataActivity activity;

    PaymentFetchDataActivity$19(PaymentFetchDataActivity activity) {
        this.activity = activity;
    }
}
