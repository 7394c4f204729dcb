package com.vallador.payment;

/** Owner of a "Payment Alert" whose OK closes the screen through parent ($18$$ExternalSyntheticLambda0 id 1). */
class PaymentFetchDataActivity$12$1 {
    public final PaymentFetchDataActivity$12 parent;

    PaymentFetchDataActivity$12$1(PaymentFetchDataActivity$12 parent) {
        this.parent = parent;
    }
}
