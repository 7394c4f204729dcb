package com.vallador.payment;

/** Owner of an alert whose OK finishes the activity (PaymentAlertListener id 16). */
class PaymentFetchDataActivity$31 {
    PaymentFetchDataActivity activity;
}
