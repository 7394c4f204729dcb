/*
 * Applies the server's verdict on an entered pincode. On success it reveals zipcodeCheckBox;
 * otherwise it shows the server message as a long toast and clears the pincode field so the
 * rejected value is not kept. Decode or parse failures propagate as a RuntimeException without
 * stopping the loading indicator.
 */
package com.vallador.registration;

import android.view.View;
import android.widget.Toast;

import com.vallador.networkResponce.CommonResponse;
import com.vallador.utils.GzipUtils;
import com.vallador.utils.VariableBag;
import com.google.gson.Gson;

class PincodeRunnable implements Runnable {
    public final PincodeSubscriber this$1;
    public final String val$encData;

    public PincodeRunnable(PincodeSubscriber subscriber, String str) {
        this.this$1 = subscriber;
        this.val$encData = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            CommonResponse commonResponse = new Gson().fromJson(GzipUtils.decrypt(this.val$encData), CommonResponse.class);
            // Stops loading before branching, so the indicator ends for both outcomes.
            this.this$1.this$0.tools.stopLoading();
            if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                this.this$1.this$0.zipcodeCheckBox.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(this.this$1.this$0, commonResponse.getMessage(), Toast.LENGTH_LONG).show();
                this.this$1.this$0.registrationActivityEt_pincode.setText("");
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
