/*
 * Handles the server's reply to OTP verification. On success it moves from the OTP step to the
 * member form and copies the verified contact into it. It then disables mobile, email or both,
 * according to MainblockResponce's OTP mode, so the verified values cannot be edited. On failure
 * it only shows the message as a toast and stays on the OTP step.
 */
package com.vallador.registration;

import android.view.View;
import android.widget.Toast;

import com.vallador.networkResponce.CommonResponse;
import com.vallador.utils.GzipUtils;
import com.vallador.utils.VariableBag;
import com.google.gson.Gson;

class OtpVerifyRunnable implements Runnable {
    public final OtpVerifySubscriber this$1;
    public final String val$encData;

    public OtpVerifyRunnable(OtpVerifySubscriber subscriber, String str) {
        this.this$1 = subscriber;
        this.val$encData = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CommonResponse commonResponse;
        try {
            // Same decode path as the OTP request: the payload must decrypt to JSON with a status
            // field, or getStatus() throws.
            commonResponse = new Gson().fromJson(GzipUtils.decrypt(this.val$encData), CommonResponse.class);
            this.this$1.this$0.tools.stopLoading();
            // stopLoading runs before the status check, so the indicator stops for both outcomes,
            // but not when decoding throws.
            if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                this.this$1.this$0.scroll_main_member.setVisibility(View.VISIBLE);
                this.this$1.this$0.lyt_otp.setVisibility(View.GONE);
                this.this$1.this$0.lyt_choose_type.setVisibility(View.GONE);
                // Mode "1" disables the mobile field and its country picker, and "2" disables the
                // email field and hides iv_pick. Any other value, including "0", disables both.
                if (this.this$1.this$0.MainblockResponce.getOtp_at_registration_time().equalsIgnoreCase("1")) {
                    // The selected country code, the one the OTP went to, is stripped of + - . ^ :
                    // and comma before parsing, e.g. "+91" becomes 91. Any other leftover
                    // character makes parseInt throw.
                    this.this$1.this$0.registrationActivityCcp.setCountryForPhoneCode(Integer.parseInt(this.this$1.this$0.loginActivityCcp.getSelectedCountryCodeWithPlus().replaceAll("[-+.^:,]", "")));
                    // The mobile number is copied untrimmed, unlike the email, so spaces typed at
                    // login carry over.
                    this.this$1.this$0.registrationActivityEt_mobile.setText(this.this$1.this$0.loginActivityEtLoginMobileEmail.getText().toString());
                    this.this$1.this$0.registrationActivityCcp.setClickable(false);
                    this.this$1.this$0.registrationActivityEt_mobile.setEnabled(false);
                    this.this$1.this$0.registrationActivityCcp.setEnabled(false);
                } else if (this.this$1.this$0.MainblockResponce.getOtp_at_registration_time().equalsIgnoreCase("2")) {
                    this.this$1.this$0.registrationActivityEt_email.setText(this.this$1.this$0.loginActivityEtLoginEmail.getText().toString().trim());
                    this.this$1.this$0.registrationActivityEt_email.setClickable(false);
                    this.this$1.this$0.registrationActivityEt_email.setEnabled(false);
                    this.this$1.this$0.iv_pick.setVisibility(View.GONE);
                } else {
                    // Same steps as mode "1" followed by those of mode "2", in that order.
                    this.this$1.this$0.registrationActivityCcp.setCountryForPhoneCode(Integer.parseInt(this.this$1.this$0.loginActivityCcp.getSelectedCountryCodeWithPlus().replaceAll("[-+.^:,]", "")));
                    this.this$1.this$0.registrationActivityEt_mobile.setText(this.this$1.this$0.loginActivityEtLoginMobileEmail.getText().toString());
                    this.this$1.this$0.registrationActivityCcp.setClickable(false);
                    this.this$1.this$0.registrationActivityEt_mobile.setEnabled(false);
                    this.this$1.this$0.registrationActivityCcp.setEnabled(false);
                    this.this$1.this$0.registrationActivityEt_email.setText(this.this$1.this$0.loginActivityEtLoginEmail.getText().toString().trim());
                    this.this$1.this$0.registrationActivityEt_email.setClickable(false);
                    this.this$1.this$0.registrationActivityEt_email.setEnabled(false);
                    this.this$1.this$0.iv_pick.setVisibility(View.GONE);
                }
            } else {
                // Nothing is reset on failure, so the OTP layout stays visible for another try.
                Toast.makeText(this.this$1.this$0, commonResponse.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Wraps any failure, including a country code that does not parse, in a
            // RuntimeException.
            throw new RuntimeException(e);
        }
    }
}
