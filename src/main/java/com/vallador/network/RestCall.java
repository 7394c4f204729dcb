/*
 * Declares Retrofit POST endpoints, whose paths resolve against the base URL of the Retrofit
 * instance that builds this interface. Form-encoded methods send each @Field as a name=value pair
 * and drop any argument that is null. Multipart methods send each named RequestBody as a part with
 * that name, plus the unnamed MultipartBody.Part lists as given, and skip null arguments. Each
 * method returns an Observable that sends its request when subscribed, once per subscription, so
 * callers pick threads with subscribeOn and observeOn. All but getEmoji are typed as raw String,
 * which callers decode themselves.
 */
package com.vallador.network;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import rx.Observable;
import com.vallador.networkResponce.EmojiResponse;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;

/**
 * The app's server calls. Replies are GzipUtils-encoded JSON text.
 */
public interface RestCall {

    /**
     * tenant_photo is a named RequestBody part, so it goes out with only a form-data name and no
     * filename. tenantDocs and policeDocs are lists of ready-made parts, each carrying its own
     * name, filename and media type; an empty list adds no parts. Tenant and owner details are
     * separate named text parts, so the caller must wrap every String in a RequestBody.
     */
    @Multipart
    @POST("tenantController.php")
    Observable<String> addTenantNew(@Part("tenant_photo") RequestBody tenantPhoto, @Part("action") RequestBody action,
                                    @Part("society_id") RequestBody societyId, @Part("first_name") RequestBody firstName,
                                    @Part("last_name") RequestBody lastName, @Part("mobile_number") RequestBody mobileNumber,
                                    @Part("tenant_email") RequestBody tenantEmail, @Part("owner_first_name") RequestBody ownerFirstName,
                                    @Part("owner_last_name") RequestBody ownerLastName, @Part("owner_email") RequestBody ownerEmail,
                                    @Part("owner_mobile") RequestBody ownerMobile, @Part("user_id") RequestBody userId,
                                    @Part("unit_id") RequestBody unitId, @Part("block_id") RequestBody blockId,
                                    @Part("floor_id") RequestBody floorId, @Part("society_name") RequestBody societyName,
                                    @Part("agreement_end_date") RequestBody agreementEndDate, @Part("gender") RequestBody gender,
                                    @Part("agreement_start_date") RequestBody agreementStartDate, @Part("country_code") RequestBody countryCode,
                                    @Part List<MultipartBody.Part> tenantDocs, @Part List<MultipartBody.Part> policeDocs,
                                    @Part("permanent_address") RequestBody permanentAddress, @Part("language_id") RequestBody languageId);

    /** On the common server (VariableBag.COMMON_URL); the reply is plain JSON. */
    @FormUrlEncoded
    @POST("emojiController.php")
    Observable<EmojiResponse> getEmoji(@Field("action") String action);

    /** Members, or recent chats, by action. */
    @FormUrlEncoded
    @POST("chatController.php")
    Observable<String> getChatList(@Field("action") String action, @Field("society_id") String societyId,
                                   @Field("user_id") String userId, @Field("language_id") String languageId);

    /**
     * The target is a single chat_id with society and language; unlike the other chat calls it
     * carries no user_id.
     */
    @FormUrlEncoded
    @POST("chatController.php")
    Observable<String> chat_delete_group(@Field("action") String action, @Field("chat_id") String chatId,
                                         @Field("society_id") String societyId, @Field("language_id") String languageId);

    /**
     * member_ids is one form field, so the caller joins all member ids into a single string, using
     * whatever separator the server expects. user_id goes separately from that list.
     */
    @FormUrlEncoded
    @POST("chatController.php")
    Observable<String> addChatGroup(@Field("action") String action, @Field("society_id") String societyId,
                                    @Field("user_id") String userId, @Field("group_name") String groupName,
                                    @Field("member_ids") String memberIds, @Field("language_id") String languageId);

