package com.vallador.payment;

/** Holds the activity for its alert callback PaymentFetchDataActivity$15$1. */
class PaymentFetchDataActivity$15 {
    public final PaymentFetchDataActivity activity;

    PaymentFetchDataActivity$15(PaymentFetchDataActivity activity) {
        this.activity = activity;
    }
}
