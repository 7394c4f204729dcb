/*
 * Binds MemberListResponse.Member items into item_chat_member rows. Selection is tracked per
 * adapter position, not per member. Each tap or long press sends the current position, the bound
 * member and a long-press flag to the single MemberClick listener; with no listener set, clicks do
 * nothing. Every selection change rebinds the whole list.
 */
package com.vallador.chat.adaptor;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallador.R;
import com.vallador.networkResponce.MemberListResponse;

import java.util.List;

/**
 * Chat partners as rows (name, detail, unread count), of which some may be selected; a tap or a
 * long press goes to the listener with the row.
 */
public class CraeteNewChatAdaptor extends RecyclerView.Adapter<CraeteNewChatAdaptor.ViewHolder> {

    public interface MemberClick {
        void onClick(int position, MemberListResponse.Member member, boolean longPress);
    }

    private final Context context;
    private List<MemberListResponse.Member> members;
    /**
     * Keys are positions, so after upDateData the marks stay on whichever rows now sit at those
     * positions.
     */
    private final SparseBooleanArray selected = new SparseBooleanArray();
    private MemberClick listener;

    public CraeteNewChatAdaptor(Context context, List<MemberListResponse.Member> members) {
        this.context = context;
        this.members = members;
    }

    public void upDateData(List<MemberListResponse.Member> members) {
        this.members = members;
        notifyDataSetChanged();
    }

    public void setUpInterface(MemberClick listener) {
        this.listener = listener;
    }

    /** Selects the row, or unselects it when it is selected; with only, every other row is unselected first. */
    public void toggleSelection(int position, boolean only) {
        // Read before the clear so that, with only set, tapping the one selected row unselects it.
        // With rows 2 and 5 selected, toggleSelection(5, true) leaves none, and toggleSelection(3,
        // true) leaves only 3.
        boolean was = selected.get(position);
        if (only) selected.clear();
        if (was) selected.delete(position); else selected.put(position, true);
        notifyDataSetChanged();
    }

    public int getSelectedItemCount() {
        // Only true entries are ever stored, because unselecting deletes the key, so size equals
        // the number of selected rows.
        return selected.size();
    }

    public void clearSelections() {
        selected.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_member, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MemberListResponse.Member member = members.get(position);
        holder.name.setText(member.getUserFullName());
        holder.detail.setText(member.getDetail());
        holder.count.setText(String.valueOf(member.getChatCount()));
        // The unread badge is hidden when the count is zero or below.
        holder.count.setVisibility(member.getChatCount() > 0 ? View.VISIBLE : View.GONE);
        // get returns false for a position that was never selected.
        holder.itemView.setActivated(selected.get(position));
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onClick(holder.getAdapterPosition(), member, false);
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (listener != null) listener.onClick(holder.getAdapterPosition(), member, true);
            // Returning true consumes the long press so the click listener does not also fire.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return members == null ? 0 : members.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name, detail, count;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_name);
            detail = view.findViewById(R.id.tv_detail);
            count = view.findViewById(R.id.tv_count);
        }
    }
}
