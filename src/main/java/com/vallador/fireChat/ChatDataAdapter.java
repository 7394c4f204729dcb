/*
 * Holds a list of ChatData and binds each item to an item_chat_member row. upDateData swaps in a
 * whole new list and redraws every row. onBindViewHolder compares each sender with userId to
 * decide whether the message is the member's own, and that decision gates both the seen mark and
 * the long-press listener.
 */
package com.vallador.fireChat;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallador.R;
import com.vallador.fireChat.model.ChatData;

import java.util.ArrayList;
import java.util.List;

/**
 * Firebase chat messages as rows: sender, the quoted reply and the text, and a seen mark on the
 * member's own messages. A tap opens a message's file or place; a long press on an own message
 * goes to the listener.
 */
public class ChatDataAdapter extends RecyclerView.Adapter<ChatDataAdapter.ViewHolder> {

    public interface OwnMessageLongClick {
        void onLongClick(ChatData chat);
    }

    /**
     * Compared with each message's sender id to pick out own messages. It must not be null, since
     * equals is called on it.
     */
    private final String userId;
    private final OwnMessageLongClick listener;
    /**
     * Package-visible so the group screen can read the message at a swiped position. upDateData
     * replaces it with the list it is given.
     */
    List<ChatData> chats = new ArrayList<>();

    public ChatDataAdapter(String userId, OwnMessageLongClick listener) {
        this.userId = userId;
        this.listener = listener;
    }

    public void upDateData(List<ChatData> chats) {
        this.chats = chats;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_member, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChatData chat = chats.get(position);
        boolean own = userId.equals(chat.getSenderId());
        holder.name.setText(chat.getSenderName());
        // With a reply, for example reply "Hi" and message "Ok", the row reads "↪ Hi" and then
        // "Ok" on a second line.
        holder.detail.setText(chat.getReplyMessage() == null ? chat.getMessage() : "↪ " + chat.getReplyMessage() + "\n" + chat.getMessage());
        holder.count.setText("✓✓");
        holder.count.setVisibility(own && chat.isSeen() ? View.VISIBLE : View.GONE);
        // Both listeners are set to null when they don't apply because rows are recycled. Without
        // that, a row that last showed a message with a url, or an own message, would keep its old
        // handler.
        holder.itemView.setOnClickListener(chat.getUrl() == null ? null
                : v -> v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(chat.getUrl()))));
        holder.itemView.setOnLongClickListener(own ? v -> {
            listener.onLongClick(chat);
            return true;
        } : null);
    }

    @Override
    public int getItemCount() {
        return chats.size();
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
