/*
 * Builds a fixed set of form fields for a payment, sends them with an action name through
 * RestCall, and reports the decoded reply. The constructor maps each FIELDS key to the value at
 * the same position. execute pairs the map with action(), which subclasses override. The static
 * post does the subscribing, decoding and reporting, and the registration and renewal classes
 * reuse it. The map is not changed after construction, so each execute passes the same fields to a
 * fresh call.initiatePayment.
 */
package com.vallador.payment;

import com.google.gson.Gson;
import com.vallador.network.RestCall;
import com.vallador.networkResponce.CommonResponse;
import com.vallador.utils.GzipUtils;
import com.vallador.utils.VariableBag;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Starts a payment's transaction on the server before its gateway opens, and hands the reply (its
 * transection_id on success) to the listener on a background thread; a call that fails hands on a
 * failed reply with the error's message.
 */
public class InitiateTransaction {

    /**
     * The loop pairs these 46 keys with the constructor's values array by index, so both must keep
     * the same order and length. A key added here without its value throws
     * ArrayIndexOutOfBoundsException, and a shifted entry pairs keys with the wrong values.
     */
    private static final String[] FIELDS = {"society_id", "user_id", "unit_id", "payment_for", "payment_for_name", "payment_type_for", "transaction_id",
            "payment_desc", "user_full_name", "user_mobile", "user_email", "payment_date_time", "payment_method_upi",
            "payment_method_card", "payment_method_net_banking", "payment_method_wallet", "payment_status",
            "payment_failed_error", "payment_discount", "transaction_amount", "received_bill_id",
            "received_maintenance_id", "balancesheet_id", "month", "booked_date", "facility_type", "person", "facility_id",
            "company_name", "penalty_id", "bill_id", "maintenance_id", "late_fee", "event_day_id", "event_id",
            "booking_start_time_days", "booking_end_time_days", "custom_amount", "payment_getway_name",
            "transaction_charges", "discount_amount", "use_wallet_balance", "wallet_amount", "wallet_amount_used",
            "language_id", "user_role"};
    private final RestCall call;
    private final BiConsumer<CommonResponse, Boolean> listener;
    private final Map<String, String> fields = new LinkedHashMap<>();

    public InitiateTransaction(PaymentPayload payload, RestCall call, String societyId, String userId, String unitId, String paymentFor,
                               String paymentForName, String paymentTypeFor, String transactionId, String paymentDesc, String userFullName,
                               String userMobile, String userEmail, String paymentDateTime, String paymentMethodUpi, String paymentMethodCard,
                               String paymentMethodNetBanking, String paymentMethodWallet, String paymentStatus, String paymentFailedError,
                               String paymentDiscount, String transactionAmount, String receivedBillId, String receivedMaintenanceId,
                               String balancesheetId, String month, String bookedDate, String facilityType, String person, String facilityId,
                               String companyName, String penaltyId, String billId, String maintenanceId, String lateFee, String eventDayId,
                               String eventId, String bookingStartTimeDays, String bookingEndTimeDays, String customAmount,
                               String paymentGetwayName, String transactionCharges, String discountAmount, boolean useWalletBalance,
                               String walletAmount, String walletAmountUsed, String languageId, String userRole,
                               BiConsumer<CommonResponse, Boolean> listener) {
        this.call = call;
        this.listener = listener;
        String[] values = {societyId, userId, unitId, paymentFor, paymentForName, paymentTypeFor, transactionId, paymentDesc,
                userFullName, userMobile, userEmail, paymentDateTime, paymentMethodUpi, paymentMethodCard,
                paymentMethodNetBanking, paymentMethodWallet, paymentStatus, paymentFailedError, paymentDiscount,
                transactionAmount, receivedBillId, receivedMaintenanceId, balancesheetId, month, bookedDate, facilityType,
                person, facilityId, companyName, penaltyId, billId, maintenanceId, lateFee, eventDayId, eventId,
                bookingStartTimeDays, bookingEndTimeDays, customAmount, paymentGetwayName, transactionCharges, discountAmount,
                String.valueOf(useWalletBalance), walletAmount, walletAmountUsed, languageId, userRole};
        for (int i = 0; i < FIELDS.length; i++) {
            // A null argument is stored as "", so the map holds no null values; for example a null
            // penaltyId goes out as penalty_id with an empty value.
            fields.put(FIELDS[i], values[i] == null ? "" : values[i]);
        }
    }

    /** The server's action for this kind of payment. */
    String action() {
        return "initiateTransaction";
    }

    public void execute() {
        post(call.initiatePayment(action(), fields), listener);
    }

    static void post(Observable<String> initiate, BiConsumer<CommonResponse, Boolean> listener) {
        // subscribeOn moves the subscription to an io scheduler thread, and no observeOn follows,
        // so the listener is not moved to the UI thread; a caller that touches views must post
        // back itself.
        initiate.subscribeOn(Schedulers.io()).subscribe(body -> {
            CommonResponse response;
            try {
                // GzipUtils.decrypt runs before Gson parses the body. An exception from either
                // step becomes a reply with status "0" and "Unreadable reply: " followed by the
                // exception's message, so a bad body still reaches the listener through this path
                // rather than the error callback.
                response = new Gson().fromJson(GzipUtils.decrypt(body), CommonResponse.class);
            } catch (Exception e) {
                response = new CommonResponse("0", "Unreadable reply: " + e.getMessage());
            }
            // The flag is true only when the status equals VariableBag.SUCCESS_CODE. The error
            // callback always passes false, with the Throwable's message, which may be null.
            listener.accept(response, VariableBag.SUCCESS_CODE.equals(response.getStatus()));
        }, error -> listener.accept(new CommonResponse("0", error.getMessage()), false));
    }
}
