/*
 * Gson model of a search result that reuses two existing element types. Categories come as
 * ServiceProviderResponse.Category, with their sub_category lists, and providers come as
 * ServiceProviderDetailsResponse.LocalServiceProvider. Either list is null when its key is
 * missing.
 */
package com.vallador.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Categories and service providers that match a search. */
public class ServiceProviderSearchResponse extends CommonResponse {

    @SerializedName("local_service_provider_category")
    private List<ServiceProviderResponse.Category> localServiceProviderCategory;
    @SerializedName("local_service_provider")
    private List<ServiceProviderDetailsResponse.LocalServiceProvider> localServiceProvider;

    public List<ServiceProviderResponse.Category> getLocalServiceProviderCategory() {
        return localServiceProviderCategory;
    }

    public List<ServiceProviderDetailsResponse.LocalServiceProvider> getLocalServiceProvider() {
        return localServiceProvider;
    }
}