    /**
     * Needs only society and language. A null society_id is left out of the form rather than sent
     * as an empty value.
     */
    @FormUrlEncoded
    @POST("registrationController.php")
    Observable<String> getBlocks(@Field("action") String action, @Field("society_id") String societyId, @Field("language_id") String languageId);

    /**
     * country_code, user_mobile and user_email are all sent when they are non-null; any null one
     * is dropped from the form.
     */
    @FormUrlEncoded
    @POST("registrationController.php")
    Observable<String> sendOtp(@Field("action") String action, @Field("society_id") String societyId, @Field("country_code") String countryCode,
                               @Field("user_mobile") String mobile, @Field("user_email") String email, @Field("language_id") String languageId);

    /**
     * Uses the same fields as sendOtp, in the same order, with otp added just before language_id.
     */
    @FormUrlEncoded
    @POST("registrationController.php")
    Observable<String> verifyOtp(@Field("action") String action, @Field("society_id") String societyId, @Field("country_code") String countryCode,
                                 @Field("user_mobile") String mobile, @Field("user_email") String email, @Field("otp") String otp,
                                 @Field("language_id") String languageId);

    /**
     * pincode is a String, so a value such as "012345" keeps its leading zero, which a numeric
     * parameter would lose.
     */
    @FormUrlEncoded
    @POST("registrationController.php")
    Observable<String> checkPincode(@Field("action") String action, @Field("society_id") String societyId, @Field("pincode") String pincode,
                                    @Field("language_id") String languageId);

    /**
     * Society and language are the only filters; the action string selects the operation.
     */
    @FormUrlEncoded
    @POST("serviceProviderController.php")
    Observable<String> getLocalServiceProviders(@Field("action") String action, @Field("society_id") String societyId,
                                                @Field("language_id") String languageId);

    /**
     * category_id and sub_category_id narrow the lookup; a null sub-category is dropped rather
     * than sent empty.
     */
    @FormUrlEncoded
    @POST("serviceProviderController.php")
    Observable<String> getLocalServiceProviderDetails(@Field("action") String action, @Field("society_id") String societyId,
                                                      @Field("category_id") String categoryId, @Field("sub_category_id") String subCategoryId,
                                                      @Field("language_id") String languageId);

    /**
     * Takes the same category pair as the details call, plus the member's user_id.
     */
    @FormUrlEncoded
    @POST("serviceProviderController.php")
    Observable<String> addServiceProviderCallBack(@Field("action") String action, @Field("society_id") String societyId,
                                                  @Field("user_id") String userId, @Field("category_id") String categoryId,
                                                  @Field("sub_category_id") String subCategoryId, @Field("language_id") String languageId);

    /**
     * The keyword is form-encoded, so a value like "plumber & co" reaches the server as one field,
     * and the & does not split it.
     */
    @FormUrlEncoded
    @POST("serviceProviderController.php")
    Observable<String> searchLocalServiceProvider(@Field("action") String action, @Field("society_id") String societyId,
                                                  @Field("search_keyword") String searchKeyword, @Field("language_id") String languageId);

    /** Payment updates: the outcome of a gateway payment, reported against the initiated transaction. */
    @FormUrlEncoded
    @POST("paymentController.php")
    Observable<String> payPacakgeUpdate(@Field("action") String action, @Field("transection_id") String transectionId,
            @Field("status") String status, @Field("payment_getway_master_id") String paymentGetwayMasterId, @Field("upi_id") String upiId,
            @Field("merchant_id") String merchantId, @Field("merchant_key") String merchantKey, @Field("salt_key") String saltKey,
            @Field("joining_date") String joiningDate, @Field("society_id") String societyId, @Field("user_id") String userId,
            @Field("unit_id") String unitId, @Field("payment_for") String paymentFor, @Field("payment_for_name") String paymentForName,
            @Field("payment_type_for") String paymentTypeFor, @Field("transaction_id") String transactionId,
            @Field("payment_desc") String paymentDesc, @Field("user_full_name") String userFullName, @Field("user_mobile") String userMobile,
            @Field("user_email") String userEmail, @Field("payment_date_time") String paymentDateTime,
            @Field("payment_method_upi") String paymentMethodUpi, @Field("payment_method_card") String paymentMethodCard,
            @Field("payment_method_net_banking") String paymentMethodNetBanking, @Field("payment_method_wallet") String paymentMethodWallet,
            @Field("payment_status") String paymentStatus, @Field("payment_failed_error") String paymentFailedError,
            @Field("payment_discount") String paymentDiscount, @Field("transaction_amount") String transactionAmount,
            @Field("pacakge_amount") String pacakgeAmount, @Field("transaction_charges") String transactionCharges,
            @Field("pacakge_id") String pacakgeId, @Field("balancesheet_id") String balancesheetId,
            @Field("payment_getway_name") String paymentGetwayName);

