package com.vallador.payment;

/** Owner of an alert whose OK finishes the activity ($18$$ExternalSyntheticLambda0 id 17). */
class PaymentFetchDataActivity$32 {
    PaymentFetchDataActivity activity;
}
