package com.vallador.payment;

/** Owner of an alert whose OK finishes parent's activity ($18$$ExternalSyntheticLambda0 id 10). */
class PaymentFetchDataActivity$22$1 {
    PaymentFetchDataActivity$22 parent;
}
