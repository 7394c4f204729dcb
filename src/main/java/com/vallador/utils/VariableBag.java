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
}
