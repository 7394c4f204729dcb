/*
 * Applies on the main thread the screen changes for three requests' replies (provider details, a
 * call-back request and a search) and sets a bottom sheet's peek height. Each subscriber posts an
 * instance with its own case number and itself as target. The detail, call-back and search cases
 * decrypt the raw String with GzipUtils, parse it with Gson and change the views of the
 * subscriber's activity. A failure in those cases is passed back into that subscriber's onError,
 * which posts the subscriber's failure case, so each request's errors end in one handler.
 */
package com.vallador.serviceProviderOld;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.vallador.networkResponce.CommonResponse;
import com.vallador.networkResponce.ServiceProviderDetailsResponse;
import com.vallador.networkResponce.ServiceProviderSearchResponse;
import com.vallador.serviceProviderOld.adapter.ServiceProviderDetailAdapter;
import com.vallador.serviceProviderOld.adapter.ServiceProviderSearchAdapter;
import com.vallador.serviceProviderOld.adapter.ServiceProviderSearchDetailAdapter;
import com.vallador.utils.GzipUtils;
import com.vallador.utils.Tools;
import com.vallador.utils.VariableBag;
import com.google.gson.Gson;

/**
 * Runnable that handles detail, callback and search responses, chosen by switching_field. argument
 * is the raw response String or the Throwable. Values 0 and 4 fall to default.
 */
public final class ProviderReplyRunnable implements Runnable {
    /**
     * Fixed at construction: 1 detail reply, 2 call-back reply, 3 call-back failure, 5 search
     * failure, 6 search reply.
     */
    public final int switching_field;
    /**
     * Cast to the type its case expects: a subscriber for cases 1, 2, 3, 5 and 6, a View for
     * default; any other type throws ClassCastException when run.
     */
    public final Object target;
    /**
     * For the default case this is the sheet View, the content view's parent.
     */
    public final Object argument;

