package com.vallador.payment;

/** Holds the activity for its alert callback PaymentFetchDataActivity$17$1. */
class PaymentFetchDataActivity$17 {
    public final PaymentFetchDataActivity activity;

    PaymentFetchDataActivity$17(PaymentFetchDataActivity activity) {
        this.activity = activity;
    }
}
