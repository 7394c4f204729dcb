package com.vallador.payment;

/** Owner of an alert whose OK finishes parent's activity (PaymentAlertListener id 12). */
class PaymentFetchDataActivity$24$1 {
    PaymentFetchDataActivity$24 parent;
}
