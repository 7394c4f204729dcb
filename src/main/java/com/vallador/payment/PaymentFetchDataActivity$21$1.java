package com.vallador.payment;

/** Owner of an alert whose OK finishes parent's activity (PaymentAlertListener id 9). */
class PaymentFetchDataActivity$21$1 {
    PaymentFetchDataActivity$21 parent;
}
