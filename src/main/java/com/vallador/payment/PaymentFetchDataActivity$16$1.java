package com.vallador.payment;

/** Owner of an alert whose OK finishes parent's activity ($18$$ExternalSyntheticLambda0 id 5). */
class PaymentFetchDataActivity$16$1 {
    PaymentFetchDataActivity$16 parent;
}
