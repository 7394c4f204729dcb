package com.vallador.payment;

/** Holds the activity for its alert callback PaymentFetchDataActivity$22$1. */
class PaymentFetchDataActivity$22 {
    public final PaymentFetchDataActivity activity;

    PaymentFetchDataActivity$22(PaymentFetchDataActivity activity) {
        this.activity = activity;
    }
}
