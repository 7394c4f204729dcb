/*
 * Holds fixed merchant identifiers and the payment endpoint address as public static constants,
 * shared across the package without any instance.
 */
package com.vallador.payment.payUMoney;

public class PayUConfig {

    // PayU Merchant credentials
    public static final String MERCHANT_KEY = "your_merchant_key";
    public static final String MERCHANT_SALT = "your_merchant_salt";
    public static final String MERCHANT_ID = "your_merchant_id";

    // PayU base URL
    public static final String PAYU_BASE_URL = "https://secure.payu.in/_payment";
}
