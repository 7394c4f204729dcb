package com.vallador.serviceProviderOld;

import android.os.Handler;
import android.os.Looper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Pull to refresh of the detail screen: reloads, and stops the spinner after 2.5 s (Lambda3 case 1). */
class ServiceProviderDetailActivity$3 implements SwipeRefreshLayout.OnRefreshListener {
    public final /* synthetic */ ServiceProviderDetailActivity this$0;

    ServiceProviderDetailActivity$3(ServiceProviderDetailActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onRefresh() {
        this$0.pullToRefresh.setRefreshing(true);
        this$0.getServiceProviderDetails();
        new Handler(Looper.getMainLooper()).postDelayed(new ServiceProviderFragment$$ExternalSyntheticLambda3(this, 1), 2500);
    }
}
