package com.vallador.payment;

/** Holds the activity for PaymentFetchDataActivity$22$1. */
class PaymentFetchDataActivity$22 {
    PaymentFetchDataActivity activity;
}
