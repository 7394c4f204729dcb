package com.vallador.payment;

/** Holds the activity for its alert callback PaymentFetchDataActivity$24$1. */
class PaymentFetchDataActivity$24 {
    public final PaymentFetchDataActivity activity;

    PaymentFetchDataActivity$24(PaymentFetchDataActivity activity) {
        this.activity = activity;
    }
}
