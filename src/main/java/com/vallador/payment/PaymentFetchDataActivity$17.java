package com.vallador.payment;

/** Holds the activity for PaymentFetchDataActivity$17$1. */
class PaymentFetchDataActivity$17 {
    PaymentFetchDataActivity activity;
}
