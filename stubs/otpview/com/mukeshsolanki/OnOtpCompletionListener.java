/*
 * Stand-in for com.mukeshsolanki's OnOtpCompletionListener (the OTP view library, not served):
 * told the code once every box of the OtpView is filled.
 */
package com.mukeshsolanki;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
