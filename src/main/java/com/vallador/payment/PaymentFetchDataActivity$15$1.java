package com.vallador.payment;

/** Owner of an alert whose OK finishes parent's activity (PaymentAlertListener id 4). */
class PaymentFetchDataActivity$15$1 {
    PaymentFetchDataActivity$15 parent;
}
