package com.vallador.payment;

/** Owner of an alert whose OK finishes parent's activity ($18$$ExternalSyntheticLambda0 id 4). */
class PaymentFetchDataActivity$15$1 {
    PaymentFetchDataActivity$15 parent;
}
