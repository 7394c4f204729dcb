package com.vallador.payment;

/** Holds the activity for its alert callback PaymentFetchDataActivity$14$1. */
class PaymentFetchDataActivity$14 {
    public final PaymentFetchDataActivity activity;

    PaymentFetchDataActivity$14(PaymentFetchDataActivity activity) {
        this.activity = activity;
    }
}
