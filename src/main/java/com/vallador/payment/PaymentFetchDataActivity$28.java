package com.vallador.payment;

/** Owner of an alert whose OK finishes the activity ($18$$ExternalSyntheticLambda0 id 13). */
class PaymentFetchDataActivity$28 {
    PaymentFetchDataActivity activity;
}
