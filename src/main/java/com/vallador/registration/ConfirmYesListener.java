/*
 * Routes a dialog's confirm click to one of three activity handlers: id 0 changes mobile or email,
 * 1 resends the OTP, and any other id leaves registration. Each handler receives the stored dialog
 * and the clicked view.
 */
package com.vallador.registration;

import android.app.Dialog;
import android.view.View;

public final class ConfirmYesListener implements View.OnClickListener {
    // selects which lambda body this instance runs
    public final int $r8$classId;
    public final PrimaryUserRegistrationActivity f$0;
    /**
     * The dialog whose button this listener serves, passed unchanged to the chosen handler.
     */
    public final Dialog f$1;

    public ConfirmYesListener(PrimaryUserRegistrationActivity activity, Dialog dialog, int classId) {
        this.$r8$classId = classId;
        this.f$0 = activity;
        this.f$1 = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                PrimaryUserRegistrationActivity.changeMobileOrEmail(this.f$0, this.f$1, view);
                return;
            case 1:
                PrimaryUserRegistrationActivity.resendOtp(this.f$0, this.f$1, view);
                return;
            default:
                PrimaryUserRegistrationActivity.leaveRegistration(this.f$0, this.f$1, view);
                return;
        }
    }
}
