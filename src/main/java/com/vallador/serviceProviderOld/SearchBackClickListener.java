/*
 * Forwards a view click to ServiceProviderSearchActivity.goBack, passing the stored target and the
 * clicked view.
 */
package com.vallador.serviceProviderOld;

import android.view.View;

public final class SearchBackClickListener implements View.OnClickListener {
    public final int switching_field;
    public final Object target;

    public SearchBackClickListener(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    public final void onClick(View view) {
        // With only a default branch, every switching_field value leads to goBack, and a target of
        // another type fails the cast.
        switch (this.switching_field) {
            default:
                ServiceProviderSearchActivity.goBack((ServiceProviderSearchActivity) this.target, view);
                return;
        }
    }
}
