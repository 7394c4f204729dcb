/*
 * An RxJava subscriber for a GST save that moves every outcome onto the activity's UI thread. A
 * value is cast to String and handed, with the dialog and the three fields, to GstSavedRunnable.
 * An error goes to DetailsFailureRunnable with id 3.
 */
package com.vallador.payment;

import android.app.Dialog;
import android.widget.EditText;

import rx.Subscriber;

class GstSaveSubscriber extends Subscriber<Object> {
    public final PaymentFetchDataActivity activity;
    public final Dialog val$dialog2;
    public final EditText val$et_g_name;
    public final EditText val$property_company;
    public final EditText val$property_gst_no;

    public GstSaveSubscriber(Dialog dialog, EditText editText, EditText editText2, EditText editText3, PaymentFetchDataActivity paymentFetchDataActivity) {
        this.activity = paymentFetchDataActivity;
        this.val$dialog2 = dialog;
        this.val$et_g_name = editText;
        this.val$property_company = editText2;
        this.val$property_gst_no = editText3;
    }

    /**
     * Completion needs no action because all work happens in onNext and onError.
     */
    @Override // rx.Observer
    public final void onCompleted() {
    }

    @Override // rx.Observer
    public final void onError(Throwable th) {
        // The Throwable is dropped here. Only the subscriber reaches the handler, through id 3 of
        // DetailsFailureRunnable.
        this.activity.runOnUiThread(new DetailsFailureRunnable(this, 3));
    }

    @Override // rx.Observer
    public final void onNext(Object obj) {
        // The cast throws ClassCastException if the stream emits anything other than a String,
        // though null passes through.
        String str = (String) obj;
        this.activity.runOnUiThread(new GstSavedRunnable(this, str, this.val$dialog2, this.val$et_g_name, this.val$property_company, this.val$property_gst_no));
    }
}
