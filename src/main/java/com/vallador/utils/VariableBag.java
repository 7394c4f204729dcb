package com.vallador.utils;

import okhttp3.MultipartBody;

/**
 * Constants and the state that screens share.
 */
public class VariableBag {

    /** Toast kinds for Tools.toast. */
    public static final int INFO = 0;
    public static final int ERROR = 1;
    public static final int SUCCESS = 2;

    public static final String SUCCESS_CODE = "200";
    public static final String USER_Mobile = "mobile";

    /** The part that PickFileActivity built for the last picked file, named by its "partValue". */
    public static MultipartBody.Part partsFilePick;

    /** The common server (the emoji set) and its key; ValladorApplication sets them from the settings. */
    public static String COMMON_URL;
    public static String MAIN_KEY;
    /** Preference: whether this member may create chat groups. */
    public static final String CREATE_GROUP = "create_group";
    /** The chat tutorial: an https video URL or a YouTube id; "0" or empty when there is none. */
    public static String chatVideo;

    /** Payment types (a payload's paymentTypeFor) that have their own initiate and update calls. */
    public static final String BUY_SELL_PLAN = "4";
    public static final String BUY_SELL_PRIORITY = "5";
    public static final String PAYMENTFORTYPE_PENALTY = "6";
    public static final String PAYMENTFORTYPE_PACAKGE_PLAN = "7";
    public static final String PAYMENTFORTYPE_PACAKGE_REGISTARTION = "8";
    /** PhonePe's pay call, signed into each request, and the server's address that PhonePe reports to. */
    public static final String API_END_POINT = "/pg/v1/pay";
    public static final String CALLBACK_URL = "https://example.com/phonePeCallback.php";
    public static final String Company_Name = "company_name";
    public static final String USER_ROLE = "user_role";
    public static final String MEMBERSHIP_JOINING_DATE = "membership_joining_date";
    /** The last transaction started and the outcome ("Success" or "Failed") of the last payment. */
    public static String TRANSECTION_ID;
    public static String PAYMENT_STATUS;
    /** The part that PickFileActivity built for a registration's professional document. */
    public static MultipartBody.Part partFilePick;
}
