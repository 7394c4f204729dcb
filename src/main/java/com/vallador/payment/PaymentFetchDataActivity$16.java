package com.vallador.payment;

/** Holds the activity for PaymentFetchDataActivity$16$1. */
class PaymentFetchDataActivity$16 {
    PaymentFetchDataActivity activity;
}
