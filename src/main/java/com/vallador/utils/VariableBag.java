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
}
