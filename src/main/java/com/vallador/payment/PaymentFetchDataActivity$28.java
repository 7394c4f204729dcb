package com.vallador.payment;

/** Owner of an alert whose OK finishes the activity (PaymentAlertListener id 13). */
class PaymentFetchDataActivity$28 {
    PaymentFetchDataActivity activity;
}