    /**
     * The many String parameters are positional, and the compiler cannot catch two swapped
     * arguments, so any change must keep every caller aligned. transection_id and transaction_id
     * are different form names, both sent. use_wallet_balance is a boolean and goes out through
     * Retrofit's string conversion, by default "true" or "false".
     */
    @FormUrlEncoded
    @POST("paymentController.php")
    Observable<String> UpdateBuySellPlan(@Field("action") String action, @Field("payment_getway_master_id") String paymentGetwayMasterId,
            @Field("transection_id") String transectionId, @Field("status") String status, @Field("society_id") String societyId,
            @Field("block_id") String blockId, @Field("floor_id") String floorId, @Field("unit_id") String unitId, @Field("user_id") String userId,
            @Field("payment_for") String paymentFor, @Field("payment_for_name") String paymentForName,
            @Field("payment_type_for") String paymentTypeFor, @Field("transaction_id") String transactionId,
            @Field("payment_desc") String paymentDesc, @Field("user_full_name") String userFullName, @Field("user_mobile") String userMobile,
            @Field("user_email") String userEmail, @Field("payment_date_time") String paymentDateTime,
            @Field("payment_method_upi") String paymentMethodUpi, @Field("payment_method_card") String paymentMethodCard,
            @Field("payment_method_net_banking") String paymentMethodNetBanking, @Field("payment_method_wallet") String paymentMethodWallet,
            @Field("payment_status") String paymentStatus, @Field("payment_failed_error") String paymentFailedError,
            @Field("payment_discount") String paymentDiscount, @Field("transaction_amount") String transactionAmount,
            @Field("received_bill_id") String receivedBillId, @Field("pacakge_id") String pacakgeId, @Field("balancesheet_id") String balancesheetId,
            @Field("month") String month, @Field("booked_date") String bookedDate, @Field("facility_type") String facilityType,
            @Field("person") String person, @Field("facility_id") String facilityId, @Field("company_name") String companyName,
            @Field("penalty_id") String penaltyId, @Field("bill_id") String billId, @Field("maintenance_id") String maintenanceId,
            @Field("late_fee") String lateFee, @Field("event_day_id") String eventDayId, @Field("event_id") String eventId,
            @Field("booking_start_time_days") String bookingStartTimeDays, @Field("booking_end_time_days") String bookingEndTimeDays,
            @Field("booking_selected_ids") String bookingSelectedIds, @Field("maintenance_amount") String maintenanceAmount,
            @Field("custom_amount") String customAmount, @Field("payment_getway_name") String paymentGetwayName,
            @Field("transaction_charges") String transactionCharges, @Field("discount_amount") String discountAmount,
            @Field("use_wallet_balance") boolean useWalletBalance, @Field("wallet_amount") String walletAmount,
            @Field("wallet_amount_used") String walletAmountUsed, @Field("language_id") String languageId, @Field("user_role") String userRole);

