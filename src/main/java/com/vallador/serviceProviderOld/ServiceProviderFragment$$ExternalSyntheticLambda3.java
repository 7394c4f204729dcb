package com.vallador.serviceProviderOld;

import android.widget.Toast;


/**
 * Runnable that picks its action by switching_field. target must be the type that its case
 * expects.
 */
public final /* synthetic */ class ServiceProviderFragment$$ExternalSyntheticLambda3 implements Runnable {
    public final /* synthetic */ int switching_field;
    public final /* synthetic */ Object target;

    public /* synthetic */ ServiceProviderFragment$$ExternalSyntheticLambda3(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    public final void run() {
        switch (this.switching_field) {
            // Only stops the pull-to-refresh spinner on the detail screen.
            case 1:
                ((ServiceProviderDetailActivity$3) this.target).this$0.pullToRefresh.setRefreshing(false);
                return;
            // Detail-screen failure: stops refresh and spinner, shows toolbar and root (8 is
            // View.GONE, 0 is View.VISIBLE), sets the no-data text and shows a short toast.
            case 2:
                ServiceProviderDetailActivity$4 serviceProviderDetailActivity = (ServiceProviderDetailActivity$4) this.target;
                serviceProviderDetailActivity.this$0.pullToRefresh.setRefreshing(false);
                serviceProviderDetailActivity.this$0.psBar.setVisibility(8);
                serviceProviderDetailActivity.this$0.relLayToolBar.setVisibility(0);
                serviceProviderDetailActivity.this$0.linRoot.setVisibility(0);
                ServiceProviderDetailActivity serviceProviderDetailActivity2 = serviceProviderDetailActivity.this$0;
                serviceProviderDetailActivity2.ServiceProviderDetailActivitytvNodataAvailable.setText(serviceProviderDetailActivity2.preferenceManager.getJSONKeyStringObject("no_data"));
                Toast.makeText(serviceProviderDetailActivity.this$0, "" + serviceProviderDetailActivity.this$0.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 0).show();
                return;
            // Any other value, including 0, lands here.
            default:
                ServiceProviderDetailActivity.$r8$lambda$gCsUkP5T4ZWNR_oKqfj7277cYBE((ServiceProviderDetailActivity) this.target);
                return;
        }
    }
}
