package com.vallador.payment;

/** Owner of an alert whose OK finishes parent's activity (PaymentAlertListener id 5). */
class PaymentFetchDataActivity$16$1 {
    PaymentFetchDataActivity$16 parent;
}
