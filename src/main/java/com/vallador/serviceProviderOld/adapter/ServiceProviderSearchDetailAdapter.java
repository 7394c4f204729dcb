package com.vallador.serviceProviderOld.adapter;

import android.content.Context;

import com.vallador.networkResponce.ServiceProviderDetailsResponse;

import java.util.List;

/** The service providers that a search found, shown like a category's providers. */
public class ServiceProviderSearchDetailAdapter extends ServiceProviderDetailAdapter {

    public ServiceProviderSearchDetailAdapter(Context context, List<ServiceProviderDetailsResponse.LocalServiceProvider> providers) {
        super(context, providers);
    }
}
