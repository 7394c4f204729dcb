package com.vallador.payment;

/** Owner of an alert whose OK finishes parent's activity (PaymentAlertListener id 8). */
class PaymentFetchDataActivity$20$1 {
    PaymentFetchDataActivity$20 parent;
}
