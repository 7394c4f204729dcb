/*
 * Asks Android for the permissions handed over by Permissions.check. The rationale dialog comes
 * first when a rationale was given and Android reports that at least one permission needs it. Both
 * the system answer and a cancel in that dialog take the parked handler from Permissions, clear
 * it, finish this screen and then call the handler.
 */
package com.vallador.askPermission;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * A window-less screen that asks Android for the permissions Permissions.check found missing.
 */
public class PermissionsActivity extends AppCompatActivity {

    static final String EXTRA_PERMISSIONS = "permissions";
    static final String EXTRA_RATIONALE = "rationale";
    static final String EXTRA_TITLE = "title";
    private static final int REQUEST = 6739;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> permissions = getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS);
        String rationale = getIntent().getStringExtra(EXTRA_RATIONALE);
        boolean explain = false;
        for (String permission : permissions) {
            // ORs over all permissions, so a single permission that needs a rationale is enough to
            // show the dialog.
            explain |= shouldShowRequestPermissionRationale(permission);
        }
        String[] asked = permissions.toArray(new String[0]);
        // The dialog cannot be dismissed by tapping outside. OK goes on to the system request, and
        // Cancel reports every listed permission as denied without asking.
        if (explain && rationale != null) {
            new AlertDialog.Builder(this)
                    .setTitle(getIntent().getStringExtra(EXTRA_TITLE))
                    .setMessage(rationale)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> requestPermissions(asked, REQUEST))
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> deny(permissions))
                    .setCancelable(false)
                    .show();
        } else {
            requestPermissions(asked, REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) denied.add(permissions[i]);
        }
        PermissionHandler handler = Permissions.pendingHandler;
        // Cleared before the handler runs, so a later result finds null and cannot call the
        // handler a second time.
        Permissions.pendingHandler = null;
        finish();
        if (handler == null) return;
        // An empty result, which Android can deliver when the request is interrupted, counts as
        // denied and comes with an empty denied list.
        if (denied.isEmpty() && permissions.length > 0) {
            handler.onGranted();
        } else {
            handler.onDenied(this, denied);
        }
    }

    private void deny(ArrayList<String> permissions) {
        PermissionHandler handler = Permissions.pendingHandler;
        Permissions.pendingHandler = null;
        finish();
        if (handler != null) handler.onDenied(this, permissions);
    }
}
