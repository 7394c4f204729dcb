package com.vallador.serviceProviderOld;

import rx.Subscriber;

/** The providers' reply: shown by ServiceProviderFragment$3$$ExternalSyntheticLambda0 case 1, a failure by Lambda3 case 2. */
class ServiceProviderDetailActivity$4 extends Subscriber<String> {
    public final /* synthetic */ ServiceProviderDetailActivity this$0;

    ServiceProviderDetailActivity$4(ServiceProviderDetailActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        this$0.runOnUiThread(new ServiceProviderFragment$$ExternalSyntheticLambda3(this, 2));
    }

    @Override
    public void onNext(String response) {
        this$0.runOnUiThread(new ServiceProviderFragment$3$$ExternalSyntheticLambda0(1, this, response));
    }
}
