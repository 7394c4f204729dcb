package com.vallador.payment;

/** Owner of a "Payment Alert" whose OK closes the screen through parent ($18$$ExternalSyntheticLambda0 id 6). */
class PaymentFetchDataActivity$17$1 {
    public final PaymentFetchDataActivity$17 parent;

    PaymentFetchDataActivity$17$1(PaymentFetchDataActivity$17 parent) {
        this.parent = parent;
    }
}