    /**
     * Carries fewer fields than UpdateBuySellPlan. It adds penalty_id and block_unit_name and has
     * no payment_getway_master_id. use_wallet_balance is sent as text, as in the other payment
     * updates.
     */
    @FormUrlEncoded
    @POST("paymentController.php")
    Observable<String> UpdatePayPenalty(@Field("action") String action, @Field("transection_id") String transectionId,
            @Field("status") String status, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("unit_id") String unitId,
            @Field("payment_for") String paymentFor, @Field("payment_for_name") String paymentForName,
            @Field("payment_type_for") String paymentTypeFor, @Field("transaction_id") String transactionId,
            @Field("payment_desc") String paymentDesc, @Field("user_full_name") String userFullName, @Field("user_mobile") String userMobile,
            @Field("user_email") String userEmail, @Field("payment_date_time") String paymentDateTime,
            @Field("payment_method_upi") String paymentMethodUpi, @Field("payment_method_card") String paymentMethodCard,
            @Field("payment_method_net_banking") String paymentMethodNetBanking, @Field("payment_method_wallet") String paymentMethodWallet,
            @Field("payment_status") String paymentStatus, @Field("payment_failed_error") String paymentFailedError,
            @Field("payment_discount") String paymentDiscount, @Field("transaction_amount") String transactionAmount,
            @Field("balancesheet_id") String balancesheetId, @Field("penalty_id") String penaltyId,
            @Field("payment_getway_name") String paymentGetwayName, @Field("transaction_charges") String transactionCharges,
            @Field("discount_amount") String discountAmount, @Field("use_wallet_balance") boolean useWalletBalance,
            @Field("wallet_amount") String walletAmount, @Field("wallet_amount_used") String walletAmountUsed,
            @Field("language_id") String languageId, @Field("user_role") String userRole, @Field("block_unit_name") String blockUnitName);

    /**
     * Close to UpdateBuySellPlan, but it sends received_maintenance_id and omits block_id,
     * floor_id and pacakge_id, so callers cannot switch between the two without remapping their
     * arguments.
     */
    @FormUrlEncoded
    @POST("paymentController.php")
    Observable<String> payUpdate(@Field("action") String action, @Field("payment_getway_master_id") String paymentGetwayMasterId,
            @Field("transection_id") String transectionId, @Field("status") String status, @Field("society_id") String societyId,
            @Field("user_id") String userId, @Field("unit_id") String unitId, @Field("payment_for") String paymentFor,
            @Field("payment_for_name") String paymentForName, @Field("payment_type_for") String paymentTypeFor,
            @Field("transaction_id") String transactionId, @Field("payment_desc") String paymentDesc, @Field("user_full_name") String userFullName,
            @Field("user_mobile") String userMobile, @Field("user_email") String userEmail, @Field("payment_date_time") String paymentDateTime,
            @Field("payment_method_upi") String paymentMethodUpi, @Field("payment_method_card") String paymentMethodCard,
            @Field("payment_method_net_banking") String paymentMethodNetBanking, @Field("payment_method_wallet") String paymentMethodWallet,
            @Field("payment_status") String paymentStatus, @Field("payment_failed_error") String paymentFailedError,
            @Field("payment_discount") String paymentDiscount, @Field("transaction_amount") String transactionAmount,
            @Field("received_bill_id") String receivedBillId, @Field("received_maintenance_id") String receivedMaintenanceId,
            @Field("balancesheet_id") String balancesheetId, @Field("month") String month, @Field("booked_date") String bookedDate,
            @Field("facility_type") String facilityType, @Field("person") String person, @Field("facility_id") String facilityId,
            @Field("company_name") String companyName, @Field("penalty_id") String penaltyId, @Field("bill_id") String billId,
            @Field("maintenance_id") String maintenanceId, @Field("late_fee") String lateFee, @Field("event_day_id") String eventDayId,
            @Field("event_id") String eventId, @Field("booking_start_time_days") String bookingStartTimeDays,
            @Field("booking_end_time_days") String bookingEndTimeDays, @Field("booking_selected_ids") String bookingSelectedIds,
            @Field("maintenance_amount") String maintenanceAmount, @Field("custom_amount") String customAmount,
            @Field("payment_getway_name") String paymentGetwayName, @Field("transaction_charges") String transactionCharges,
            @Field("discount_amount") String discountAmount, @Field("use_wallet_balance") boolean useWalletBalance,
            @Field("wallet_amount") String walletAmount, @Field("wallet_amount_used") String walletAmountUsed,
            @Field("language_id") String languageId, @Field("user_role") String userRole);

