/*
 * Binds ChatResponse.Chat items into item_chat_message rows and sends every tap back through the
 * ChatDelete callback given to setUpInterface. That callback must be set before any row is tapped.
 * A row counts as one's own when its sender id equals the registered user id, which the
 * constructor reads once. The message type, turned into text, chooses both the label that shown
 * writes and the action that open takes. UpdateData replaces the whole list and rebinds every row.
 */
package com.vallador.chat.adaptor;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallador.R;
import com.vallador.chat.ChatViewGroupActivity;
import com.vallador.networkResponce.ChatResponse;
import com.vallador.utils.PreferenceManager;
import com.vallador.utils.Tools;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A conversation's messages: one's own at the end, others' at the start (with the sender's name in
 * a group), the quoted message of a reply and a delete button on one's own. A tap on a message's
 * text opens its attachment; a row tap or long press goes to the screen for selection.
 */
public class ChatViewGroupAdapter extends RecyclerView.Adapter<ChatViewGroupAdapter.ViewHolder> {

    /**
     * getMsgType passes through String.valueOf before each switch, so a type of 3 matches
     * TYPE_VIDEO. Any value not listed here, TYPE_TEXT included, falls to the plain-text default.
     */
    public static final String TYPE_TEXT = "0", TYPE_IMAGE = "1", TYPE_DOC = "2", TYPE_VIDEO = "3", TYPE_LOCATION = "4", TYPE_CONTACT = "5";

    /** What a message row hands to the screen. */
    public interface ChatDelete {
        /**
         * Called when the sender name is tapped, with the chat, its position at tap time and the
         * sender id.
         */
        void chatClick(ChatResponse.Chat object, int position, String id);

        /**
         * Receives the row position as flag, together with the chat id, when the delete button is
         * tapped.
         */
        void chatDel(int flag, String id);

        void loadmore(int currentPage, int totalItemsCount);

        void ContactAdd(String number);

        void locationDiration(String data, String id);

        void onReplyMessageClick(int position, ChatResponse.Chat item);

        void onImageClick(String url);

        void onDocClick(String urlDoc);

        /**
         * Called on the UI thread once the video's local copy exists, with that file's path.
         */
        void playVideo(int i, String uri, ChatResponse.Chat item);

        void playingView(int pos);

        /**
         * A row tap, and also the fallback when the text of a plain message is tapped.
         */
        void onClick(int position);

        void onLongClick(int position);
    }

    private final Activity activity;
    /**
     * Optional floating date label. When it is null, onBindViewHolder leaves it alone.
     */
    private final TextView tvBlockDate;
    /**
     * Compared with getMsgBy on every bind to decide alignment, the sender line and the delete
     * button.
     */
    private final String myId;
    private final boolean isGroup;
    private List<ChatResponse.Chat> chats;
    private ChatDelete chatDelete;
    /** The screen's selected messages, shown tinted. */
    public List<ChatResponse.Chat> selected = new ArrayList<>();

    public ChatViewGroupAdapter(ChatViewGroupActivity activity, ChatResponse chatResponse, TextView tvBlockDate) {
        // Group form: it takes the list out of the response and always shows senders' names on
        // others' messages.
        this(activity, chatResponse.getChat(), tvBlockDate, true);
    }

    public ChatViewGroupAdapter(Activity activity, List<ChatResponse.Chat> chats, TextView tvBlockDate, boolean isGroup) {
        this.activity = activity;
        this.chats = chats;
        this.tvBlockDate = tvBlockDate;
        this.isGroup = isGroup;
        this.myId = new PreferenceManager(activity).getRegisteredUserId();
    }

    public void UpdateData(ChatResponse chatResponse) {
        UpdateData(chatResponse.getChat());
    }

    public void UpdateData(List<ChatResponse.Chat> chats) {
        // The list reference is stored as given, and notifyDataSetChanged rebinds every row.
        this.chats = chats;
        notifyDataSetChanged();
    }

