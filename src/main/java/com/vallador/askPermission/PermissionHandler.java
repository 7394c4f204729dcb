package com.vallador.askPermission;

import android.content.Context;

import com.vallador.utils.Tools;

import java.util.ArrayList;

/**
 * What to do once Permissions.check has an answer.
 */
public abstract class PermissionHandler {

    public abstract void onGranted();

    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
        Tools.log("Permissions", "Denied: " + deniedPermissions);
    }
}
