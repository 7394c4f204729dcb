/*
 * Gson model of one category's provider list. "local_service_provider" maps to
 * LocalServiceProvider entries, and "slider" reuses SliderResponse.Slider. Each list is null when
 * its key is absent.
 */
package com.vallador.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The service providers of one category (and sub-category), with the category's slider. */
public class ServiceProviderDetailsResponse extends CommonResponse {

    @SerializedName("local_service_provider")
    private List<LocalServiceProvider> localServiceProvider;
    @SerializedName("slider")
    private List<SliderResponse.Slider> slider;

    public List<LocalServiceProvider> getLocalServiceProvider() {
        return localServiceProvider;
    }

    public List<SliderResponse.Slider> getSlider() {
        return slider;
    }

    /**
     * Shared with ServiceProviderSearchResponse and with SliderResponse's vendor list, so changing
     * its fields changes how all three replies are read.
     */
    public static class LocalServiceProvider {
        /**
         * Public and without a getter, unlike the other fields, so callers read it directly.
         */
        @SerializedName("category_id")
        public String categoryId;
        @SerializedName("service_provider_name")
        private String serviceProviderName;
        @SerializedName("service_provider_mobile")
        private String serviceProviderMobile;
        @SerializedName("service_provider_address")
        private String serviceProviderAddress;

        public String getServiceProviderName() {
            return serviceProviderName;
        }

        public String getServiceProviderMobile() {
            return serviceProviderMobile;
        }

        public String getServiceProviderAddress() {
            return serviceProviderAddress;
        }
    }
}
