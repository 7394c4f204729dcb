package com.vallador.serviceProviderOld;

import android.content.Intent;
import android.net.Uri;

import com.vallador.networkResponce.ServiceProviderDetailsResponse;
import com.vallador.serviceProviderOld.adapter.ServiceProviderDetailAdapter;

/** A tap on a listed provider dials the provider's number. */
class ServiceProviderDetailActivity$4$1 implements ServiceProviderDetailAdapter.ServiceProviderClickInterFace {
    public final /* synthetic */ ServiceProviderDetailActivity$4 this$1;

    ServiceProviderDetailActivity$4$1(ServiceProviderDetailActivity$4 subscriber) {
        this.this$1 = subscriber;
    }

    @Override
    public void clickProvider(ServiceProviderDetailsResponse.LocalServiceProvider localServiceProvider) {
        this$1.this$0.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + localServiceProvider.getServiceProviderMobile())));
    }
}
