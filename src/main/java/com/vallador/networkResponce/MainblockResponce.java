package com.vallador.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The society's blocks, each with its floors and their units, and how registration checks the
 * member: otp_at_registration_time "0" no OTP, "1" mobile, "2" email, anything else both.
 */
public class MainblockResponce extends CommonResponse {

    @SerializedName("otp_at_registration_time")
    private String otp_at_registration_time;
    @SerializedName("block")
    private List<Area> block;

    public String getOtp_at_registration_time() {
        return otp_at_registration_time;
    }

    public List<Area> getBlock() {
        return block;
    }

    /** A block, floor or unit; sub holds a block's floors or a floor's units. */
    public static class Area {
        @SerializedName(value = "block_id", alternate = {"floor_id", "unit_id"})
        public String id;
        @SerializedName(value = "block_name", alternate = {"floor_name", "unit_name"})
        public String name;
        @SerializedName(value = "floor", alternate = "unit")
        public List<Area> sub;
    }
}
