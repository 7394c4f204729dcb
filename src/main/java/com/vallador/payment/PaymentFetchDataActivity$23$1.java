package com.vallador.payment;

/** Owner of an alert whose OK finishes parent's activity ($18$$ExternalSyntheticLambda0 id 11). */
class PaymentFetchDataActivity$23$1 {
    PaymentFetchDataActivity$23 parent;
}
