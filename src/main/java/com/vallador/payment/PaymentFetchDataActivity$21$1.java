package com.vallador.payment;

/** Owner of a "Payment Alert" whose OK closes the screen through parent ($18$$ExternalSyntheticLambda0 id 9). */
class PaymentFetchDataActivity$21$1 {
    public final PaymentFetchDataActivity$21 parent;

    PaymentFetchDataActivity$21$1(PaymentFetchDataActivity$21 parent) {
        this.parent = parent;
    }
}
