package com.vallador.chat.adaptor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallador.chat.ChatViewGroupActivity;
import com.vallador.networkResponce.ChatResponse;

/**
 * A group conversation's messages. Compile-only so far: the conversation issue gives it its rows.
 */
public class ChatViewGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** What a message row hands to the screen. */
    public interface ChatDelete {
        void chatClick(ChatResponse.Chat object, int position, String id);

        void chatDel(int flag, String id);

        void loadmore(int currentPage, int totalItemsCount);

        void ContactAdd(String number);

        void locationDiration(String data, String id);

        void onReplyMessageClick(int position, ChatResponse.Chat item);

        void onImageClick(String url);

        void onDocClick(String urlDoc);

        void playVideo(int i, String uri, ChatResponse.Chat item);

        void playingView(int pos);

        void onClick(int position);

        void onLongClick(int position);
    }

    private ChatResponse chatResponse;
    private ChatDelete chatDelete;

    public ChatViewGroupAdapter(ChatViewGroupActivity activity, ChatResponse chatResponse, TextView tvBlockDate) {
        this.chatResponse = chatResponse;
    }

    public void UpdateData(ChatResponse chatResponse) {
        this.chatResponse = chatResponse;
        notifyDataSetChanged();
    }

    public void setUpInterface(ChatDelete chatDelete) {
        this.chatDelete = chatDelete;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {}

    @Override
    public int getItemCount() {
        return chatResponse.getChat().size();
    }
}
