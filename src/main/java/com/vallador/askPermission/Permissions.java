/*
 * Checks each permission against the app's grants and calls onGranted at once when none is
 * missing. Otherwise it parks the handler in a static field and starts PermissionsActivity with
 * the missing names, the rationale and the dialog title. That screen reads the handler back,
 * clears it and reports the outcome.
 */
package com.vallador.askPermission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Runtime permissions: onGranted at once when every permission is held, otherwise
 * PermissionsActivity asks for the missing ones, with the rationale where Android wants one.
 */
public class Permissions {

    /** Options for the rationale dialog. */
    public static class Options {
        public String rationaleDialogTitle = "Permission required";
    }

    /**
     * Holds one pending request at a time: a second check that starts PermissionsActivity before
     * the first has answered overwrites this handler.
     */
    static PermissionHandler pendingHandler;

    public static void check(Context context, String permission, String rationale, PermissionHandler handler) {
        // The single-permission form passes null options, so the dialog gets the default title.
        check(context, new String[]{permission}, rationale, null, handler);
    }

    public static void check(Context context, String[] permissions, String rationale, Options options, PermissionHandler handler) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            handler.onGranted();
            return;
        }
        pendingHandler = handler;
        context.startActivity(new Intent(context, PermissionsActivity.class)
                .putExtra(PermissionsActivity.EXTRA_PERMISSIONS, missing)
                .putExtra(PermissionsActivity.EXTRA_RATIONALE, rationale)
                .putExtra(PermissionsActivity.EXTRA_TITLE, (options == null ? new Options() : options).rationaleDialogTitle));
    }
}
