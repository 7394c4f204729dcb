/*
 * Handles the server's reply to an OTP request on the registration screen. It decodes the payload
 * into a CommonResponse, stops the loading indicator and shows the message as a toast. On success
 * it switches to the OTP step, choosing which OTP fields to show and which SMS path to start;
 * otherwise it returns to the login step. It changes views, so it must run on the UI thread.
 */
package com.vallador.registration;

import android.view.View;
import android.widget.Toast;

import com.vallador.networkResponce.CommonResponse;
import com.vallador.utils.GzipUtils;
import com.vallador.utils.VariableBag;
import com.google.gson.Gson;

class OtpRequestRunnable implements Runnable {
    public final OtpRequestSubscriber this$1;
    /**
     * Encoded reply body; GzipUtils.decrypt must turn it into JSON for the CommonResponse parse.
     */
    public final String val$encData;

    public OtpRequestRunnable(OtpRequestSubscriber subscriber, String str) {
        this.this$1 = subscriber;
        this.val$encData = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CommonResponse commonResponse;
        try {
            commonResponse = new Gson().fromJson(GzipUtils.decrypt(this.val$encData), CommonResponse.class);
            this.this$1.this$0.tools.stopLoading();
            // The server message is shown for both success and failure.
            Toast.makeText(this.this$1.this$0, commonResponse.getMessage(), Toast.LENGTH_SHORT).show();
            if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                this.this$1.this$0.lin_login.setVisibility(View.GONE);
                this.this$1.this$0.linSetUp.setVisibility(View.GONE);
                this.this$1.this$0.lin_otp.setVisibility(View.VISIBLE);
                // A null MainblockResponce or mode "0" leaves both OTP views as they were. Mode
                // "1" shows only the mobile view and "2" only the email view; any other value
                // shows both.
                if (this.this$1.this$0.MainblockResponce != null && !this.this$1.this$0.MainblockResponce.getOtp_at_registration_time().equalsIgnoreCase("0")) {
                    if (this.this$1.this$0.MainblockResponce.getOtp_at_registration_time().equalsIgnoreCase("1")) {
                        this.this$1.this$0.lytOTPMobileView.setVisibility(View.VISIBLE);
                        this.this$1.this$0.lytOTPEmailView.setVisibility(View.GONE);
                    } else if (this.this$1.this$0.MainblockResponce.getOtp_at_registration_time().equalsIgnoreCase("2")) {
                        this.this$1.this$0.lytOTPMobileView.setVisibility(View.GONE);
                        this.this$1.this$0.lytOTPEmailView.setVisibility(View.VISIBLE);
                    } else {
                        this.this$1.this$0.lytOTPMobileView.setVisibility(View.VISIBLE);
                        this.this$1.this$0.lytOTPEmailView.setVisibility(View.VISIBLE);
                    }
                }
                // The reply decides the delivery path: Firebase SMS setup, or the activity's own
                // SMS listener.
                if (commonResponse.isIs_firebase()) {
                    this.this$1.this$0.setUpFireBaseSMS(false);
                } else {
                    this.this$1.this$0.startSMSListener();
                }
                this.this$1.this$0.OTPDialogFragOtpView.setFocusable(true);
                this.this$1.this$0.OTPDialogFragOtpView.requestFocus();
                // Fills the mobile summary as code, a space and the trimmed input, e.g. "+91" and
                // " 12345 " give "+91 12345".
                this.this$1.this$0.OTPDialogFragEtMobileRegister.setText(this.this$1.this$0.loginActivityCcp.getSelectedCountryCodeWithPlus() + " " + this.this$1.this$0.loginActivityEtLoginMobileEmail.getText().toString().trim());
                this.this$1.this$0.OTPDialogFragEtEmailRegister.setText(this.this$1.this$0.loginActivityEtLoginEmail.getText().toString().trim());
                this.this$1.this$0.setUpOtpListener();
                return;
            }
            // Any status other than success goes back to the login step.
            this.this$1.this$0.lin_login.setVisibility(View.VISIBLE);
            this.this$1.this$0.linSetUp.setVisibility(View.GONE);
            this.this$1.this$0.lin_otp.setVisibility(View.GONE);
        } catch (Exception e) {
            // If decoding or parsing fails, stopLoading is never reached and the failure
            // propagates as a RuntimeException.
            throw new RuntimeException(e);
        }
    }
}
