package com.vallador.payment;

import com.vallador.utils.Tools;
import com.vallador.utils.VariableBag;

/**
 * Runnable posted when a name (id 2, NameSaveSubscriber) or GST (other ids, GstSaveSubscriber) change
 * fails to reach the server: the dialog stays open.
 */
public final class DetailsFailureRunnable implements Runnable {
    public final int $r8$classId;
    public final Object f$0;

    public DetailsFailureRunnable(Object obj, int i2) {
        this.$r8$classId = i2;
        this.f$0 = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PaymentFetchDataActivity activity = this.$r8$classId == 2
                ? ((NameSaveSubscriber) this.f$0).activity : ((GstSaveSubscriber) this.f$0).activity;
        Tools.toast(activity, "Something went wrong, please try again", VariableBag.ERROR);
    }
}
