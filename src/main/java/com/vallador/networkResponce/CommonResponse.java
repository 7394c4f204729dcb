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
}
