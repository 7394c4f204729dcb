package com.vallador.registration;

import rx.Subscriber;

/**
 * Subscriber of the OTP request: its reply is handled on the main thread by PrimaryUserRegistrationActivity$13$1.
 */
class PrimaryUserRegistrationActivity$13 extends Subscriber<String> {
    public final PrimaryUserRegistrationActivity this$0;

    public PrimaryUserRegistrationActivity$13(PrimaryUserRegistrationActivity primaryUserRegistrationActivity) {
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
        this.this$0.runOnUiThread(new PrimaryUserRegistrationActivity$13$1(this, encData));
    }
}
