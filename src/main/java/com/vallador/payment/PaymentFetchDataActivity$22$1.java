package com.vallador.payment;

/** Owner of an alert whose OK finishes parent's activity (PaymentAlertListener id 10). */
class PaymentFetchDataActivity$22$1 {
    PaymentFetchDataActivity$22 parent;
}
