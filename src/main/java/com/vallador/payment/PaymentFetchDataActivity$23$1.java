package com.vallador.payment;

/** Owner of a "Payment Alert" whose OK closes the screen through parent ($18$$ExternalSyntheticLambda0 id 11). */
class PaymentFetchDataActivity$23$1 {
    public final PaymentFetchDataActivity$23 parent;

    PaymentFetchDataActivity$23$1(PaymentFetchDataActivity$23 parent) {
        this.parent = parent;
    }
}
