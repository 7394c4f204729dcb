/*
 * Forwards the provider-details request's result to the detail activity's main thread, where the
 * views change.
 */
package com.vallador.serviceProviderOld;

import rx.Subscriber;

/** The providers' reply: shown by ProviderReplyRunnable case 1, a failure by ProviderDetailRunnable case 2. */
class ProviderDetailsSubscriber extends Subscriber<String> {
    public final ServiceProviderDetailActivity this$0;

    ProviderDetailsSubscriber(ServiceProviderDetailActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Case 1 also calls this on a decrypt or parse failure; that already runs on the main
        // thread, so the failure view applies at once.
        this$0.runOnUiThread(new ProviderDetailRunnable(this, 2));
    }

    @Override
    public void onNext(String response) {
        this$0.runOnUiThread(new ProviderReplyRunnable(1, this, response));
    }
}
