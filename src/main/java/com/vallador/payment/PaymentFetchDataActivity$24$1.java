package com.vallador.payment;

/** Owner of an alert whose OK finishes parent's activity ($18$$ExternalSyntheticLambda0 id 12). */
class PaymentFetchDataActivity$24$1 {
    PaymentFetchDataActivity$24 parent;
}
