package com.vallador.payment;

/** Holds the activity for PaymentFetchDataActivity$13$1. */
class PaymentFetchDataActivity$13 {
    PaymentFetchDataActivity activity;
}
