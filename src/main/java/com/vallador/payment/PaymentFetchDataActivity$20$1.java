package com.vallador.payment;

/** Owner of a "Payment Alert" whose OK closes the screen through parent ($18$$ExternalSyntheticLambda0 id 8). */
class PaymentFetchDataActivity$20$1 {
    public final PaymentFetchDataActivity$20 parent;

    PaymentFetchDataActivity$20$1(PaymentFetchDataActivity$20 parent) {
        this.parent = parent;
    }
}
