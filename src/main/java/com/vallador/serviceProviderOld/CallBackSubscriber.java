/*
 * Forwards the result of the detail screen's call-back request to the main thread, wrapping the
 * reply String or the error in a ProviderReplyRunnable that holds this subscriber as target.
 */
package com.vallador.serviceProviderOld;

import rx.Subscriber;

/** The call-back request's reply: ProviderReplyRunnable case 2, a failure case 3. */
class CallBackSubscriber extends Subscriber<String> {
    public final ServiceProviderDetailActivity this$0;

    CallBackSubscriber(ServiceProviderDetailActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        this$0.runOnUiThread(new ProviderReplyRunnable(3, this, e));
    }

    @Override
    public void onNext(String response) {
        this$0.runOnUiThread(new ProviderReplyRunnable(2, this, response));
    }
}
