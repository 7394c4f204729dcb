package com.vallador.payment;

/** Owner of a "Payment Alert" whose OK closes the screen through parent ($18$$ExternalSyntheticLambda0 id 3). */
class PaymentFetchDataActivity$14$1 {
    public final PaymentFetchDataActivity$14 parent;

    PaymentFetchDataActivity$14$1(PaymentFetchDataActivity$14 parent) {
        this.parent = parent;
    }
}
