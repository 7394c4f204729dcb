/*
 * Forwards a failed Play services task's exception, unchanged, to one of two activity handlers: id
 * 0 goes to onSmsRetrieverFailure and any other id to onSignInFailure.
 */
package com.vallador.registration;

import com.google.android.gms.tasks.OnFailureListener;

public final class SmsFailureListener implements OnFailureListener {
    // selects which lambda body this instance runs
    public final int $r8$classId;
    public final PrimaryUserRegistrationActivity f$0;

    public SmsFailureListener(PrimaryUserRegistrationActivity activity, int classId) {
        this.$r8$classId = classId;
        this.f$0 = activity;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        // Each task needs an instance built with the id of the flow whose failure it reports.
        switch (this.$r8$classId) {
            case 0:
                PrimaryUserRegistrationActivity.onSmsRetrieverFailure(this.f$0, exc);
                return;
            default:
                PrimaryUserRegistrationActivity.onSignInFailure(this.f$0, exc);
                return;
        }
    }
}
