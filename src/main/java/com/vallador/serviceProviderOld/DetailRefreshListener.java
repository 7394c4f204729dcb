package com.vallador.serviceProviderOld;

import android.os.Handler;
import android.os.Looper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Pull to refresh of the detail screen: reloads, and stops the spinner after 2.5 s (ProviderDetailRunnable case 1). */
class DetailRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ServiceProviderDetailActivity this$0;

    DetailRefreshListener(ServiceProviderDetailActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onRefresh() {
        this$0.pullToRefresh.setRefreshing(true);
        this$0.getServiceProviderDetails();
        new Handler(Looper.getMainLooper()).postDelayed(new ProviderDetailRunnable(this, 1), 2500);
    }
}
