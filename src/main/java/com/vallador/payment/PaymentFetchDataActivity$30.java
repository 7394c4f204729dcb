package com.vallador.payment;

/** Owner of an alert whose OK finishes the activity ($18$$ExternalSyntheticLambda0 id 15). */
class PaymentFetchDataActivity$30 {
    PaymentFetchDataActivity activity;
}
