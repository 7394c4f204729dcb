package com.vallador.payment;

/** Holds the activity for its alert callback PaymentFetchDataActivity$12$1. */
class PaymentFetchDataActivity$12 {
    public final PaymentFetchDataActivity activity;

    PaymentFetchDataActivity$12(PaymentFetchDataActivity activity) {
        this.activity = activity;
    }
}
