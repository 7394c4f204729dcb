package com.vallador.payment;

/** Holds the activity for PaymentFetchDataActivity$23$1. */
class PaymentFetchDataActivity$23 {
    PaymentFetchDataActivity activity;
}
