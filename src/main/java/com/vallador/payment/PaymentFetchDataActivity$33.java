package com.vallador.payment;

/** Owner of an alert whose OK finishes the activity (PaymentAlertListener id 18). */
class PaymentFetchDataActivity$33 {
    PaymentFetchDataActivity activity;
}
