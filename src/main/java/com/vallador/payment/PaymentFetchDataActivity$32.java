package com.vallador.payment;

/** Owner of an alert whose OK finishes the activity (PaymentAlertListener id 17). */
class PaymentFetchDataActivity$32 {
    PaymentFetchDataActivity activity;
}
