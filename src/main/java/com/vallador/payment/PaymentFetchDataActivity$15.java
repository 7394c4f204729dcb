package com.vallador.payment;

/** Holds the activity for PaymentFetchDataActivity$15$1. */
class PaymentFetchDataActivity$15 {
    PaymentFetchDataActivity activity;
}
