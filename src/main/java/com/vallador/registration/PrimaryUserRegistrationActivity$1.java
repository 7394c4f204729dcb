package com.vallador.registration;

import com.vallador.askPermission.PermissionHandler;

/**
 * Permission handler with an empty onGranted, for a grant that needs no follow-up.
 */
class PrimaryUserRegistrationActivity$1 extends PermissionHandler {
    public PrimaryUserRegistrationActivity$1() {
    }

    @Override // com.vallador.askPermission.PermissionHandler
    public final void onGranted() {
    }
}
