package com.vallador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout activity_pay_with_phone_pe, as the data binding compiler writes it; the layout has no bound views. */
public class ActivityPayWithPhonePeBinding extends ViewDataBinding {

    protected ActivityPayWithPhonePeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static ActivityPayWithPhonePeBinding bind(@NonNull View view) {
        return new ActivityPayWithPhonePeBinding(null, view, 0);
    }
}
