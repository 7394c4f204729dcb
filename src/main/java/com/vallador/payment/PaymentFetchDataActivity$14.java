package com.vallador.payment;

/** Holds the activity for PaymentFetchDataActivity$14$1. */
class PaymentFetchDataActivity$14 {
    PaymentFetchDataActivity activity;
}
