package com.vallador.payment;

/** Holds the activity for PaymentFetchDataActivity$20$1. */
class PaymentFetchDataActivity$20 {
    PaymentFetchDataActivity activity;
}
