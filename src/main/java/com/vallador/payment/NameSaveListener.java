/*
 * Click listener that holds a dialog, one text field and the activity, and forwards them with the
 * clicked view to the activity's static onSaveNameClick.
 */
package com.vallador.payment;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

public final class NameSaveListener implements View.OnClickListener {
    public final EditText f$1;
    public final Dialog f$2;
    public final PaymentFetchDataActivity f$0;

    public NameSaveListener(Dialog dialog, EditText editText, PaymentFetchDataActivity paymentFetchDataActivity) {
        this.f$0 = paymentFetchDataActivity;
        this.f$1 = editText;
        this.f$2 = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PaymentFetchDataActivity.onSaveNameClick(this.f$0, this.f$1, this.f$2, view);
    }
}
