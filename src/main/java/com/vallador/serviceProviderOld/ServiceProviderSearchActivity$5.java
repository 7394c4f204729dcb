package com.vallador.serviceProviderOld;

import rx.Subscriber;

/** A search reply: ServiceProviderFragment$3$$ExternalSyntheticLambda0 case 6, a failure case 5. */
class ServiceProviderSearchActivity$5 extends Subscriber<String> {
    public final /* synthetic */ ServiceProviderSearchActivity this$0;

    ServiceProviderSearchActivity$5(ServiceProviderSearchActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        this$0.runOnUiThread(new ServiceProviderFragment$3$$ExternalSyntheticLambda0(5, this, e));
    }

    @Override
    public void onNext(String response) {
        this$0.runOnUiThread(new ServiceProviderFragment$3$$ExternalSyntheticLambda0(6, this, response));
    }
}
