package com.vallador.payment;

/** Holds the activity for PaymentFetchDataActivity$24$1. */
class PaymentFetchDataActivity$24 {
    PaymentFetchDataActivity activity;
}
