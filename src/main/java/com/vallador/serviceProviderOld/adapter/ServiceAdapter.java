/*
 * Lists service provider categories and filters them by name. allCategories holds the full set
 * from the constructor or UpdateData, and categories holds what the rows show. search rebuilds
 * only categories from allCategories, so each search starts from the full set. A tap reports its
 * category through SelectStaffClickInterFace.
 */
package com.vallador.serviceProviderOld.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallador.R;
import com.vallador.networkResponce.ServiceProviderResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Service provider categories as tiles; search keeps those whose name holds the text. */
@SuppressLint("NotifyDataSetChanged")
public class ServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface SelectStaffClickInterFace {
        /**
         * Gets the category id and name, its adapter position at tap time and the category's own
         * sub-list.
         */
        void clickStaff(String categoryId, String categoryName, int position, ArrayList<ServiceProviderResponse.Category> getLocalServiceProviderCategory);
    }

    private final Context context;
    private List<ServiceProviderResponse.Category> allCategories;
    /**
     * Same list object as allCategories until the first search gives it a new ArrayList.
     */
    private List<ServiceProviderResponse.Category> categories;
    private SelectStaffClickInterFace selectStaffClickInterFace;

    public ServiceAdapter(Context context, List<ServiceProviderResponse.Category> categories) {
        this.context = context;
        this.allCategories = categories;
        this.categories = categories;
    }

    public void UpdateData(ServiceProviderResponse response) {
        // Replaces both lists, which drops any active filter until search runs again.
        allCategories = categories = response.getLocalServiceProvider();
        notifyDataSetChanged();
    }

    public void setUpListner(SelectStaffClickInterFace selectStaffClickInterFace) {
        this.selectStaffClickInterFace = selectStaffClickInterFace;
    }

    /** Shows linLayNoData in place of the list when no category name holds text. */
    public void search(CharSequence text, LinearLayout linLayNoData, RecyclerView recyclerView) {
        // Both sides are lowercased with Locale.ROOT, so "Plu" matches "Plumber"; empty or
        // space-only text matches every name, as any string contains the empty string; a null
        // category name throws NullPointerException.
        String key = text.toString().trim().toLowerCase(Locale.ROOT);
        categories = new ArrayList<>();
        for (ServiceProviderResponse.Category category : allCategories) {
            if (category.getCategoryName().toLowerCase(Locale.ROOT).contains(key)) categories.add(category);
        }
        notifyDataSetChanged();
        // The empty view and the list swap visibility, so exactly one of them shows after each
        // search.
        linLayNoData.setVisibility(categories.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(categories.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_service_category, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ServiceProviderResponse.Category category = categories.get(position);
        ((TextView) holder.itemView).setText(category.getCategoryName());
        holder.itemView.setOnClickListener(v -> {
            if (selectStaffClickInterFace != null) {
                // The position is read at tap time, so it reflects the current list, or -1
                // (NO_POSITION) while a change is pending.
                selectStaffClickInterFace.clickStaff(category.getCategoryId(), category.getCategoryName(), holder.getAdapterPosition(), category.getLocalServiceProviderCategory());
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
