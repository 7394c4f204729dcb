package com.vallador.registration;

import com.google.gson.Gson;
import com.vallador.networkResponce.MainblockResponce;
import com.vallador.utils.GzipUtils;
import com.vallador.utils.VariableBag;

import rx.Subscriber;

/**
 * Subscriber of the block list: keeps the reply as the activity's MainblockResponce, lets the
 * block field open showDialogBlock with the blocks, and shows the login; a failure offers a retry.
 */
class PrimaryUserRegistrationActivity$26 extends Subscriber<String> {
    public final PrimaryUserRegistrationActivity this$0;

    public PrimaryUserRegistrationActivity$26(PrimaryUserRegistrationActivity primaryUserRegistrationActivity) {
        this.this$0 = primaryUserRegistrationActivity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        this.this$0.runOnUiThread(() -> this.this$0.showError(this.this$0.getLangData("something_went_wrong"), true));
    }

    @Override
    public void onNext(String encData) {
        this.this$0.runOnUiThread(() -> {
            try {
                MainblockResponce response = new Gson().fromJson(GzipUtils.decrypt(encData), MainblockResponce.class);
                if (!response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    this.this$0.showError(response.getMessage(), true);
                    return;
                }
                this.this$0.MainblockResponce = response;
                this.this$0.registrationActivityTvBlock.setOnClickListener(new PrimaryUserRegistrationActivity$$ExternalSyntheticLambda3(1, this, response.getBlock()));
                this.this$0.showLogin();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }
}
