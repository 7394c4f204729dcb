package com.vallador.payment;

/** Holds the activity for PaymentFetchDataActivity$19$1. */
class PaymentFetchDataActivity$19 {
    PaymentFetchDataActivity activity;
}
