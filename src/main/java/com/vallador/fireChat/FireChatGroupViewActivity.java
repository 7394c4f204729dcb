/*
 * Reuses the one-to-one chat screen for a group. It shares the layout, view binding, emoji panel,
 * confirm dialog and notify call from FireChatViewActivity, but points chatRef at the group node
 * and reads messages from its "messages" child. Sending pushes a new message, optionally quoting
 * the swiped one, and notifies the group once the write succeeds. A long press on an own message
 * deletes it after confirmation. The static handlers find the screen through the activity they are
 * handed or through openGroup.
 */
package com.vallador.fireChat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.vallador.R;
import com.vallador.fireChat.model.ChatData;
import com.vallador.networkResponce.EmojiResponse;
import com.vallador.utils.FincasysDialog;
import com.vallador.utils.Tools;
import com.vallador.utils.VariableBag;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Group chat through Firebase: group "group_id" lives under groups/<id> (its name and messages).
 * A swipe on a message quotes it in the reply bar; the title opens the group's profile.
 */
public class FireChatGroupViewActivity extends FireChatViewActivity {

    /** The open screen, for the handlers that are handed none. */
    static FireChatGroupViewActivity openGroup;

    /**
     * Read from the "group_id" extra. It names the Firebase node and is the target of the group
     * notification.
     */
    String groupId;
    private TextView tv_reply;
    /**
     * The message being quoted. showReply sets it from the adapter's list and clears it after a
     * send or a tap on the reply bar.
     */
    private ChatData replyTo;

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        // Set first so that showReply and onTaskFailure can find this screen. onDestroy clears it
        // only while it still points here.
        openGroup = this;
        groupId = intent.getStringExtra("group_id");
        // Fills userId and the views before the adapter below is built with userId.
        bindViews(this);
        tv_title.setText(intent.getStringExtra("group_name"));
        tv_title.setOnClickListener(v -> startActivity(new Intent(this, GroupProfileActivity.class)
                .putExtra("group_id", groupId).putExtra("group_name", tv_title.getText().toString())));
        tv_reply = findViewById(R.id.tv_reply);
        tv_reply.setOnClickListener(v -> showReply(-1));
        // The confirmed delete goes straight to delete with the captured message, rather than
        // through a stored field as on the one-to-one screen.
        adapter = new ChatDataAdapter(userId, chat -> confirm(this, dialog -> delete(dialog, chat)));
        rv_chat.setAdapter(adapter);
        attachSwipe(rv_chat, new FireChatCallbacks(0));
        // Only send() writes messages here, and it sends text, so the attach button is hidden.
        findViewById(R.id.iv_attach).setVisibility(View.GONE);
        findViewById(R.id.iv_send).setOnClickListener(v -> send());
        findViewById(R.id.iv_emoji).setOnClickListener(new FireChatClickListener(this, 2));
        findViewById(R.id.iv_back).setOnClickListener(new FireChatClickListener(this, 3));
        root.getViewTreeObserver().addOnGlobalLayoutListener(new FireChatLayoutListener(this, 1));
        // Listens on the whole group node, so a name change and new messages arrive in one
        // snapshot. super.onDestroy removes this listener, because chatRef and chatListener are
        // the inherited fields.
        chatRef = FirebaseDatabase.getInstance().getReference("groups").child(groupId);
        chatListener = chatRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String name = snapshot.child("group_name").getValue(String.class);
                // A snapshot without group_name keeps the title taken from the extra.
                if (name != null) tv_title.setText(name);
                runOnUiThread(new FireChatTaskRunnable(FireChatGroupViewActivity.this, chatsOf(snapshot.child("messages")), 6));
            }

            @Override
            public void onCancelled(DatabaseError error) {
                onTaskFailure(error.toException());
            }
        });
        initEmojiView();
        fetchEmoji(new EmojiSubscriber(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (openGroup == this) openGroup = null;
    }

    private void send() {
        String text = et_message.getText().toString().trim();
        // Blank or whitespace-only input sends nothing.
        if (text.isEmpty()) return;
        // push() creates a new child key, which becomes the chat id so that delete and the seen
        // mark can address this message later.
        DatabaseReference message = chatRef.child("messages").push();
        ChatData chat = new ChatData(message.getKey(), userId, userName, text, "text", null);
        // Only the quoted message's text is stored, not its id.
        if (replyTo != null) chat.setReplyMessage(replyTo.getMessage());
        message.setValue(chat).addOnSuccessListener(new FireChatPairSuccessListener(this, text, chat, tv_title.getText().toString()))
                .addOnFailureListener(new FireChatFailureListener(4));
    }

    private void delete(FincasysDialog dialog, ChatData chat) {
        dialog.dismiss();
        chatRef.child("messages").child(chat.getChatId()).removeValue()
                .addOnSuccessListener(new FireChatDataSuccessListener(this, chat, 1)).addOnFailureListener(new FireChatFailureListener(5));
    }

    // Handlers that the listener and runnable classes of this package dispatch to.

    public static void onListLoaded(FireChatGroupViewActivity activity, ArrayList list) {
        activity.adapter.upDateData(list);
        activity.rv_chat.post(activity::scrollToEnd);
        // Each unseen message from another member is marked seen when the list loads, with one
        // write per message. Own messages are skipped, so a sender's mark only turns on after
        // someone else has loaded the message.
        for (Object item : list) {
            ChatData chat = (ChatData) item;
            if (!chat.isSeen() && !activity.userId.equals(chat.getSenderId())) {
                activity.chatRef.child("messages").child(chat.getChatId()).child("seen").setValue(true)
                        .addOnSuccessListener(new NoOpSuccessListener(chat)).addOnFailureListener(new FireChatFailureListener(6));
            }
        }
    }

    /** Quotes the message at position in the reply bar; -1 closes it. */
    public static void showReply(int position) {
        FireChatGroupViewActivity activity = openGroup;
        if (activity == null) return;
        // position is the adapter position from a swipe, and -1 comes from a tap on the reply bar.
        // Nothing happens when no group screen is open.
        activity.replyTo = position < 0 ? null : activity.adapter.chats.get(position);
        activity.tv_reply.setVisibility(position < 0 ? View.GONE : View.VISIBLE);
        if (position >= 0) activity.tv_reply.setText("↪ " + activity.replyTo.getMessage());
    }

    public static void onRootLayout(FireChatGroupViewActivity activity) {
        FireChatViewActivity.onRootLayout(activity);
    }

    /** A message was sent: the box and the reply bar are cleared and the group is notified. */
    public static void onPairTaskSuccess(FireChatGroupViewActivity activity, String text, ChatData chat, String groupName, Void result) {
        activity.et_message.setText("");
        showReply(-1);
        // The notification text puts the sender's name first, so userName "A" and text "hi" give
        // "A: hi". Separate callbacks with codes 2 and 3 handle success and error.
        notifyMembers(activity, activity.groupId, groupName, activity.userName + ": " + text, new FireChatCallbacks(2), new FireChatCallbacks(3));
    }

    public static void onChatTaskSuccess(FireChatGroupViewActivity activity, ChatData chat, Void result) {
        Tools.toast(activity, activity.preferenceManager.getJSONKeyStringObject("message_deleted"), VariableBag.SUCCESS);
    }

    public static void onVolleyResponse(JSONObject response) {
        Tools.log("FireChat", "notify: " + response);
    }

    public static void onVolleyError(VolleyError error) {
        Tools.log("FireChat", "notify: " + error);
    }

    /**
     * Uses openGroup, so once no group screen is open the failure is only logged.
     */
    public static void onTaskFailure(Exception e) {
        reportFailure(openGroup, e);
    }

    /** The emoji set from the common server, grouped and kept by FireChatTaskRunnable case 1. */
    public static class EmojiSubscriber extends FireChatViewActivity.EmojiSubscriber {

        /**
         * Same subscriber as on the one-to-one screen, but onNext below posts code 1 instead of 2.
         */
        public EmojiSubscriber(FireChatGroupViewActivity activity) {
            super(activity);
        }

        @Override
        public void onNext(EmojiResponse response) {
            activity.runOnUiThread(new FireChatTaskRunnable(this, response, 1));
        }
    }
}
