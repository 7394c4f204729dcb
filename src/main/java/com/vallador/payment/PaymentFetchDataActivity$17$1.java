package com.vallador.payment;

/** Owner of an alert whose OK finishes parent's activity (PaymentAlertListener id 6). */
class PaymentFetchDataActivity$17$1 {
    PaymentFetchDataActivity$17 parent;
}
