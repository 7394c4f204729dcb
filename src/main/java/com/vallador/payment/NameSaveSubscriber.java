/*
 * A subscriber for a name save that follows the GST subscriber with a single field. A String
 * result goes to NameSavedRunnable on the UI thread, and a failure goes to DetailsFailureRunnable
 * with id 2 instead of 3.
 */
package com.vallador.payment;

import android.app.Dialog;
import android.widget.EditText;

import rx.Subscriber;

class NameSaveSubscriber extends Subscriber<Object> {
    public final PaymentFetchDataActivity activity;
    public final Dialog val$dialog2;
    public final EditText val$et_g_name;

    public NameSaveSubscriber(Dialog dialog, EditText editText, PaymentFetchDataActivity paymentFetchDataActivity) {
        this.activity = paymentFetchDataActivity;
        this.val$dialog2 = dialog;
        this.val$et_g_name = editText;
    }

    @Override // rx.Observer
    public final void onCompleted() {
    }

    @Override // rx.Observer
    public final void onError(Throwable th) {
        // As in the GST subscriber, the Throwable is not passed on; only this subscriber reaches
        // the runnable.
        this.activity.runOnUiThread(new DetailsFailureRunnable(this, 2));
    }

    @Override // rx.Observer
    public final void onNext(Object obj) {
        String str = (String) obj;
        this.activity.runOnUiThread(new NameSavedRunnable(this, str, this.val$dialog2, this.val$et_g_name, 1));
    }
}
