package com.vallador.serviceProviderOld.adapter;

import android.content.Context;

import com.vallador.networkResponce.ServiceProviderResponse;

import java.util.List;

/** The categories that a search found, shown like the category tiles. */
public class ServiceProviderSearchAdapter extends ServiceAdapter {

    public ServiceProviderSearchAdapter(Context context, List<ServiceProviderResponse.Category> categories) {
        super(context, categories);
    }
}
