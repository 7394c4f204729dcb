package com.vallador.payment;

/** Holds the activity for PaymentFetchDataActivity$21$1. */
class PaymentFetchDataActivity$21 {
    PaymentFetchDataActivity activity;
}
