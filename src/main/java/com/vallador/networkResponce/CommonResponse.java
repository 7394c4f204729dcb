package com.vallador.networkResponce;

import com.google.gson.JsonElement;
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

    @SerializedName("transection_id")
    private String transection_id;
    @SerializedName("data")
    private Data data;

    public CommonResponse() {
    }

    /** A reply made on this side, such as for a call that never reached the server. */
    public CommonResponse(String status, String message) {
        this.status = status;
        this.message = message;
    }

    public String getTransection_id() {
        return transection_id;
    }

    public Data getData() {
        return data;
    }

    /** The modules a member's package opens, and the member's access to each, as the server sends them. */
    public static class Data {
        @SerializedName("modules")
        private JsonElement modules;
        @SerializedName("modules_access")
        private JsonElement modulesAccess;

        public JsonElement getModules() {
            return modules;
        }

        public JsonElement getModulesAccess() {
            return modulesAccess;
        }
    }
}
