package com.vallador.payment;

/** Owner of an alert whose OK finishes the activity (PaymentAlertListener, ids out of 0 to 18). */
class PaymentFetchDataActivity$34 {
    PaymentFetchDataActivity activity;
}
