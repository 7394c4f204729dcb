package com.vallador.payment;

/** Owner of an alert whose OK finishes parent's activity (PaymentAlertListener id 7). */
class PaymentFetchDataActivity$19$1 {
    PaymentFetchDataActivity$19 parent;
}
