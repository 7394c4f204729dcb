package com.vallador.payment;

/** Holds the activity for its alert callback PaymentFetchDataActivity$23$1. */
class PaymentFetchDataActivity$23 {
    public final PaymentFetchDataActivity activity;

    PaymentFetchDataActivity$23(PaymentFetchDataActivity activity) {
        this.activity = activity;
    }
}
