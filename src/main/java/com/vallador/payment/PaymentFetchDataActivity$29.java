package com.vallador.payment;

/** Owner of an alert whose OK finishes the activity ($18$$ExternalSyntheticLambda0 id 14). */
class PaymentFetchDataActivity$29 {
    PaymentFetchDataActivity activity;
}
