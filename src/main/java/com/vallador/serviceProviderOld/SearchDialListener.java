/*
 * Dials a provider found by search; ProviderReplyRunnable case 6 attaches it to the search
 * results' adapter whenever providers come back.
 */
package com.vallador.serviceProviderOld;

import android.content.Intent;
import android.net.Uri;

import com.vallador.networkResponce.ServiceProviderDetailsResponse;
import com.vallador.serviceProviderOld.adapter.ServiceProviderDetailAdapter;

/** A tap on a found provider dials the provider's number. */
class SearchDialListener implements ServiceProviderDetailAdapter.ServiceProviderClickInterFace {
    public final ProviderSearchSubscriber this$1;

    SearchDialListener(ProviderSearchSubscriber subscriber) {
        this.this$1 = subscriber;
    }

    @Override
    public void clickProvider(ServiceProviderDetailsResponse.LocalServiceProvider localServiceProvider) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        this$1.this$0.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + localServiceProvider.getServiceProviderMobile())));
    }
}
