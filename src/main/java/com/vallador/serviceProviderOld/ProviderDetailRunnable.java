/*
 * Runs one of three main-thread actions, chosen by switching_field, and casts target to the type
 * that case expects. Case 1 stops the pull-to-refresh spinner of a DetailRefreshListener's screen,
 * case 2 shows a ProviderDetailsSubscriber's failure, and any other number calls loadDetails on a
 * ServiceProviderDetailActivity. A caller must pair each number with its target's type, or the
 * cast throws ClassCastException.
 */
package com.vallador.serviceProviderOld;

import android.view.View;
import android.widget.Toast;

public final class ProviderDetailRunnable implements Runnable {
    public final int switching_field;
    public final Object target;

    public ProviderDetailRunnable(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    public final void run() {
        switch (this.switching_field) {
            // DetailRefreshListener posts this case 2500 ms after onRefresh, so the spinner it
            // turned on stops then.
            case 1:
                ((DetailRefreshListener) this.target).this$0.pullToRefresh.setRefreshing(false);
                return;
            // Detail-screen failure: stops refresh and spinner, shows toolbar and root, sets the
            // no-data text and shows a short toast.
            case 2:
                ProviderDetailsSubscriber subscriber = (ProviderDetailsSubscriber) this.target;
                subscriber.this$0.pullToRefresh.setRefreshing(false);
                subscriber.this$0.psBar.setVisibility(View.GONE);
                subscriber.this$0.relLayToolBar.setVisibility(View.VISIBLE);
                subscriber.this$0.linRoot.setVisibility(View.VISIBLE);
                subscriber.this$0.ServiceProviderDetailActivitytvNodataAvailable.setText(subscriber.this$0.preferenceManager.getJSONKeyStringObject("no_data"));
                Toast.makeText(subscriber.this$0, "" + subscriber.this$0.preferenceManager.getJSONKeyStringObject("no_internet_connection"), Toast.LENGTH_SHORT).show();
                return;
            // Any number other than 1 or 2, such as 0, lands here, so the target must then be the
            // activity itself.
            default:
                ServiceProviderDetailActivity.loadDetails((ServiceProviderDetailActivity) this.target);
                return;
        }
    }
}
