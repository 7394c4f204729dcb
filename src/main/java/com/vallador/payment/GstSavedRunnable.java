/*
 * Moves a GST save reply from GstSaveSubscriber, which posts it with runOnUiThread, to the
 * activity's onDetailsSaved on the UI thread, together with the raw reply string, the dialog and
 * all three fields.
 */
package com.vallador.payment;

import android.app.Dialog;
import android.widget.EditText;

/** Runnable that hands the server's answer to a GST change (GstSaveSubscriber) to the screen. */
public final class GstSavedRunnable implements Runnable {
    public final GstSaveSubscriber f$0;
    public final String f$1;
    public final Dialog f$2;
    public final EditText f$3;
    public final EditText f$4;
    public final EditText f$5;

    public GstSavedRunnable(GstSaveSubscriber subscriber, String str, Dialog dialog, EditText editText, EditText editText2, EditText editText3) {
        this.f$0 = subscriber;
        this.f$1 = str;
        this.f$2 = dialog;
        this.f$3 = editText;
        this.f$4 = editText2;
        this.f$5 = editText3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // All three fields reach onDetailsSaved here, whereas the name path passes null for the
        // last two.
        this.f$0.activity.onDetailsSaved(this.f$1, this.f$2, this.f$3, this.f$4, this.f$5);
    }
}
