package com.vallador.networkResponce;

import com.google.gson.annotations.SerializedName;

public class CommonResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    @SerializedName("is_firebase")
    private boolean is_firebase;

    /** True when Firebase sends the OTP SMS rather than the server. */
    public boolean isIs_firebase() {
        return is_firebase;
    }
}