    /**
     * Parameter order is case, target, argument, unlike ProviderDetailRunnable, which takes the
     * target first.
     */
    public ProviderReplyRunnable(int i, Object obj, Object obj2) {
        this.switching_field = i;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * Must run on the main thread because every case touches views. Each case ends in a return, so
     * no case falls through into the next.
     */
    public final void run() {
        switch (this.switching_field) {
            case 1:
                // Detail reply; the subscriber's this$0 is the ServiceProviderDetailActivity
                // holding every view changed below.
                ProviderDetailsSubscriber serviceProviderDetailActivity = (ProviderDetailsSubscriber) this.target;
                String str = (String) this.argument;
                // getClass() here only forces a NullPointerException when target is null.
                serviceProviderDetailActivity.getClass();
                try {
                    // Decrypt comes before parse; an exception from either, or from a null status
                    // below, reaches the catch before any view has changed.
                    ServiceProviderDetailsResponse serviceProviderDetailsResponse = new Gson().fromJson(GzipUtils.decrypt(str), ServiceProviderDetailsResponse.class);
                    // Stopped on every parsed reply, before the status is checked.
                    serviceProviderDetailActivity.this$0.pullToRefresh.setRefreshing(false);
                    // Only a status of exactly the text 200 counts as success; digits have no
                    // case, so ignoring case changes nothing here.
                    if (serviceProviderDetailsResponse.getStatus().equalsIgnoreCase("200")) {
                        ServiceProviderDetailActivity serviceProviderDetailActivity2 = serviceProviderDetailActivity.this$0;
                        // A new LinearLayoutManager replaces the previous one on every successful
                        // reply.
                        serviceProviderDetailActivity2.recyclerServiceProvider.setLayoutManager(new LinearLayoutManager(serviceProviderDetailActivity2));
                        serviceProviderDetailActivity.this$0.psBar.setVisibility(View.GONE);
                        serviceProviderDetailActivity.this$0.linRoot.setVisibility(View.VISIBLE);
                        // With no slider the plain toolbar is shown; with slider items it is
                        // swapped for the slider toolbar.
                        if (serviceProviderDetailsResponse.getSlider() == null || serviceProviderDetailsResponse.getSlider().size() <= 0) {
                            serviceProviderDetailActivity.this$0.relLayToolBar.setVisibility(View.VISIBLE);
                            serviceProviderDetailActivity.this$0.relLayViewpagerToolbar.setVisibility(View.GONE);
                        } else {
                            serviceProviderDetailActivity.this$0.relLayToolBar.setVisibility(View.GONE);
                            serviceProviderDetailActivity.this$0.relLayViewpagerToolbar.setVisibility(View.VISIBLE);
                            // setSlider runs only when the reply has at least one slider item.
                            serviceProviderDetailActivity.this$0.setSlider(serviceProviderDetailsResponse);
                        }
                        serviceProviderDetailActivity.this$0.relLayCallBack.setVisibility(View.VISIBLE);
                        serviceProviderDetailActivity.this$0.recyclerServiceProvider.setVisibility(View.VISIBLE);
                        serviceProviderDetailActivity.this$0.linLayNoData.setVisibility(View.GONE);
                        serviceProviderDetailActivity.this$0.relativeSearchCart.setVisibility(View.VISIBLE);
                        // Replaced, not appended, on each successful reply.
                        serviceProviderDetailActivity.this$0.localServiceProviders = serviceProviderDetailsResponse.getLocalServiceProvider();
                        ServiceProviderDetailActivity serviceProviderDetailActivity3 = serviceProviderDetailActivity.this$0;
                        // Read before the null check: on the first successful reply it is null, so
                        // the else branch builds and attaches the adapter.
                        ServiceProviderDetailAdapter serviceProviderDetailAdapter = serviceProviderDetailActivity3.serviceProviderDetailAdapter;
                        // The existing adapter is refreshed in place so the list is not rebuilt.
                        // The listener is attached again either way.
                        if (serviceProviderDetailAdapter != null) {
                            serviceProviderDetailAdapter.UpdateData(serviceProviderDetailsResponse);
                        } else {
                            serviceProviderDetailActivity3.serviceProviderDetailAdapter = new ServiceProviderDetailAdapter(serviceProviderDetailActivity3, serviceProviderDetailsResponse);
                            ServiceProviderDetailActivity serviceProviderDetailActivity4 = serviceProviderDetailActivity.this$0;
                            serviceProviderDetailActivity4.recyclerServiceProvider.setAdapter(serviceProviderDetailActivity4.serviceProviderDetailAdapter);
                        }
                        // Reads the activity's field after the branch, so it reaches either the
                        // new adapter or the reused one; the listener gets this subscriber,
                        // through which it reaches the activity to dial.
                        serviceProviderDetailActivity.this$0.serviceProviderDetailAdapter.setUpListner(new DetailDialListener(serviceProviderDetailActivity));
                    } else {
                        // A non-200 status shows the toolbar and the no-data message, hides the
                        // list and the callback bar, and returns early.
                        serviceProviderDetailActivity.this$0.relLayToolBar.setVisibility(View.VISIBLE);
                        serviceProviderDetailActivity.this$0.linRoot.setVisibility(View.VISIBLE);
                        serviceProviderDetailActivity.this$0.relLayCallBack.setVisibility(View.GONE);
                        serviceProviderDetailActivity.this$0.psBar.setVisibility(View.GONE);
                        serviceProviderDetailActivity.this$0.recyclerServiceProvider.setVisibility(View.GONE);
                        serviceProviderDetailActivity.this$0.linLayNoData.setVisibility(View.VISIBLE);
                        ServiceProviderDetailActivity serviceProviderDetailActivity5 = serviceProviderDetailActivity.this$0;
                        // The text comes from the stored language JSON under the key no_data, the
                        // same key the failure case of ProviderDetailRunnable uses.
                        serviceProviderDetailActivity5.ServiceProviderDetailActivitytvNodataAvailable.setText(serviceProviderDetailActivity5.preferenceManager.getJSONKeyStringObject("no_data"));
                        return;
                    }
                    return;
                } catch (Exception e) {
                    // A decrypt or parse failure takes the screen's failure path.
                    serviceProviderDetailActivity.onError(e);
                    return;
                }
            case 2:
                // Call-back reply; target is the subscriber for the call-back request.
                CallBackSubscriber callBack = (CallBackSubscriber) this.target;
                String str2 = (String) this.argument;
                callBack.getClass();
                try {
                    CommonResponse commonResponse = new Gson().fromJson(GzipUtils.decrypt(str2), CommonResponse.class);
                    // Loading stops here only once parsing succeeds; after a failure, case 3 stops
                    // it instead.
                    callBack.this$0.tools.stopLoading();
                    // Unlike the other branches, this status check is case-sensitive.
                    if (commonResponse.getStatus().equals("200")) {
                        // Both outcomes show the server's own message; only the toast style,
                        // SUCCESS or ERROR, differs.
                        Tools.toast(callBack.this$0, commonResponse.getMessage(), VariableBag.SUCCESS);
                        return;
                    } else {
                        Tools.toast(callBack.this$0, commonResponse.getMessage(), VariableBag.ERROR);
                        return;
                    }
                } catch (Exception e2) {
                    // This already runs on the main thread, so runOnUiThread inside onError runs
                    // case 3 at once, before this case returns.
                    callBack.onError(e2);
                    return;
                }
            case 3:
                // Reached from the subscriber's onError, for a network failure or a failed parse
                // in case 2.
                CallBackSubscriber failedCallBack = (CallBackSubscriber) this.target;
                // For case 3, argument holds the failure Throwable. Its raw message is shown as
                // the toast.
                Throwable th = (Throwable) this.argument;
                // Stops the loader and hides psBar on every call-back failure.
                failedCallBack.this$0.tools.stopLoading();
                failedCallBack.this$0.psBar.setVisibility(View.GONE);
                Toast.makeText(failedCallBack.this$0, th.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            case 5:
                // Search failure, from the network or from a failed parse in case 6; the
                // subscriber's this$0 is the ServiceProviderSearchActivity.
                ProviderSearchSubscriber failedSearch = (ProviderSearchSubscriber) this.target;
                Throwable th2 = (Throwable) this.argument;
                // The search error path always ends in the no-data view with both lists hidden.
                failedSearch.this$0.swipeSearchSP.setVisibility(View.VISIBLE);
                failedSearch.this$0.ServiceProviderDetailActivitylinLayNoData.setVisibility(View.GONE);
                // The swipe layout stays visible with only its spinner stopped, so the user can
                // pull again.
                failedSearch.this$0.swipeSearchSP.setRefreshing(false);
                failedSearch.this$0.linLayNoData.setVisibility(View.VISIBLE);
                failedSearch.this$0.ps_classified.setVisibility(View.GONE);
                failedSearch.this$0.rvCategory.setVisibility(View.GONE);
                failedSearch.this$0.rvSearchedList.setVisibility(View.GONE);
                // Only logged; unlike case 3, no toast is shown.
                Log.d("error", "onError: " + th2.getMessage());
                return;
            case 6:
                // Search reply; target is the search subscriber.
                ProviderSearchSubscriber serviceProviderSearchActivity2 = (ProviderSearchSubscriber) this.target;
                String str3 = (String) this.argument;
                serviceProviderSearchActivity2.getClass();
                try {
                    ServiceProviderSearchResponse serviceProviderSearchResponse = new Gson().fromJson(GzipUtils.decrypt(str3), ServiceProviderSearchResponse.class);
                    // These three lines run for any parsed reply, before the status and search
                    // text are checked.
                    serviceProviderSearchActivity2.this$0.swipeSearchSP.setVisibility(View.VISIBLE);
                    serviceProviderSearchActivity2.this$0.ServiceProviderDetailActivitylinLayNoData.setVisibility(View.GONE);
                    serviceProviderSearchActivity2.this$0.swipeSearchSP.setRefreshing(false);
                    // A 200 reply is also treated as no data when the search box is blank by the
                    // time it arrives. This keeps a late reply from filling a cleared search.
                    if (!serviceProviderSearchResponse.getStatus().equalsIgnoreCase("200") || serviceProviderSearchActivity2.this$0.edtClassifiedSearch.getText().toString().trim().equalsIgnoreCase("")) {
                        // Example: status 200 while the box holds only spaces; trim gives an empty
                        // text, so this branch runs and neither list shows.
                        serviceProviderSearchActivity2.this$0.linLayNoData.setVisibility(View.VISIBLE);
                        serviceProviderSearchActivity2.this$0.ps_classified.setVisibility(View.GONE);
                        serviceProviderSearchActivity2.this$0.rvCategory.setVisibility(View.GONE);
                        serviceProviderSearchActivity2.this$0.rvSearchedList.setVisibility(View.GONE);
                    } else {
                        // Both adapters are rebuilt on every reply, not updated in place.
                        if (serviceProviderSearchResponse.getLocalServiceProviderCategory() != null && !serviceProviderSearchResponse.getLocalServiceProviderCategory().isEmpty()) {
                            // Reached only with at least one category in the reply.
                            serviceProviderSearchActivity2.this$0.rvCategory.setVisibility(View.VISIBLE);
                            serviceProviderSearchActivity2.this$0.linLayNoData.setVisibility(View.GONE);
                            serviceProviderSearchActivity2.this$0.ps_classified.setVisibility(View.GONE);
                            ServiceProviderSearchActivity serviceProviderSearchActivity3 = serviceProviderSearchActivity2.this$0;
                            // A new adapter on each reply; categories show in a grid of two
                            // columns.
                            serviceProviderSearchActivity3.serviceProviderSearchAdapter = new ServiceProviderSearchAdapter(serviceProviderSearchActivity3, serviceProviderSearchResponse.getLocalServiceProviderCategory());
                            serviceProviderSearchActivity2.this$0.rvCategory.setHasFixedSize(true);
                            ServiceProviderSearchActivity serviceProviderSearchActivity4 = serviceProviderSearchActivity2.this$0;
                            serviceProviderSearchActivity4.rvCategory.setLayoutManager(new GridLayoutManager(serviceProviderSearchActivity4, 2));
                            ServiceProviderSearchActivity serviceProviderSearchActivity5 = serviceProviderSearchActivity2.this$0;
                            serviceProviderSearchActivity5.rvCategory.setAdapter(serviceProviderSearchActivity5.serviceProviderSearchAdapter);
                            // Case number 2 reaches only SearchCategoryClickListener's default
                            // branch, which uses this subscriber to reach the search activity.
                            serviceProviderSearchActivity2.this$0.serviceProviderSearchAdapter.setUpListner(new SearchCategoryClickListener(serviceProviderSearchActivity2, 2));
                        }
                        // This block runs after the category block. When no providers come back it
                        // hides rvCategory too, so categories alone are never shown.
                        if (serviceProviderSearchResponse.getLocalServiceProvider() == null || serviceProviderSearchResponse.getLocalServiceProvider().size() <= 0) {
                            serviceProviderSearchActivity2.this$0.rvSearchedList.setVisibility(View.GONE);
                            serviceProviderSearchActivity2.this$0.rvCategory.setVisibility(View.GONE);
                            serviceProviderSearchActivity2.this$0.linLayNoData.setVisibility(View.VISIBLE);
                            serviceProviderSearchActivity2.this$0.ps_classified.setVisibility(View.GONE);
                        } else {
                            serviceProviderSearchActivity2.this$0.rvSearchedList.setVisibility(View.VISIBLE);
                            serviceProviderSearchActivity2.this$0.linLayNoData.setVisibility(View.GONE);
                            serviceProviderSearchActivity2.this$0.ps_classified.setVisibility(View.GONE);
                            // Replaced on each reply that has providers.
                            serviceProviderSearchActivity2.this$0.localServiceProviders = serviceProviderSearchResponse.getLocalServiceProvider();
                            ServiceProviderSearchActivity serviceProviderSearchActivity6 = serviceProviderSearchActivity2.this$0;
                            serviceProviderSearchActivity6.serviceProviderSearchDetailAdapter = new ServiceProviderSearchDetailAdapter(serviceProviderSearchActivity6, serviceProviderSearchResponse.getLocalServiceProvider());
                            serviceProviderSearchActivity2.this$0.rvSearchedList.setHasFixedSize(true);
                            ServiceProviderSearchActivity serviceProviderSearchActivity7 = serviceProviderSearchActivity2.this$0;
                            serviceProviderSearchActivity7.rvSearchedList.setLayoutManager(new LinearLayoutManager(serviceProviderSearchActivity7));
                            ServiceProviderSearchActivity serviceProviderSearchActivity8 = serviceProviderSearchActivity2.this$0;
                            serviceProviderSearchActivity8.rvSearchedList.setAdapter(serviceProviderSearchActivity8.serviceProviderSearchDetailAdapter);
                            // Taps on a found provider dial through SearchDialListener, which
                            // reaches the activity through this subscriber.
                            serviceProviderSearchActivity2.this$0.serviceProviderSearchDetailAdapter.setUpListner(new SearchDialListener(serviceProviderSearchActivity2));
                        }
                    }
                    return;
                } catch (Exception e3) {
                    // As in case 2, this runs case 5 at once on the main thread, ending in the
                    // no-data view.
                    serviceProviderSearchActivity2.onError(e3);
                    return;
                }
            // Any other value, including 0 and 4, calls a ServiceProviderCategoryFragment method
            // with target and argument as two Views.
            default:
                // Posted by ServiceProviderCategoryFragment.onViewCreated with case 0, its view as
                // target and that view's parent as argument.
                ServiceProviderCategoryFragment.peekToContent((View) this.target, (View) this.argument);
                return;
        }
    }
}
