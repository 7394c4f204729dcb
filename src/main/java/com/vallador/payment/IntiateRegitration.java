/*
 * Collects a paid registration's form into named multipart text parts and sends it with the two
 * document lists through RestCall.initiateRegistration. The member's identity and language come
 * from PreferenceManager, and the rest comes from PaymentPayload. Unlike InitiateTransaction, the
 * action travels as an ordinary part named "action". All values are read once in the constructor,
 * so changes to preferences after construction are not sent. InitiateTransaction.post decodes and
 * reports the reply.
 */
package com.vallador.payment;

import android.content.Context;

import com.vallador.network.RestCall;
import com.vallador.networkResponce.CommonResponse;
import com.vallador.utils.PreferenceManager;
import com.vallador.utils.Tools;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Starts the transaction of a paid registration ("initiateRegistration") with the member's
 * details and documents; see InitiateTransaction.
 */
public class IntiateRegitration {

    private final RestCall call;
    private final List<MultipartBody.Part> joiningDocs;
    private final List<MultipartBody.Part> professionalDocs;
    private final BiConsumer<CommonResponse, Boolean> listener;
    private final Map<String, RequestBody> fields = new LinkedHashMap<>();

    public IntiateRegitration(RestCall call, Context context, PaymentPayload payload, String gatewayName,
                              List<MultipartBody.Part> joiningDocs, List<MultipartBody.Part> professionalDocs,
                              BiConsumer<CommonResponse, Boolean> listener) {
        this.call = call;
        this.joiningDocs = joiningDocs;
        this.professionalDocs = professionalDocs;
        this.listener = listener;
        PreferenceManager preferences = new PreferenceManager(context);
        // Holds 23 key-value pairs, the first being the action, and the LinkedHashMap keeps this
        // order. A key listed twice would keep its first position but take the later value.
        // transaction_id comes from the payload's order id, not from a separate argument.
        String[][] values = {{"action", "initiateRegistration"}, {"society_id", preferences.getSocietyId()},
                {"user_full_name", preferences.getKeyValueString("fullName")}, {"user_mobile", preferences.getKeyValueString("mobile")},
                {"user_email", preferences.getKeyValueString("email")}, {"payment_for", payload.getPaymentFor()},
                {"payment_for_name", payload.getPaymentForName()}, {"payment_type_for", payload.getPaymentTypeFor()},
                {"transaction_id", payload.getOrderId()}, {"transaction_amount", payload.getPaymentTransactionsAmount()},
                {"pacakge_id", payload.getPacakgeId()}, {"payment_getway_name", gatewayName},
                {"joining_date", payload.getJoiingDate()}, {"advocate_code", payload.getAdvocate_code()},
                {"sanad_date", payload.getSanad_date()}, {"refer_type", payload.getRefer_type()},
                {"refer_type_id", payload.getRefer_type_id()}, {"refer_type_other", payload.getRefer_type_other()},
                {"refer_user_id", payload.getRefer_user_id()}, {"pincode", payload.getPincode()},
                {"old_member", payload.getOld_member()}, {"old_membership_number", payload.getOld_membership_number()},
                {"language_id", preferences.getLanguageId()}};
        for (String[] value : values) {
            // No null is replaced here, unlike the "" substitution in InitiateTransaction;
            // Tools.getRequestBodyTextPain receives each value as it is.
            fields.put(value[0], Tools.getRequestBodyTextPain(value[1]));
        }
    }

    public void execute() {
        // The document lists stored at construction are passed on and are not copied by this
        // class, so changes a caller makes to them before execute are sent too.
        InitiateTransaction.post(call.initiateRegistration(fields, joiningDocs, professionalDocs), listener);
    }
}
