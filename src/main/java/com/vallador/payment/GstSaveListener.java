/*
 * Click listener that holds a dialog, three text fields and the activity. On each click it passes
 * them, with the clicked view, to the activity's static onSaveGstClick.
 */
package com.vallador.payment;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

public final class GstSaveListener implements View.OnClickListener {
    public final EditText f$1;
    public final EditText f$2;
    public final EditText f$3;
    public final Dialog f$4;
    public final PaymentFetchDataActivity f$0;

    public GstSaveListener(Dialog dialog, EditText editText, EditText editText2, EditText editText3, PaymentFetchDataActivity paymentFetchDataActivity) {
        this.f$0 = paymentFetchDataActivity;
        this.f$1 = editText;
        this.f$2 = editText2;
        this.f$3 = editText3;
        this.f$4 = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The argument order differs from the constructor's: the activity comes first, the dialog
        // comes after the three fields, and the view comes last.
        PaymentFetchDataActivity.onSaveGstClick(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, view);
    }
}
