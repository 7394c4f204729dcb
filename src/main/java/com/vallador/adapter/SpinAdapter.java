/*
 * Backs pickers with two parallel lists, titles and ids, where index i of both describes the same
 * entry, and shows each row with Android's one-line list item. A tap reads both lists at the row's
 * position. upDateData replaces the two lists together and redraws all rows.
 */
package com.vallador.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list to choose one entry from: each row shows a title, and a tap hands its title, id and
 * position to the AreaSingleClickListener.
 */
public class SpinAdapter extends RecyclerView.Adapter<SpinAdapter.ViewHolder> {

    public interface AreaSingleClickListener {
        void onItemClickListener(String title, String id, int position);
    }

    /**
     * ids must be at least as long as titles: the row count comes from titles, and a tap reads ids
     * at the same index.
     */
    private List<String> titles, ids;
    private AreaSingleClickListener listener;

    public SpinAdapter(List<String> titles, List<String> ids) {
        this.titles = titles;
        this.ids = ids;
    }

    public void setUpInterface(AreaSingleClickListener listener) {
        this.listener = listener;
    }

    public void upDateData(List<String> titles, List<String> ids) {
        this.titles = titles;
        this.ids = ids;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.title.setText(titles.get(position));
        // With no listener set, taps are ignored; the subclasses here set one in their
        // constructors.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClickListener(titles.get(position), ids.get(position), position);
        });
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(android.R.id.text1);
        }
    }
}
