package com.vallador.payment;

/** Owner of a "Payment Alert" whose OK closes the screen through parent ($18$$ExternalSyntheticLambda0 id 12). */
class PaymentFetchDataActivity$24$1 {
    public final PaymentFetchDataActivity$24 parent;

    PaymentFetchDataActivity$24$1(PaymentFetchDataActivity$24 parent) {
        this.parent = parent;
    }
}
