package com.vallador.payment;

/** Owner of a "Payment Alert" whose OK closes the screen through parent ($18$$ExternalSyntheticLambda0 id 10). */
class PaymentFetchDataActivity$22$1 {
    public final PaymentFetchDataActivity$22 parent;

    PaymentFetchDataActivity$22$1(PaymentFetchDataActivity$22 parent) {
        this.parent = parent;
    }
}
