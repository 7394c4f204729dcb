package com.vallador.payment;

import android.app.Dialog;
import android.widget.EditText;

/** Runnable that hands the server's answer to a name change (NameSaveSubscriber) to the screen. */
public final class NameSavedRunnable implements Runnable {
    public final int $r8$classId;
    public final Object f$0;
    public final String f$1;
    public final Dialog f$2;
    public final EditText f$3;

    public NameSavedRunnable(Object obj, String str, Dialog dialog, EditText editText, int i2) {
        this.$r8$classId = i2;
        this.f$0 = obj;
        this.f$1 = str;
        this.f$2 = dialog;
        this.f$3 = editText;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ((NameSaveSubscriber) this.f$0).activity.onDetailsSaved(this.f$1, this.f$2, this.f$3, null, null);
    }
}
