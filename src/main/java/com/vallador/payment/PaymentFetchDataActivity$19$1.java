package com.vallador.payment;

/** Owner of a "Payment Alert" whose OK closes the screen through parent ($18$$ExternalSyntheticLambda0 id 7). */
class PaymentFetchDataActivity$19$1 {
    public final PaymentFetchDataActivity$19 parent;

    PaymentFetchDataActivity$19$1(PaymentFetchDataActivity$19 parent) {
        this.parent = parent;
    }
}