    /**
     * Multipart because joiningDocs carries files, so every text value must be wrapped in a
     * RequestBody by the caller. A null body is skipped, and an empty document list adds no parts.
     */
    @Multipart
    @POST("paymentController.php")
    Observable<String> payPacakgeregistrationUpdate(@Part("action") RequestBody action,
            @Part("payment_getway_master_id") RequestBody paymentGetwayMasterId, @Part("upi_id") RequestBody upiId,
            @Part("merchant_id") RequestBody merchantId, @Part("merchant_key") RequestBody merchantKey, @Part("salt_key") RequestBody saltKey,
            @Part("transection_id") RequestBody transectionId, @Part("status") RequestBody status,
            @Part("society_address") RequestBody societyAddress, @Part("block_id") RequestBody blockId, @Part("floor_id") RequestBody floorId,
            @Part("society_id") RequestBody societyId, @Part("unit_id") RequestBody unitId, @Part("company_name") RequestBody companyName,
            @Part("firm_name") RequestBody firmName, @Part("company_print_name") RequestBody companyPrintName,
            @Part("last_name") RequestBody lastName, @Part("user_full_name") RequestBody userFullName, @Part("user_mobile") RequestBody userMobile,
            @Part("user_email") RequestBody userEmail, @Part("user_profile_pic") RequestBody userProfilePic, @Part("is_login") RequestBody isLogin,
            @Part("token") RequestBody token, @Part("device_type") RequestBody deviceType, @Part("gender") RequestBody gender,
            @Part("country_code") RequestBody countryCode, @Part("company_number") RequestBody companyNumber,
            @Part("payment_for") RequestBody paymentFor, @Part("payment_for_name") RequestBody paymentForName,
            @Part("transaction_id") RequestBody transactionId, @Part("transaction_order_id") RequestBody transactionOrderId,
            @Part("payment_desc") RequestBody paymentDesc, @Part("payment_date_time") RequestBody paymentDateTime,
            @Part("payment_method_upi") RequestBody paymentMethodUpi, @Part("payment_method_card") RequestBody paymentMethodCard,
            @Part("payment_method_net_banking") RequestBody paymentMethodNetBanking, @Part("payment_status") RequestBody paymentStatus,
            @Part("payment_failed_error") RequestBody paymentFailedError, @Part("payment_discount") RequestBody paymentDiscount,
            @Part("transaction_amount") RequestBody transactionAmount, @Part("pacakge_id") RequestBody pacakgeId,
            @Part("balancesheet_id") RequestBody balancesheetId, @Part("payment_getway_name") RequestBody paymentGetwayName,
            @Part List<MultipartBody.Part> joiningDocs, @Part("joining_date") RequestBody joiningDate,
            @Part("advocate_code") RequestBody advocateCode, @Part("sanad_date") RequestBody sanadDate, @Part("refer_type") RequestBody referType,
            @Part("refer_type_id") RequestBody referTypeId, @Part("refer_type_other") RequestBody referTypeOther,
            @Part("refer_user_id") RequestBody referUserId, @Part("pincode") RequestBody pincode, @Part("old_member") RequestBody oldMember,
            @Part("old_membership_number") RequestBody oldMembershipNumber);


    /** The gateways for a payment; amount and wallet amount in rupees. */
    @FormUrlEncoded
    @POST("paymentController.php")
    Observable<String> getPaymentGateway(@Field("action") String action, @Field("society_id") String societyId, @Field("user_id") String userId,
            @Field("unit_id") String unitId, @Field("payment_type_for") String paymentTypeFor, @Field("amount") String amount,
            @Field("wallet_amount") String walletAmount, @Field("language_id") String languageId);

