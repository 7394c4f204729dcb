package com.vallador.payment;

/** Owner of an alert whose OK finishes the activity ($18$$ExternalSyntheticLambda0 id 18). */
class PaymentFetchDataActivity$33 {
    PaymentFetchDataActivity activity;
}
