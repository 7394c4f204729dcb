/*
 * Sends a package renewal's fields as plain strings through RestCall.initiatePayment with the
 * fixed action "initiateRenewPackage", and reports the reply through InitiateTransaction.post.
 * Society, user, unit and language come from PreferenceManager at construction. The payment
 * details come from PaymentPayload, except the transaction id, which is the orderId argument.
 */
package com.vallador.payment;

import android.content.Context;

import com.vallador.network.RestCall;
import com.vallador.networkResponce.CommonResponse;
import com.vallador.utils.PreferenceManager;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;

/** Starts the transaction of a package renewal ("initiateRenewPackage"); see InitiateTransaction. */
public class IntiateRenewPacakage {

    private final BiConsumer<CommonResponse, Boolean> listener;
    private final RestCall call;
    private final Map<String, String> fields = new LinkedHashMap<>();

    public IntiateRenewPacakage(BiConsumer<CommonResponse, Boolean> listener, PaymentPayload payload, String gatewayName,
                                Context context, RestCall call, String orderId) {
        this.listener = listener;
        this.call = call;
        PreferenceManager preferences = new PreferenceManager(context);
        // The 14 keys are kept in insertion order. No null check is made, so a null getter result
        // is stored as null rather than as "".
        fields.put("society_id", preferences.getSocietyId());
        fields.put("user_id", preferences.getRegisteredUserId());
        fields.put("unit_id", preferences.getUnitId());
        fields.put("payment_for", payload.getPaymentFor());
        fields.put("payment_for_name", payload.getPaymentForName());
        fields.put("payment_type_for", payload.getPaymentTypeFor());
        fields.put("transaction_id", orderId);
        fields.put("payment_desc", payload.getPaymentDesc());
        fields.put("transaction_amount", payload.getPaymentTransactionsAmount());
        fields.put("pacakge_id", payload.getPacakgeId());
        fields.put("pacakge_amount", payload.getPacakgeAmount());
        fields.put("balancesheet_id", payload.getPaymentBalanceSheetId());
        fields.put("payment_getway_name", gatewayName);
        fields.put("language_id", preferences.getLanguageId());
    }

    public void execute() {
        // Each call builds a new request from the same unchanged map.
        InitiateTransaction.post(call.initiatePayment("initiateRenewPackage", fields), listener);
    }
}
