package com.vallador.payment;

/** Holds the activity for its alert callback PaymentFetchDataActivity$20$1. */
class PaymentFetchDataActivity$20 {
    public final PaymentFetchDataActivity activity;

    PaymentFetchDataActivity$20(PaymentFetchDataActivity activity) {
        this.activity = activity;
    }
}
