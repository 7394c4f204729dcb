package com.vallador.payment;

/** Owner of an alert whose OK finishes parent's activity (PaymentAlertListener id 3). */
class PaymentFetchDataActivity$14$1 {
    PaymentFetchDataActivity$14 parent;
}
