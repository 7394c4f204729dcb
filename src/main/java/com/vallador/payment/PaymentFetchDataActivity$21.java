package com.vallador.payment;

/** Holds the activity for its alert callback PaymentFetchDataActivity$21$1. */
class PaymentFetchDataActivity$21 {
    public final PaymentFetchDataActivity activity;

    PaymentFetchDataActivity$21(PaymentFetchDataActivity activity) {
        this.activity = activity;
    }
}
