package com.vallador.payment;

/** Owner of a "Payment Alert" whose OK closes the screen through parent ($18$$ExternalSyntheticLambda0 id 5). */
class PaymentFetchDataActivity$16$1 {
    public final PaymentFetchDataActivity$16 parent;

    PaymentFetchDataActivity$16$1(PaymentFetchDataActivity$16 parent) {
        this.parent = parent;
    }
}