    /** Starts a transaction on the server before the gateway is opened; the reply carries its transection_id. */
    @FormUrlEncoded
    @POST("paymentController.php")
    Observable<String> initiatePayment(@Field("action") String action, @FieldMap Map<String, String> fields);

    /**
     * Each map entry becomes a part named by its key. A null map, key or value fails the request
     * with IllegalArgumentException instead of being skipped as single null parts are. The two
     * document lists follow as ready-made parts.
     */
    @Multipart
    @POST("paymentController.php")
    Observable<String> initiateRegistration(@PartMap Map<String, RequestBody> fields, @Part List<MultipartBody.Part> joiningDocs,
            @Part List<MultipartBody.Part> professionalDocs);

    /** The name, and the company and GST number, that the member's payment receipts carry. */
    @FormUrlEncoded
    @POST("paymentController.php")
    Observable<String> updateUserName(@Field("action") String action, @Field("society_id") String societyId, @Field("user_id") String userId,
            @Field("user_full_name") String fullName);

    /**
     * Sends the same fields as updateUserName plus company_name and gst_number; null values are
     * dropped from the form.
     */
    @FormUrlEncoded
    @POST("paymentController.php")
    Observable<String> updateGstDetails(@Field("action") String action, @Field("society_id") String societyId, @Field("user_id") String userId,
            @Field("user_full_name") String fullName, @Field("company_name") String companyName, @Field("gst_number") String gstNumber);

    /** A conversation's messages after lastId ("0": all): one-to-one ("getChat") or a group's ("getGroupChat"). */
    @FormUrlEncoded
    @POST("chatController.php")
    Observable<String> getChat(@Field("action") String action, @Field("society_id") String societyId,
                               @Field("user_id") String userId, @Field("chat_with") String chatWith,
                               @Field("last_id") String lastId, @Field("language_id") String languageId);

    /** Sends a message ("addChat", "addGroupChat"), replying to chatIdReply unless it is "0". */
    @FormUrlEncoded
    @POST("chatController.php")
    Observable<String> addChat(@Field("action") String action, @Field("society_id") String societyId,
                               @Field("user_id") String userId, @Field("chat_with") String chatWith,
                               @Field("msg") String msg, @Field("msg_type") String msgType,
                               @Field("chat_id_reply") String chatIdReply, @Field("language_id") String languageId);

    /**
     * Unlike addChat, it has no msg or chat_id_reply part. The caller builds the file part, with
     * its name, filename and media type; a null file is skipped, leaving only the text parts.
     */
    @Multipart
    @POST("chatController.php")
    Observable<String> addChatFile(@Part("action") RequestBody action, @Part("society_id") RequestBody societyId,
                                   @Part("user_id") RequestBody userId, @Part("chat_with") RequestBody chatWith,
                                   @Part("msg_type") RequestBody msgType, @Part MultipartBody.Part file,
                                   @Part("language_id") RequestBody languageId);

    /** The last message of a Firebase chat, for the recent chats. */
    @FormUrlEncoded
    @POST("chatController.php")
    Observable<String> updateFireChat(@Field("action") String action, @Field("society_id") String societyId,
                                      @Field("user_id") String userId, @Field("chat_with") String chatWith,
                                      @Field("last_msg") String lastMsg, @Field("language_id") String languageId);

    /**
     * The group profile screen calls this on Save with action "updateChatGroupName", its group id
     * and the trimmed name.
     */
    @FormUrlEncoded
    @POST("chatController.php")
    Observable<String> updateChatGroupName(@Field("action") String action, @Field("society_id") String societyId,
                                           @Field("group_id") String groupId, @Field("group_name") String groupName,
                                           @Field("language_id") String languageId);

    /** The dashboard's menu, or its slider, members, vendors and notice, by action. */
    @FormUrlEncoded
    @POST("dashboardController.php")
    Observable<String> getDashboard(@Field("action") String action, @Field("society_id") String societyId,
                                    @Field("user_id") String userId, @Field("language_id") String languageId);
}
