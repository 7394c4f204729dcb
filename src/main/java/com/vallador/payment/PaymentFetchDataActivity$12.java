package com.vallador.payment;

/** Holds the activity for PaymentFetchDataActivity$12$1. */
class PaymentFetchDataActivity$12 {
    PaymentFetchDataActivity activity;
}
