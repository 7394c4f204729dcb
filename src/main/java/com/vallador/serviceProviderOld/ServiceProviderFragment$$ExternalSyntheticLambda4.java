package com.vallador.serviceProviderOld;

import android.view.View;

/**
 * Click listener that always passes the view to one ServiceProviderSearchActivity method. target
 * must be that activity.
 */
public final /* synthetic */ class ServiceProviderFragment$$ExternalSyntheticLambda4 implements View.OnClickListener {
    public final /* synthetic */ int switching_field;
    public final /* synthetic */ Object target;

    public /* synthetic */ ServiceProviderFragment$$ExternalSyntheticLambda4(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    public final void onClick(View view) {
        switch (this.switching_field) {
            default:
                ServiceProviderSearchActivity.$r8$lambda$OK0wr_OzGVto_s12LL0gFA4AVds((ServiceProviderSearchActivity) this.target, view);
                return;
        }
    }
}
