/*
 * Gson model of the gateways offered for one payment. The "payment_gateway" array maps to
 * PaymentsGateway entries, each holding the gateway's identity, its merchant settings and the
 * amounts to charge. Nothing here computes or checks amounts; every value is the server's text,
 * read back unchanged through getters.
 */
package com.vallador.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The gateways a payment can go through, each with what it costs: amounts in rupees as text, with
 * and without the wallet balance, charges included.
 */
public class PaymentGatewayResponse extends CommonResponse {

    /**
     * Null, not empty, when the reply lacks the "payment_gateway" key.
     */
    @SerializedName("payment_gateway")
    private List<PaymentsGateway> paymentGateway;

    public List<PaymentsGateway> getPaymentGateway() {
        return paymentGateway;
    }

    /**
     * Serializable, so a chosen gateway can be passed whole between Android components, for
     * example as an Intent extra. The outer response does not implement Serializable.
     */
    public static class PaymentsGateway implements Serializable {
        @SerializedName("payment_getway_master_id")
        private String paymentGetwayMasterId;
        @SerializedName("payment_getway_name")
        private String paymentGetwayName;
        @SerializedName("merchant_id")
        private String merchantId;
        /**
         * The merchant, salt and UPI fields are held exactly as sent, for whichever gateway code
         * uses them.
         */
        @SerializedName("merchant_key")
        private String merchantKey;
        @SerializedName("salt_key")
        private String saltKey;
        @SerializedName("upi_id")
        private String upiId;
        @SerializedName("request_response_domain")
        private String requestResponseDomain;
        /**
         * Pairs with transaction_charges. The two _using_wallet fields carry the same figures for
         * when the wallet balance is applied, and the caller picks one pair.
         */
        @SerializedName("transaction_amount")
        private String transactionAmount;
        @SerializedName("transaction_charges")
        private String transactionCharges;
        @SerializedName("transaction_amount_using_wallet")
        private String transactionAmountUsingWallet;
        @SerializedName("transaction_charges_using_wallet")
        private String transactionChargesUsingWallet;

        public String getPaymentGetwayMasterId() { return paymentGetwayMasterId; }
        public String getPaymentGetwayName() { return paymentGetwayName; }
        public String getMerchantId() { return merchantId; }
        public String getMerchantKey() { return merchantKey; }
        public String getSaltKey() { return saltKey; }
        public String getUpiId() { return upiId; }
        public String getRequestResponseDomain() { return requestResponseDomain; }
        /**
         * Text, not a number: parse it before any arithmetic. Expect null when the key is absent,
         * since Double.parseDouble(null) throws.
         */
        public String getTransactionAmount() { return transactionAmount; }
        public String getTransactionCharges() { return transactionCharges; }
        public String getTransactionAmountUsingWallet() { return transactionAmountUsingWallet; }
        public String getTransactionChargesUsingWallet() { return transactionChargesUsingWallet; }
    }
}
