/*
 * Holds one shared progress dialog for the app; showProgress first dismisses any open one, so at
 * most one shows at a time.
 */
package com.vallador.utils;

import android.app.ProgressDialog;
import android.content.Context;

import com.vallador.R;

/** The one progress dialog the app shows while it waits on the server. */
public class DialogUtil {

    private static final DialogUtil INSTANCE = new DialogUtil();
    private ProgressDialog progress;

    public static DialogUtil getInstance() {
        return INSTANCE;
    }

    public void showProgress(Context context) {
        dismissProgress();
        progress = ProgressDialog.show(context, null, context.getString(R.string.please_wait));
    }

    public void dismissProgress() {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        // Cleared even when the dialog was no longer showing, so a closed dialog is not kept.
        progress = null;
    }
}
