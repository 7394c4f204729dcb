package com.vallador.registration;

import com.google.gson.Gson;
import com.vallador.networkResponce.MainblockResponce;
import com.vallador.utils.GzipUtils;
import com.vallador.utils.VariableBag;

/**
 * Subscriber of the block list: keeps the reply as the activity's MainblockResponce, lets the
 * block field open showDialogBlock with the blocks, and shows the login.
 */
class BlockListSubscriber extends RegistrationSubscriber {

    public BlockListSubscriber(PrimaryUserRegistrationActivity primaryUserRegistrationActivity) {
        super(primaryUserRegistrationActivity, true);
    }

    @Override
    Runnable reply(String encData) {
        return () -> {
            try {
                MainblockResponce response = new Gson().fromJson(GzipUtils.decrypt(encData), MainblockResponce.class);
                if (!response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    this.this$0.showError(response.getMessage(), true);
                    return;
                }
                this.this$0.MainblockResponce = response;
                this.this$0.registrationActivityTvBlock.setOnClickListener(new BlockClickListener(1, this, response.getBlock()));
                this.this$0.showLogin();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        };
    }
}
