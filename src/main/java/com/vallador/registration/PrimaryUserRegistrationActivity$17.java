package com.vallador.registration;

import rx.Subscriber;

/**
 * Subscriber of the OTP verification: its reply is handled on the main thread by PrimaryUserRegistrationActivity$17$2.
 */
class PrimaryUserRegistrationActivity$17 extends Subscriber<String> {
    public final PrimaryUserRegistrationActivity this$0;

    public PrimaryUserRegistrationActivity$17(PrimaryUserRegistrationActivity primaryUserRegistrationActivity) {
        this.this$0 = primaryUserRegistrationActivity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        this.this$0.runOnUiThread(() -> this.this$0.showError(this.this$0.getLangData("something_went_wrong"), false));
    }

    @Override
    public void onNext(String encData) {
        this.this$0.runOnUiThread(new PrimaryUserRegistrationActivity$17$2(this, encData));
    }
}
