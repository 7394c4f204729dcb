/*
 * Lists service providers as text rows and reports a tapped provider through
 * ServiceProviderClickInterFace. The public constructor takes a reply and the protected one takes
 * a list, which the search subclass uses. UpdateData swaps in a new reply's list and redraws every
 * row.
 */
package com.vallador.serviceProviderOld.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallador.R;
import com.vallador.networkResponce.ServiceProviderDetailsResponse;

import java.util.List;

/** Service providers as rows: name, address and mobile number. */
public class ServiceProviderDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ServiceProviderClickInterFace {
        void clickProvider(ServiceProviderDetailsResponse.LocalServiceProvider localServiceProvider);
    }

    private final Context context;
    private List<ServiceProviderDetailsResponse.LocalServiceProvider> providers;
    private ServiceProviderClickInterFace serviceProviderClickInterFace;

    public ServiceProviderDetailAdapter(Context context, ServiceProviderDetailsResponse response) {
        this(context, response.getLocalServiceProvider());
    }

    /**
     * The list is kept as given, so later changes to it show up after the next notify.
     */
    protected ServiceProviderDetailAdapter(Context context, List<ServiceProviderDetailsResponse.LocalServiceProvider> providers) {
        this.context = context;
        this.providers = providers;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void UpdateData(ServiceProviderDetailsResponse response) {
        providers = response.getLocalServiceProvider();
        notifyDataSetChanged();
    }

    public void setUpListner(ServiceProviderClickInterFace serviceProviderClickInterFace) {
        this.serviceProviderClickInterFace = serviceProviderClickInterFace;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_service_provider, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ServiceProviderDetailsResponse.LocalServiceProvider provider = providers.get(position);
        ((TextView) holder.itemView).setText(provider.getServiceProviderName() + "\n" + provider.getServiceProviderAddress()
                + "\n" + provider.getServiceProviderMobile());
        holder.itemView.setOnClickListener(v -> {
            // The listener is read at tap time, so setUpListner may come after rows are bound; the
            // provider is the one bound to this row.
            if (serviceProviderClickInterFace != null) serviceProviderClickInterFace.clickProvider(provider);
        });
    }

    @Override
    public int getItemCount() {
        // A null provider list from the reply throws NullPointerException here.
        return providers.size();
    }
}
