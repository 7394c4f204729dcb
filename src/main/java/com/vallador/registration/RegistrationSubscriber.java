package com.vallador.registration;

import rx.Subscriber;

/**
 * Subscriber of a registration call: the reply is handled on the main thread by reply(encData); a
 * failure shows the error snackbar, with a retry for the block list.
 */
abstract class RegistrationSubscriber extends Subscriber<String> {
    public final PrimaryUserRegistrationActivity this$0;
    private final boolean blockList;

    RegistrationSubscriber(PrimaryUserRegistrationActivity primaryUserRegistrationActivity, boolean blockList) {
        this.this$0 = primaryUserRegistrationActivity;
        this.blockList = blockList;
    }

    abstract Runnable reply(String encData);

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        this.this$0.runOnUiThread(() -> this.this$0.showError(this.this$0.getLangData("something_went_wrong"), blockList));
    }

    @Override
    public void onNext(String encData) {
        this.this$0.runOnUiThread(reply(encData));
    }
}
