package com.vallador.payment;

/** Owner of an alert whose OK finishes the activity (PaymentAlertListener id 15). */
class PaymentFetchDataActivity$30 {
    PaymentFetchDataActivity activity;
}
