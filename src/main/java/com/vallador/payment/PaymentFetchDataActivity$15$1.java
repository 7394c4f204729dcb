package com.vallador.payment;

/** Owner of a "Payment Alert" whose OK closes the screen through parent ($18$$ExternalSyntheticLambda0 id 4). */
class PaymentFetchDataActivity$15$1 {
    public final PaymentFetchDataActivity$15 parent;

    PaymentFetchDataActivity$15$1(PaymentFetchDataActivity$15 parent) {
        this.parent = parent;
    }
}