    public void setUpInterface(ChatDelete chatDelete) {
        this.chatDelete = chatDelete;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_chat_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChatResponse.Chat chat = chats.get(position);
        // Calling equals on myId means a message with a null sender counts as someone else's.
        boolean mine = myId.equals(chat.getMsgBy());
        ((LinearLayout) holder.itemView).setGravity(mine ? Gravity.END : Gravity.START);
        // The activated state drives the selection tint. contains decides this through
        // Chat.equals.
        holder.itemView.setActivated(selected.contains(chat));
        holder.sender.setVisibility(isGroup && !mine ? View.VISIBLE : View.GONE);
        holder.sender.setText(chat.getUserName());
        // Each listener reads getAdapterPosition when clicked rather than the bound position, so
        // the index stays right after rows above are inserted or removed.
        holder.sender.setOnClickListener(v -> chatDelete.chatClick(chat, holder.getAdapterPosition(), chat.getMsgBy()));
        // The quoted line appears only when the message replies to another; a null reply hides it.
        holder.reply.setVisibility(chat.getReplyMsg() == null ? View.GONE : View.VISIBLE);
        holder.reply.setText(chat.getReplyMsg());
        holder.reply.setOnClickListener(v -> chatDelete.onReplyMessageClick(holder.getAdapterPosition(), chat));
        holder.msg.setText(shown(chat));
        holder.msg.setOnClickListener(v -> open(chat, holder.getAdapterPosition()));
        holder.time.setText(chat.getMsgDate());
        holder.delete.setVisibility(mine ? View.VISIBLE : View.GONE);
        holder.delete.setOnClickListener(v -> chatDelete.chatDel(holder.getAdapterPosition(), chat.getChatId()));
        holder.itemView.setOnClickListener(v -> chatDelete.onClick(holder.getAdapterPosition()));
        // The message text has its own click listener, so it handles touches itself. Giving it the
        // same long-press listener keeps a long press working over the text.
        View.OnLongClickListener longClick = v -> {
            chatDelete.onLongClick(holder.getAdapterPosition());
            // Returning true consumes the long press so no click follows on release.
            return true;
        };
        holder.itemView.setOnLongClickListener(longClick);
        holder.msg.setOnLongClickListener(longClick);
        // the floating date shows the day of the row bound last, the one scrolled into view
        if (tvBlockDate != null && chat.getMsgDate() != null) {
            // Keeps only the text before the first space. A value with no space is shown whole.
            tvBlockDate.setText(chat.getMsgDate().split(" ")[0]);
            tvBlockDate.setVisibility(View.VISIBLE);
        }
    }

    private static String shown(ChatResponse.Chat chat) {
        switch (String.valueOf(chat.getMsgType())) {
            case TYPE_IMAGE:
                return "Image";
            case TYPE_DOC:
                // Only the last path segment is shown, so a path ending in docs/a.pdf shows
                // "Document: a.pdf".
                return "Document: " + new File(chat.getMsgFile()).getName();
            case TYPE_VIDEO:
                return "Video";
            case TYPE_LOCATION:
                return "Location: " + chat.getMsg();
            case TYPE_CONTACT:
                return "Contact: " + chat.getMsg();
            default:
                return chat.getMsg();
        }
    }

    private void open(ChatResponse.Chat chat, int position) {
        switch (String.valueOf(chat.getMsgType())) {
            case TYPE_IMAGE:
                chatDelete.onImageClick(chat.getMsgFile());
                return;
            case TYPE_DOC:
                chatDelete.onDocClick(chat.getMsgFile());
                return;
            case TYPE_VIDEO:
                // a video plays from a local copy
                new Thread(() -> {
                    // Tools.downloadFile runs off the UI thread. When it returns null, nothing
                    // plays.
                    File video = Tools.downloadFile(activity, chat.getMsgFile());
                    if (video != null) activity.runOnUiThread(() -> {
                        // position is the one captured at tap time. playingView is told before
                        // playVideo starts.
                        chatDelete.playingView(position);
                        chatDelete.playVideo(position, video.getPath(), chat);
                    });
                }).start();
                return;
            case TYPE_LOCATION:
                chatDelete.locationDiration(chat.getMsg(), chat.getChatId());
                return;
            case TYPE_CONTACT:
                chatDelete.ContactAdd(chat.getMsg());
                return;
            default:
                // Tapping a plain message's text acts like tapping its row.
                chatDelete.onClick(position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return chats == null ? 0 : chats.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView sender, reply, msg, time, delete;

        ViewHolder(View view) {
            super(view);
            sender = view.findViewById(R.id.tv_sender);
            reply = view.findViewById(R.id.tv_reply);
            msg = view.findViewById(R.id.tv_msg);
            time = view.findViewById(R.id.tv_time);
            delete = view.findViewById(R.id.tv_delete);
        }
    }
}
