package com.vallador.payment;

/** Owner of an alert whose OK finishes the activity (PaymentAlertListener id 14). */
class PaymentFetchDataActivity$29 {
    PaymentFetchDataActivity activity;
}
