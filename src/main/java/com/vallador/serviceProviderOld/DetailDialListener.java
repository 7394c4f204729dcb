/*
 * Dials a provider from the detail screen's list: ProviderReplyRunnable case 1 attaches it to the
 * detail adapter after each successful reply.
 */
package com.vallador.serviceProviderOld;

import android.content.Intent;
import android.net.Uri;

import com.vallador.networkResponce.ServiceProviderDetailsResponse;
import com.vallador.serviceProviderOld.adapter.ServiceProviderDetailAdapter;

/** A tap on a listed provider dials the provider's number. */
class DetailDialListener implements ServiceProviderDetailAdapter.ServiceProviderClickInterFace {
    public final ProviderDetailsSubscriber this$1;

    DetailDialListener(ProviderDetailsSubscriber subscriber) {
        this.this$1 = subscriber;
    }

    @Override
    public void clickProvider(ServiceProviderDetailsResponse.LocalServiceProvider localServiceProvider) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        this$1.this$0.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + localServiceProvider.getServiceProviderMobile())));
    }
}
