package com.vallador.payment;

/** Owner of an alert whose OK finishes parent's activity ($18$$ExternalSyntheticLambda0 id 3). */
class PaymentFetchDataActivity$14$1 {
    PaymentFetchDataActivity$14 parent;
}
