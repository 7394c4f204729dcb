package com.vallador.serviceProviderOld;

import rx.Subscriber;

/** The call-back request's reply: ServiceProviderFragment$3$$ExternalSyntheticLambda0 case 2, a failure case 3. */
class ServiceProviderDetailActivity$5 extends Subscriber<String> {
    public final /* synthetic */ ServiceProviderDetailActivity this$0;

    ServiceProviderDetailActivity$5(ServiceProviderDetailActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        this$0.runOnUiThread(new ServiceProviderFragment$3$$ExternalSyntheticLambda0(3, this, e));
    }

    @Override
    public void onNext(String response) {
        this$0.runOnUiThread(new ServiceProviderFragment$3$$ExternalSyntheticLambda0(2, this, response));
    }
}
