package com.vallador.payment;

/** Owner of an alert whose OK finishes parent's activity (PaymentAlertListener id 1). */
class PaymentFetchDataActivity$12$1 {
    PaymentFetchDataActivity$12 parent;
}
