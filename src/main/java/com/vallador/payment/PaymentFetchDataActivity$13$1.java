package com.vallador.payment;

/** Owner of an alert whose OK finishes parent's activity (PaymentAlertListener id 2). */
class PaymentFetchDataActivity$13$1 {
    PaymentFetchDataActivity$13 parent;
}
