package com.vallador.payment;

/** Owner of an alert whose OK finishes parent's activity ($18$$ExternalSyntheticLambda0 id 1). */
class PaymentFetchDataActivity$12$1 {
    PaymentFetchDataActivity$12 parent;
}
