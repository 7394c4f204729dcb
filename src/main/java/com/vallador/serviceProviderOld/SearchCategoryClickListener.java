/*
 * Handles a tap on a category in the search results' grid; ProviderReplyRunnable case 6 attaches
 * it after building the category adapter.
 */
package com.vallador.serviceProviderOld;

import android.content.Intent;

import com.vallador.networkResponce.ServiceProviderResponse;
import com.vallador.serviceProviderOld.adapter.ServiceAdapter;

import java.util.ArrayList;

/**
 * A tap on a found category: one with sub-categories opens the picker, one without the detail
 * screen. target is the search reply's ProviderSearchSubscriber.
 */
public final class SearchCategoryClickListener implements ServiceAdapter.SelectStaffClickInterFace {
    /**
     * Only the default branch exists, so every value, including the 2 the search reply passes,
     * behaves the same.
     */
    public final int switching_field;
    public final Object target;

    public SearchCategoryClickListener(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override
    public final void clickStaff(String categoryId, String categoryName, int position, ArrayList<ServiceProviderResponse.Category> getLocalServiceProviderCategory) {
        switch (this.switching_field) {
            default:
                ServiceProviderSearchActivity activity = ((ProviderSearchSubscriber) this.target).this$0;
                // The fourth argument decides: a non-empty list becomes the bottom sheet's
                // sub-category list, and an empty one opens the detail screen directly.
                if (getLocalServiceProviderCategory.size() > 0) {
                    new ServiceProviderCategoryFragment(categoryId, categoryName, getLocalServiceProviderCategory).show(activity.getSupportFragmentManager(), "Service Provider Category");
                } else {
                    // Sends 0 as serProSubID, where the bottom sheet sends the tapped
                    // sub-category's id; catId is the tapped category's id in both.
                    activity.startActivity(new Intent(activity, ServiceProviderDetailActivity.class).putExtra("catName", categoryName)
                            .putExtra("catId", categoryId).putExtra("serProSubID", "0"));
                }
        }
    }
}
