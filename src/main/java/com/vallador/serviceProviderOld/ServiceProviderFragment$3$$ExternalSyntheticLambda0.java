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
import com.google.gson.Gson;

/**
 * Runnable that handles detail, callback and search responses, chosen by switching_field. argument
 * is the raw response String or the Throwable. Values 0 and 4 fall to default.
 */
public final /* synthetic */ class ServiceProviderFragment$3$$ExternalSyntheticLambda0 implements Runnable {
    public final /* synthetic */ int switching_field;
    public final /* synthetic */ Object target;
    public final /* synthetic */ Object argument;

    public /* synthetic */ ServiceProviderFragment$3$$ExternalSyntheticLambda0(int i, Object obj, Object obj2) {
        this.switching_field = i;
        this.target = obj;
        this.argument = obj2;
    }

    public final void run() {
        switch (this.switching_field) {
            case 1:
                ServiceProviderDetailActivity$4 serviceProviderDetailActivity = (ServiceProviderDetailActivity$4) this.target;
                String str = (String) this.argument;
                // getClass() here only forces a NullPointerException when target is null.
                serviceProviderDetailActivity.getClass();
                try {
                    ServiceProviderDetailsResponse serviceProviderDetailsResponse = (ServiceProviderDetailsResponse) new Gson().fromJson(GzipUtils.decrypt(str), ServiceProviderDetailsResponse.class);
                    serviceProviderDetailActivity.this$0.pullToRefresh.setRefreshing(false);
                    if (serviceProviderDetailsResponse.getStatus().equalsIgnoreCase("200")) {
                        ServiceProviderDetailActivity serviceProviderDetailActivity2 = serviceProviderDetailActivity.this$0;
                        serviceProviderDetailActivity2.recyclerServiceProvider.setLayoutManager(new LinearLayoutManager(serviceProviderDetailActivity2));
                        serviceProviderDetailActivity.this$0.psBar.setVisibility(8);
                        serviceProviderDetailActivity.this$0.linRoot.setVisibility(0);
                        // With no slider the plain toolbar is shown; with slider items it is
                        // swapped for the slider toolbar.
                        if (serviceProviderDetailsResponse.getSlider() == null || serviceProviderDetailsResponse.getSlider().size() <= 0) {
                            serviceProviderDetailActivity.this$0.relLayToolBar.setVisibility(0);
                            serviceProviderDetailActivity.this$0.relLayViewpagerToolbar.setVisibility(8);
                        } else {
                            serviceProviderDetailActivity.this$0.relLayToolBar.setVisibility(8);
                            serviceProviderDetailActivity.this$0.relLayViewpagerToolbar.setVisibility(0);
                            serviceProviderDetailActivity.this$0.setSlider(serviceProviderDetailsResponse);
                        }
                        serviceProviderDetailActivity.this$0.relLayCallBack.setVisibility(0);
                        serviceProviderDetailActivity.this$0.recyclerServiceProvider.setVisibility(0);
                        serviceProviderDetailActivity.this$0.linLayNoData.setVisibility(8);
                        serviceProviderDetailActivity.this$0.relativeSearchCart.setVisibility(0);
                        serviceProviderDetailActivity.this$0.localServiceProviders = serviceProviderDetailsResponse.getLocalServiceProvider();
                        ServiceProviderDetailActivity serviceProviderDetailActivity3 = serviceProviderDetailActivity.this$0;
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
                        serviceProviderDetailActivity.this$0.serviceProviderDetailAdapter.setUpListner(new ServiceProviderDetailActivity$4$1(serviceProviderDetailActivity));
                    } else {
                        // A non-200 status shows the toolbar and the no-data message, hides the
                        // list and the callback bar, and returns early.
                        serviceProviderDetailActivity.this$0.relLayToolBar.setVisibility(0);
                        serviceProviderDetailActivity.this$0.linRoot.setVisibility(0);
                        serviceProviderDetailActivity.this$0.relLayCallBack.setVisibility(8);
                        serviceProviderDetailActivity.this$0.psBar.setVisibility(8);
                        serviceProviderDetailActivity.this$0.recyclerServiceProvider.setVisibility(8);
                        serviceProviderDetailActivity.this$0.linLayNoData.setVisibility(0);
                        ServiceProviderDetailActivity serviceProviderDetailActivity5 = serviceProviderDetailActivity.this$0;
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
                ServiceProviderDetailActivity$5 serviceProviderDetailActivity6 = (ServiceProviderDetailActivity$5) this.target;
                String str2 = (String) this.argument;
                serviceProviderDetailActivity6.getClass();
                try {
                    CommonResponse commonResponse = (CommonResponse) new Gson().fromJson(GzipUtils.decrypt(str2), CommonResponse.class);
                    serviceProviderDetailActivity6.this$0.tools.stopLoading();
                    // Unlike the other branches, this status check is case-sensitive.
                    if (commonResponse.getStatus().equals("200")) {
                        Tools.toast(serviceProviderDetailActivity6.this$0, commonResponse.getMessage(), 2);
                        return;
                    } else {
                        Tools.toast(serviceProviderDetailActivity6.this$0, commonResponse.getMessage(), 1);
                        return;
                    }
                } catch (Exception e2) {
                    serviceProviderDetailActivity6.onError(e2);
                    return;
                }
            case 3:
                ServiceProviderDetailActivity$5 serviceProviderDetailActivity7 = (ServiceProviderDetailActivity$5) this.target;
                // For case 3, argument holds the failure Throwable. Its raw message is shown as
                // the toast.
                Throwable th = (Throwable) this.argument;
                serviceProviderDetailActivity7.this$0.tools.stopLoading();
                serviceProviderDetailActivity7.this$0.psBar.setVisibility(8);
                Toast.makeText(serviceProviderDetailActivity7.this$0, th.getMessage(), 0).show();
                return;
            case 5:
                ServiceProviderSearchActivity$5 serviceProviderSearchActivity$5 = (ServiceProviderSearchActivity$5) this.target;
                Throwable th2 = (Throwable) this.argument;
                // The search error path always ends in the no-data view with both lists hidden.
                serviceProviderSearchActivity$5.this$0.swipeSearchSP.setVisibility(0);
                serviceProviderSearchActivity$5.this$0.ServiceProviderDetailActivitylinLayNoData.setVisibility(8);
                serviceProviderSearchActivity$5.this$0.swipeSearchSP.setRefreshing(false);
                serviceProviderSearchActivity$5.this$0.linLayNoData.setVisibility(0);
                serviceProviderSearchActivity$5.this$0.ps_classified.setVisibility(8);
                serviceProviderSearchActivity$5.this$0.rvCategory.setVisibility(8);
                serviceProviderSearchActivity$5.this$0.rvSearchedList.setVisibility(8);
                Log.d("error", "onError: " + th2.getMessage());
                return;
            case 6:
                ServiceProviderSearchActivity$5 serviceProviderSearchActivity2 = (ServiceProviderSearchActivity$5) this.target;
                String str3 = (String) this.argument;
                serviceProviderSearchActivity2.getClass();
                try {
                    ServiceProviderSearchResponse serviceProviderSearchResponse = (ServiceProviderSearchResponse) new Gson().fromJson(GzipUtils.decrypt(str3), ServiceProviderSearchResponse.class);
                    serviceProviderSearchActivity2.this$0.swipeSearchSP.setVisibility(0);
                    serviceProviderSearchActivity2.this$0.ServiceProviderDetailActivitylinLayNoData.setVisibility(8);
                    serviceProviderSearchActivity2.this$0.swipeSearchSP.setRefreshing(false);
                    // A 200 reply is also treated as no data when the search box is blank by the
                    // time it arrives. This keeps a late reply from filling a cleared search.
                    if (!serviceProviderSearchResponse.getStatus().equalsIgnoreCase("200") || serviceProviderSearchActivity2.this$0.edtClassifiedSearch.getText().toString().trim().equalsIgnoreCase("")) {
                        serviceProviderSearchActivity2.this$0.linLayNoData.setVisibility(0);
                        serviceProviderSearchActivity2.this$0.ps_classified.setVisibility(8);
                        serviceProviderSearchActivity2.this$0.rvCategory.setVisibility(8);
                        serviceProviderSearchActivity2.this$0.rvSearchedList.setVisibility(8);
                    } else {
                        // Both adapters are rebuilt on every reply, not updated in place.
                        if (serviceProviderSearchResponse.getLocalServiceProviderCategory() != null && !serviceProviderSearchResponse.getLocalServiceProviderCategory().isEmpty()) {
                            serviceProviderSearchActivity2.this$0.rvCategory.setVisibility(0);
                            serviceProviderSearchActivity2.this$0.linLayNoData.setVisibility(8);
                            serviceProviderSearchActivity2.this$0.ps_classified.setVisibility(8);
                            ServiceProviderSearchActivity serviceProviderSearchActivity3 = serviceProviderSearchActivity2.this$0;
                            serviceProviderSearchActivity3.serviceProviderSearchAdapter = new ServiceProviderSearchAdapter(serviceProviderSearchActivity3, serviceProviderSearchResponse.getLocalServiceProviderCategory());
                            serviceProviderSearchActivity2.this$0.rvCategory.setHasFixedSize(true);
                            ServiceProviderSearchActivity serviceProviderSearchActivity4 = serviceProviderSearchActivity2.this$0;
                            serviceProviderSearchActivity4.rvCategory.setLayoutManager(new GridLayoutManager(serviceProviderSearchActivity4, 2));
                            ServiceProviderSearchActivity serviceProviderSearchActivity5 = serviceProviderSearchActivity2.this$0;
                            serviceProviderSearchActivity5.rvCategory.setAdapter(serviceProviderSearchActivity5.serviceProviderSearchAdapter);
                            serviceProviderSearchActivity2.this$0.serviceProviderSearchAdapter.setUpListner(new ServiceProviderSearchActivity$$ExternalSyntheticLambda0(serviceProviderSearchActivity2, 2));
                        }
                        // This block runs after the category block. When no providers come back it
                        // hides rvCategory too, so categories alone are never shown.
                        if (serviceProviderSearchResponse.getLocalServiceProvider() == null || serviceProviderSearchResponse.getLocalServiceProvider().size() <= 0) {
                            serviceProviderSearchActivity2.this$0.rvSearchedList.setVisibility(8);
                            serviceProviderSearchActivity2.this$0.rvCategory.setVisibility(8);
                            serviceProviderSearchActivity2.this$0.linLayNoData.setVisibility(0);
                            serviceProviderSearchActivity2.this$0.ps_classified.setVisibility(8);
                        } else {
                            serviceProviderSearchActivity2.this$0.rvSearchedList.setVisibility(0);
                            serviceProviderSearchActivity2.this$0.linLayNoData.setVisibility(8);
                            serviceProviderSearchActivity2.this$0.ps_classified.setVisibility(8);
                            serviceProviderSearchActivity2.this$0.localServiceProviders = serviceProviderSearchResponse.getLocalServiceProvider();
                            ServiceProviderSearchActivity serviceProviderSearchActivity6 = serviceProviderSearchActivity2.this$0;
                            serviceProviderSearchActivity6.serviceProviderSearchDetailAdapter = new ServiceProviderSearchDetailAdapter(serviceProviderSearchActivity6, serviceProviderSearchResponse.getLocalServiceProvider());
                            serviceProviderSearchActivity2.this$0.rvSearchedList.setHasFixedSize(true);
                            ServiceProviderSearchActivity serviceProviderSearchActivity7 = serviceProviderSearchActivity2.this$0;
                            serviceProviderSearchActivity7.rvSearchedList.setLayoutManager(new LinearLayoutManager(serviceProviderSearchActivity7));
                            ServiceProviderSearchActivity serviceProviderSearchActivity8 = serviceProviderSearchActivity2.this$0;
                            serviceProviderSearchActivity8.rvSearchedList.setAdapter(serviceProviderSearchActivity8.serviceProviderSearchDetailAdapter);
                            serviceProviderSearchActivity2.this$0.serviceProviderSearchDetailAdapter.setUpListner(new ServiceProviderSearchActivity$5$1(serviceProviderSearchActivity2));
                        }
                    }
                    return;
                } catch (Exception e3) {
                    serviceProviderSearchActivity2.onError(e3);
                    return;
                }
            // Any other value, including 0 and 4, calls a ServiceProviderCategoryFragment method
            // with target and argument as two Views.
            default:
                ServiceProviderCategoryFragment.$r8$lambda$Ir7UjeoJfTU0RhsB66f_DFG_n6I((View) this.target, (View) this.argument);
                return;
        }
    }
}
