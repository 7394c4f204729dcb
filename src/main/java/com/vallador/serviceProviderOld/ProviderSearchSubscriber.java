/*
 * Forwards the search request's result to the search activity's main thread, with this subscriber
 * as the target each case casts.
 */
package com.vallador.serviceProviderOld;

import rx.Subscriber;

/** A search reply: ProviderReplyRunnable case 6, a failure case 5. */
class ProviderSearchSubscriber extends Subscriber<String> {
    public final ServiceProviderSearchActivity this$0;

    ProviderSearchSubscriber(ServiceProviderSearchActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Case 6 also calls this on a decrypt or parse failure.
        this$0.runOnUiThread(new ProviderReplyRunnable(5, this, e));
    }

    @Override
    public void onNext(String response) {
        this$0.runOnUiThread(new ProviderReplyRunnable(6, this, response));
    }
}
