package com.vallador.payment;

/** Owner of an alert whose OK finishes parent's activity (PaymentAlertListener id 11). */
class PaymentFetchDataActivity$23$1 {
    PaymentFetchDataActivity$23 parent;
}
