/*
 * Routes clicks to four activity handlers chosen by $r8$classId: ids 0, 1 and 2 treat the target
 * as a Dialog, and any other id treats it as a Snackbar.
 */
package com.vallador.registration;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class DismissClickListener implements View.OnClickListener {
    // selects which lambda body this instance runs
    public final int $r8$classId;
    /**
     * Typed as Object because its real type depends on the id. A mismatch, such as a Snackbar
     * stored with id 1, fails with ClassCastException only when clicked, not when the listener is
     * built.
     */
    public final Object f$0;

    public DismissClickListener(Object target, int classId) {
        this.$r8$classId = classId;
        this.f$0 = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                PrimaryUserRegistrationActivity.keepMobileOrEmail((Dialog) this.f$0, view);
                return;
            case 1:
                PrimaryUserRegistrationActivity.skipResend((Dialog) this.f$0, view);
                return;
            case 2:
                PrimaryUserRegistrationActivity.stayInRegistration((Dialog) this.f$0, view);
                return;
            default:
                PrimaryUserRegistrationActivity.dismissError((Snackbar) this.f$0, view);
                return;
        }
    }
}
