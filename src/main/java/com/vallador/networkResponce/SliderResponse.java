package com.vallador.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The dashboard's slider, members, vendors and latest notice (a Slider whose image is its attachment). */
public class SliderResponse extends CommonResponse {

    @SerializedName("slider")
    public List<Slider> slider;
    @SerializedName("member")
    public List<Member> member;
    @SerializedName("vendor")
    public List<ServiceProviderDetailsResponse.LocalServiceProvider> vendor;
    @SerializedName("notice")
    public Slider notice;

    public static class Member {
        @SerializedName("user_id")
        public String userId;
        @SerializedName("user_full_name")
        public String userFullName;
    }

    /** A slider (advert) item: its image and its title. */
    public static class Slider {
        @SerializedName("slider_image")
        private String sliderImage;
        @SerializedName("slider_title")
        private String sliderTitle;

        public String getSliderImage() {
            return sliderImage;
        }

        public String getSliderTitle() {
            return sliderTitle;
        }
    }
}
