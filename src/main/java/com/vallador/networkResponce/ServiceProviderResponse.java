/*
 * Gson model of the category tree. "local_service_provider" here holds Category objects, not
 * providers. Each Category nests further categories through "sub_category", to whatever depth the
 * server sends.
 */
package com.vallador.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** The service provider categories of the society, with the slider of the services screen. */
public class ServiceProviderResponse extends CommonResponse {

    /**
     * Unlike a category's sub-list, this top-level list has no null guard and is null when the key
     * is missing.
     */
    @SerializedName("local_service_provider")
    private List<Category> localServiceProvider;
    @SerializedName("slider")
    private List<SliderResponse.Slider> slider;

    public List<Category> getLocalServiceProvider() {
        return localServiceProvider;
    }

    public List<SliderResponse.Slider> getSlider() {
        return slider;
    }

    /** A category; its sub-categories are categories too, and may be empty. */
    public static class Category {
        @SerializedName("category_id")
        private String categoryId;
        @SerializedName("category_name")
        private String categoryName;
        /**
         * Maps the "sub_category" key despite the field's name.
         */
        @SerializedName("sub_category")
        private ArrayList<Category> localServiceProviderCategory;

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        /**
         * A category with no "sub_category" key gets a fresh empty ArrayList on each call, so
         * iteration needs no null check. Items added to that list are lost, because it is never
         * stored.
         */
        public ArrayList<Category> getLocalServiceProviderCategory() {
            return localServiceProviderCategory == null ? new ArrayList<>() : localServiceProviderCategory;
        }
    }
}
