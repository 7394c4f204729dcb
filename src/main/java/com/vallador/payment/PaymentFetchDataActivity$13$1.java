package com.vallador.payment;

/** Owner of a "Payment Alert" whose OK closes the screen through parent ($18$$ExternalSyntheticLambda0 id 2). */
class PaymentFetchDataActivity$13$1 {
    public final PaymentFetchDataActivity$13 parent;

    PaymentFetchDataActivity$13$1(PaymentFetchDataActivity$13 parent) {
        this.parent = parent;
    }
}
