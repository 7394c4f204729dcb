/*
 * Save posts the trimmed name through updateChatGroupName on an io thread, and
 * UpdateGroupSubscriber passes the reply or the error into FireChatTaskRunnable on the UI thread.
 * updateGroupToFirebase then starts two independent Firebase writes under groups/<groupId>. The
 * first sets group_name, and its success triggers a toast and notifyMembers. The second pushes a
 * text message. The static open field holds the live screen so that the static onTaskFailure can
 * report against it.
 */
package com.vallador.fireChat;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.vallador.R;
import com.vallador.baseclass.BaseActivityClass;
import com.vallador.fireChat.model.ChatData;
import com.vallador.utils.Tools;
import com.vallador.utils.VariableBag;

import org.json.JSONObject;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * A Firebase group's profile ("group_id", "group_name"): Save renames the group on the server,
 * then in Firebase, where the group chat notes the new name; the members are notified.
 */
public class GroupProfileActivity extends BaseActivityClass {

    /** The open screen, for the handlers that are handed none. */
    static GroupProfileActivity open;

    private String groupId;
    private EditText et_group_name;
    public String strGrouName;

    @Override
    public int getContentView() {
        return R.layout.activity_group_profile;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        // Set first. A screen opened later overwrites it, and onTaskFailure reports against
        // whichever screen the field holds.
        open = this;
        groupId = intent.getStringExtra("group_id");
        et_group_name = findViewById(R.id.et_group_name);
        et_group_name.setText(intent.getStringExtra("group_name"));
        et_group_name.setHint(preferenceManager.getJSONKeyStringObject("group_name"));
        TextView save = findViewById(R.id.btn_save);
        save.setText(preferenceManager.getJSONKeyStringObject("save"));
        save.setOnClickListener(v -> {
            // The name is read and trimmed at click time, so an all-blank entry is posted as an
            // empty name.
            strGrouName = et_group_name.getText().toString().trim();
            // observeOn(newThread) delivers the reply on a fresh background thread, which is why
            // the subscriber switches to the UI thread with runOnUiThread before anything touches
            // views.
            getCallSociety().updateChatGroupName("updateChatGroupName", preferenceManager.getSocietyId(), groupId, strGrouName,
                    preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread())
                    .subscribe(new UpdateGroupSubscriber(this));
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only while it still points here, so a newer screen that has taken over the field
        // keeps it.
        if (open == this) open = null;
    }

    /** The server took the new name: Firebase gets it, with a note in the group chat. */
    public void updateGroupToFirebase(String name, String message) {
        DatabaseReference group = FirebaseDatabase.getInstance().getReference("groups").child(groupId);
        FireChatCallbacks callbacks = new FireChatCallbacks(1);
        // The toast and the member notification wait for this write to succeed; a failure goes to
        // FireChatFailureListener(27) instead, and no one is notified.
        group.child("group_name").setValue(name).addOnSuccessListener(done -> {
            Tools.toast(this, message, VariableBag.SUCCESS);
            FireChatViewActivity.notifyMembers(this, groupId, name, message, callbacks, callbacks);
        }).addOnFailureListener(new FireChatFailureListener(27));
        // push() creates the child and its unique key locally, before any network call, so the key
        // can be stored inside the message as its chatId.
        DatabaseReference note = group.child("messages").push();
        ChatData chat = new ChatData(note.getKey(), preferenceManager.getRegisteredUserId(),
                preferenceManager.getKeyValueString("fullName"), message, "text", null);
        // Not chained to the name write, so the message is stored whether or not the rename
        // reaches Firebase.
        note.setValue(chat).addOnSuccessListener(new NoOpSuccessListener(chat)).addOnFailureListener(new FireChatFailureListener(27));
    }

    public static void onVolleyResponse(JSONObject response) {
        Tools.log("FireChat", "notify: " + response);
    }

    public static void onVolleyError(VolleyError error) {
        Tools.log("FireChat", "notify: " + error);
    }

    public static void onTaskFailure(Exception e) {
        // Passes the static open, which is null once the screen has been destroyed.
        FireChatViewActivity.reportFailure(open, e);
    }

    /** The server's reply to the rename, handled by FireChatTaskRunnable cases 3 and 4. */
    public static class UpdateGroupSubscriber extends Subscriber<String> {

        public final GroupProfileActivity activity;

        public UpdateGroupSubscriber(GroupProfileActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            activity.runOnUiThread(new FireChatTaskRunnable(this, e, 3));
        }

        @Override
        public void onNext(String response) {
            activity.runOnUiThread(new FireChatTaskRunnable(this, response, 4));
        }
    }
}
