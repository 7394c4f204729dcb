/*
 * Defines a PermissionHandler whose grant callback does nothing, so granting the permission starts
 * no follow-up action.
 */
package com.vallador.registration;

import com.vallador.askPermission.PermissionHandler;

class CameraPermissionHandler extends PermissionHandler {
    public CameraPermissionHandler() {
    }

    @Override // com.vallador.askPermission.PermissionHandler
    public final void onGranted() {
    }
}
