package com.vallador.networkResponce;

import com.google.gson.annotations.SerializedName;

public class SliderResponse {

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
