package com.vallador.payment;

/** Holds the activity for its alert callback PaymentFetchDataActivity$13$1. */
class PaymentFetchDataActivity$13 {
    public final PaymentFetchDataActivity activity;

    PaymentFetchDataActivity$13(PaymentFetchDataActivity activity) {
        this.activity = activity;
    }
}
