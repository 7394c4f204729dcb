/*
 * Runs a one-to-one chat on the Firebase Realtime Database. onViewReady binds the views, derives a
 * chat node from both member ids, and keeps a value listener whose full snapshot refills the
 * adapter. Each outgoing message is pushed as a ChatData child. Once its write succeeds, sent()
 * reports a one-line summary to the society server and posts a notification through Volley. Photos
 * and files are uploaded to Firebase Storage first and sent as their download URL, and the static
 * helpers here are shared with the group screen.
 */
package com.vallador.fireChat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.gson.Gson;
import com.vallador.PickFileActivity;
import com.vallador.R;
import com.vallador.activity.ClickImageActivity;
import com.vallador.baseclass.BaseActivityClass;
import com.vallador.chat.messageSwipe.SwipeControllerActions;
import com.vallador.fireChat.model.ChatData;
import com.vallador.helper.EmojiHelper;
import com.vallador.network.RestCall;
import com.vallador.network.RestClient;
import com.vallador.networkResponce.EmojiResponse;
import com.vallador.placePicker.SelectPlaceActivity;
import com.vallador.utils.FincasysDialog;
import com.vallador.utils.PreferenceManager;
import com.vallador.utils.Tools;
import com.vallador.utils.VariableBag;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * One-to-one chat through Firebase: the messages of this member and "recidentId" ("recidentName")
 * live under chats/<both ids>. Text, a place, a contact, a photo or a file is sent as a message;
 * then the server keeps it as the chat's last message and the other member is notified.
 */
public class FireChatViewActivity extends BaseActivityClass {

    /** The open screen, for the handlers that are handed none. */
    static FireChatViewActivity open;
    /**
     * Created on the first notification and kept in a static field, so all chat screens share it
     * and it outlives any single activity.
     */
    private static RequestQueue requestQueue;

    /**
     * Package-visible so the group screen and the static helpers can fill and use these fields;
     * bindViews sets most of them.
     */
    View root;
    RecyclerView rv_chat;
    EditText et_message;
    LinearLayout emoji_view;
    TextView tv_title;
    String userId, userName, recidentId;
    DatabaseReference chatRef;
    ValueEventListener chatListener;
    ChatDataAdapter adapter;
    /**
     * The own message awaiting delete confirmation. onDialogClick reads it back through open.
     */
    private ChatData toDelete;
    /**
     * Last measured height of root. onRootLayout compares against it so that only a real size
     * change triggers work.
     */
    int rootHeight;
    /**
     * One launcher per attach option, in the same order as the intents in showAttachOptions, so
     * the chosen index picks both the intent and the result callback.
     */
    private final List<ActivityResultLauncher<Intent>> waitResults = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.activity_fire_chat_view;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        // Lets the handlers that get no activity reach this screen; onDestroy clears it.
        open = this;
        recidentId = intent.getStringExtra("recidentId");
        bindViews(this);
        tv_title.setText(intent.getStringExtra("recidentName"));
        // A long press only stores the message and asks for confirmation. The removal itself
        // happens in onDialogClick.
        adapter = new ChatDataAdapter(userId, chat -> {
            toDelete = chat;
            confirm(this, new FireChatCallbacks(7));
        });
        rv_chat.setAdapter(adapter);
        // Swipes go to FireChatNoOpSwipeActions here, not to a reply bar as on the group screen.
        attachSwipe(rv_chat, new FireChatNoOpSwipeActions());
        findViewById(R.id.iv_send).setOnClickListener(new FireChatClickListener(this, 0));
        findViewById(R.id.iv_attach).setOnClickListener(new FireChatClickListener(this, 1));
        findViewById(R.id.iv_emoji).setOnClickListener(new FireChatClickListener(this, 2));
        findViewById(R.id.iv_back).setOnClickListener(new FireChatClickListener(this, 3));
        root.getViewTreeObserver().addOnGlobalLayoutListener(new FireChatLayoutListener(this, 0));
        // Five launchers, index 0 to 4, one for each attach option.
        for (int i = 0; i < 5; i++) {
            waitResults.add(registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FireChatResultCallback(this, i)));
        }
        // The node key puts the two ids in sorted order, so both members reach the same node: ids
        // "b" and "a" both give "a_b".
        chatRef = FirebaseDatabase.getInstance().getReference("chats")
                .child(userId.compareTo(recidentId) < 0 ? userId + "_" + recidentId : recidentId + "_" + userId);
        // Each change delivers the whole chat node, so the adapter is refilled with every message
        // each time rather than appended to.
        chatListener = chatRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                runOnUiThread(new FireChatTaskRunnable(FireChatViewActivity.this, chatsOf(snapshot), 0));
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
        // Firebase keeps calling a value listener until it is removed, so without this a finished
        // screen would keep receiving updates.
        chatRef.removeEventListener(chatListener);
        // Cleared only if no newer chat screen has replaced this one.
        if (open == this) open = null;
    }

    public void initEmojiView() {
        fillEmojiView(preferenceManager, emoji_view, et_message);
    }

    private ChatData newChat(DatabaseReference message, String type, String text, String url) {
        // Uses the pushed reference's key as the chat id, so delete and the seen update address
        // the same child.
        return new ChatData(message.getKey(), userId, userName, text, type, url);
    }

    private void upload(String path) {
        File file = new File(path);
        DatabaseReference message = chatRef.push();
        StorageReference stored = FirebaseStorage.getInstance().getReference().child("chat/" + chatRef.getKey() + "/" + message.getKey() + "/" + file.getName());
        // onSuccessTask chains the URL lookup after the upload, and the message is written only
        // once the URL is known. A failed upload or lookup reaches the code-13 failure listener
        // and writes no message.
        stored.putFile(Uri.fromFile(file)).onSuccessTask(done -> stored.getDownloadUrl())
                .addOnSuccessListener(uri -> {
                    // Photos and files are both stored as type "file", which is the type
                    // onChatTaskSuccess checks when it deletes the upload as well.
                    ChatData chat = newChat(message, "file", file.getName(), uri.toString());
                    message.setValue(chat).addOnSuccessListener(new FireChatTextSuccessListener(this, file.getName(), chat, 1))
                            .addOnFailureListener(new FireChatFailureListener(11));
                })
                .addOnFailureListener(new FireChatFailureListener(13));
    }

    /** After a message is written: the server keeps it as the chat's last one and the other member is notified. */
    private void sent(String summary) {
        // The reply only goes to EncryptedResponseSubscriber, and no observing thread is set.
        getCallSociety().updateFireChat("updateFireChat", preferenceManager.getSocietyId(), userId, recidentId, summary,
                preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).subscribe(new EncryptedResponseSubscriber());
        // One callbacks object serves as both the success and the error listener.
        FireChatCallbacks callbacks = new FireChatCallbacks(8);
        notifyMembers(this, recidentId, userName, summary, callbacks, callbacks);
    }

    void scrollToEnd() {
        // An empty list is skipped, since it has no last position to scroll to.
        if (adapter.getItemCount() > 0) rv_chat.scrollToPosition(adapter.getItemCount() - 1);
    }

    // Shared with the group screen.

    static void bindViews(FireChatViewActivity activity) {
        // Runs before either screen builds its adapter, which needs userId.
        activity.userId = activity.preferenceManager.getRegisteredUserId();
        activity.userName = activity.preferenceManager.getKeyValueString("fullName");
        activity.root = activity.findViewById(R.id.root);
        activity.tv_title = activity.findViewById(R.id.tv_title);
        activity.et_message = activity.findViewById(R.id.et_message);
        activity.emoji_view = activity.findViewById(R.id.emoji_view);
        activity.rv_chat = activity.findViewById(R.id.rv_chat);
        activity.rv_chat.setLayoutManager(new LinearLayoutManager(activity));
    }

    static ArrayList<ChatData> chatsOf(DataSnapshot snapshot) {
        ArrayList<ChatData> chats = new ArrayList<>();
        // Children arrive in key order, and push keys sort by creation time, so the list runs
        // oldest first and scrollToEnd shows the newest.
        for (DataSnapshot child : snapshot.getChildren()) chats.add(child.getValue(ChatData.class));
        return chats;
    }

    static void fetchEmoji(Subscriber<EmojiResponse> subscriber) {
        // Goes to the common server with the main key rather than through the society call.
        // Results arrive on a new thread, so the subscriber has to move UI work itself, as both
        // EmojiSubscriber classes do.
        RestClient.createServiceJson(RestCall.class, VariableBag.COMMON_URL, VariableBag.MAIN_KEY).getEmoji("getEmoji")
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(subscriber);
    }

    /** The kept emoji groups (emojiHelperList) as a row: each group's name, then its emojis, which a tap types. */
    static void fillEmojiView(PreferenceManager preferenceManager, LinearLayout view, EditText box) {
        // Cleared first so that a rebuild doesn't duplicate rows.
        view.removeAllViews();
        EmojiHelper[] groups = new Gson().fromJson(preferenceManager.getKeyValueString("emojiHelperList"), EmojiHelper[].class);
        // No stored value, or a stored JSON null, gives no groups instead of a crash.
        for (EmojiHelper group : groups == null ? new EmojiHelper[0] : groups) {
            TextView label = new TextView(view.getContext());
            label.setText(group.getGroup());
            view.addView(label);
            for (EmojiResponse.EmojiCategory emoji : group.getEmojiCategory()) {
                TextView item = new TextView(view.getContext());
                item.setText(emoji.getEmoji());
                item.setTextSize(24);
                // append adds the emoji at the end of the text, not at the cursor.
                item.setOnClickListener(v -> box.append(emoji.getEmoji()));
                view.addView(item);
            }
        }
    }

    /** A swipe to the right on a message row hands its position to actions. */
    static void attachSwipe(RecyclerView list, SwipeControllerActions actions) {
        // Drag flags 0 and swipe flag RIGHT: rows can't be moved, only swiped to the right.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView view, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
                // Redraws the row so it returns into place instead of staying swiped out, before
                // actions gets the position.
                list.getAdapter().notifyItemChanged(holder.getAdapterPosition());
                actions.showReplyUI(holder.getAdapterPosition());
            }
        }).attachToRecyclerView(list);
    }

    /**
     * Both callers' listeners dismiss the dialog themselves on confirm.
     */
    static void confirm(BaseActivityClass activity, FincasysDialog.FincasysDialogListener listener) {
        FincasysDialog dialog = new FincasysDialog(activity, VariableBag.INFO);
        dialog.setContentText(activity.preferenceManager.getJSONKeyStringObject("delete_message"));
        dialog.setConfirmText(activity.preferenceManager.getJSONKeyStringObject("ok"));
        dialog.setConfirmClickListener(listener);
        dialog.show();
    }

    /** Asks the server to notify the member or group "to" (Volley, to the common server). */
    static void notifyMembers(Context context, String to, String title, String message, FireChatCallbacks listener, FireChatCallbacks errorListener) {
        // Built once with a disk cache under the app's cache dir. Because it is constructed by
        // hand, it must be started here before requests run.
        if (requestQueue == null) {
            requestQueue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
            requestQueue.start();
        }
        // Map.of throws on a null value, so title and message must be set. A null to becomes the
        // text "null" through String.valueOf.
        JSONObject body = new JSONObject(Map.of("action", "sendChatNotification", "to", String.valueOf(to), "title", title, "message", message));
        requestQueue.add(new JsonObjectRequest(Request.Method.POST, VariableBag.COMMON_URL + "notificationController.php", body, listener, errorListener) {
            @Override
            public Map<String, String> getHeaders() {
                // Each notify request carries the main key as a "key" header.
                return Map.of("key", VariableBag.MAIN_KEY);
            }
        });
    }

    /** Every failed task is logged and shown on the open screen. */
    static void reportFailure(Context context, Exception e) {
        Tools.log("FireChat", "onFailure: " + e.getLocalizedMessage());
        // A null context, such as no open screen, only logs the failure.
        if (context != null) Tools.toast(context, e.getLocalizedMessage(), VariableBag.ERROR);
    }

    // Handlers that the listener and runnable classes of this package dispatch to.

    public static void onListLoaded(FireChatViewActivity activity, ArrayList list) {
        activity.adapter.upDateData(list);
        // Posted so that it runs after this refresh has been handed to the RecyclerView.
        activity.rv_chat.post(new FireChatRunnable(activity, 0));
        for (Object item : list) {
            ChatData chat = (ChatData) item;
            // Marks other members' unseen messages as seen. Each write changes the node and fires
            // the listener again with the message now seen, so a message is written only once.
            if (!chat.isSeen() && !activity.userId.equals(chat.getSenderId())) {
                activity.chatRef.child(chat.getChatId()).child("seen").setValue(true)
                        .addOnSuccessListener(new NoOpSuccessListener(chat)).addOnFailureListener(new FireChatFailureListener(12));
            }
        }
    }

    public static void sendText(FireChatViewActivity activity, View view) {
        String text = activity.et_message.getText().toString().trim();
        // Blank or whitespace-only input sends nothing.
        if (text.isEmpty()) return;
        DatabaseReference message = activity.chatRef.push();
        ChatData chat = activity.newChat(message, "text", text, null);
        message.setValue(chat).addOnSuccessListener(new FireChatTextSuccessListener(activity, text, chat, 0))
                .addOnFailureListener(new FireChatFailureListener(10));
    }

    public static void showAttachOptions(FireChatViewActivity activity, View view) {
        PreferenceManager texts = activity.preferenceManager;
        // The order must match items and the launcher list: 0 place, 1 contact, 2 gallery, 3
        // camera, 4 file.
        Intent[] intents = {new Intent(activity, SelectPlaceActivity.class),
                new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI),
                new Intent(activity, ClickImageActivity.class).putExtra("isGallery", true),
                new Intent(activity, ClickImageActivity.class), new Intent(activity, PickFileActivity.class).putExtra("partValue", "file")};
        String[] items = {texts.getJSONKeyStringObject("location"), texts.getJSONKeyStringObject("contact"),
                texts.getJSONKeyStringObject("choose_from_gallery"), texts.getJSONKeyStringObject("take_photo"),
                texts.getJSONKeyStringObject("choose_from_file")};
        new AlertDialog.Builder(activity).setTitle(texts.getJSONKeyStringObject("select_option"))
                .setItems(items, (dialog, which) -> activity.waitResults.get(which).launch(intents[which])).show();
    }

    public static void toggleEmojiPanel(FireChatViewActivity activity, View view) {
        // Toggles the emoji row's parent, not the row itself.
        View panel = (View) activity.emoji_view.getParent();
        panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        activity.rv_chat.post(new FireChatRunnable(activity, 2));
    }

    public static void onBackClick(FireChatViewActivity activity, View view) {
        activity.finish();
    }

    public static void onRootLayout(FireChatViewActivity activity) {
        // Global layout fires often, so work only follows a height change, for example from 1200
        // to 800 px.
        if (activity.root.getHeight() != activity.rootHeight) {
            activity.rootHeight = activity.root.getHeight();
            activity.rv_chat.post(new FireChatRunnable(activity, 1));
        }
    }

    /** The place picker's result: a location message. */
    public static void onPlacePicked(FireChatViewActivity activity, ActivityResult result) {
        Intent data = result.getData();
        // A cancelled pick, or one without data, sends nothing.
        if (result.getResultCode() != Activity.RESULT_OK || data == null) return;
        String address = data.getStringExtra("addressStr");
        // Latitude "12.5" and longitude "77.1" give "12.5,77.1", stored as the url "geo:12.5,77.1"
        // that the adapter opens with ACTION_VIEW on a tap.
        String latLng = data.getStringExtra("latitude") + "," + data.getStringExtra("longitude");
        DatabaseReference message = activity.chatRef.push();
        ChatData chat = activity.newChat(message, "location", address, "geo:" + latLng);
        message.setValue(chat).addOnSuccessListener(new FireChatPairSuccessListener(activity, address, latLng, chat, 0))
                .addOnFailureListener(new FireChatFailureListener(15));
    }

    /** The contact picker's result: a contact message. */
    public static void onContactPicked(FireChatViewActivity activity, ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() != Activity.RESULT_OK || data == null || data.getData() == null) return;
        // try-with-resources closes the cursor, including on the early return below.
        try (Cursor cursor = activity.getContentResolver().query(data.getData(), new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) return;
            // The indices follow the projection: 0 is the name and 1 is the number.
            String name = cursor.getString(0), number = Tools.getOnlyDigits(cursor.getString(1));
            DatabaseReference message = activity.chatRef.push();
            // The text shows both name and number, and the tel: url lets a tap in the adapter open
            // the number.
            ChatData chat = activity.newChat(message, "contact", name + " " + number, "tel:" + number);
            message.setValue(chat).addOnSuccessListener(new FireChatPairSuccessListener(activity, name, number, chat, 1))
                    .addOnFailureListener(new FireChatFailureListener(16));
        }
    }

    /** Photos from the gallery. */
    public static void onGalleryPicked(FireChatViewActivity activity, ActivityResult result) {
        onPhotosPicked(activity, result);
    }

    /** Photos from the gallery or the camera (ClickImageActivity's "listPic"). */
    public static void onPhotosPicked(FireChatViewActivity activity, ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) return;
        ArrayList<String> paths = result.getData().getStringArrayListExtra("listPic");
        // A missing list uploads nothing; otherwise each path becomes its own message.
        for (String path : paths == null ? new ArrayList<String>() : paths) activity.upload(path);
    }

    /** A file (PickFileActivity's "filePath"). */
    public static void onFilePicked(FireChatViewActivity activity, ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            activity.upload(result.getData().getStringExtra("filePath"));
        }
    }

    public static void onTextSent(FireChatViewActivity activity, String text, ChatData chat, Void result) {
        // The box is cleared only after the write succeeds, so a failed send keeps the typed text.
        activity.et_message.setText("");
        activity.sent(text);
    }

    public static void onFileSent(FireChatViewActivity activity, String fileName, ChatData chat, Void result) {
        // The summary sent to the server and the notification, for example "📎 report.pdf".
        activity.sent("📎 " + fileName);
    }

    public static void onPlaceSent(FireChatViewActivity activity, String address, String latLng, ChatData chat, Void result) {
        activity.sent("📍 " + address);
    }

    public static void onContactSent(FireChatViewActivity activity, String name, String number, ChatData chat, Void result) {
        activity.sent("👤 " + name + " " + number);
    }

    /** The confirmed delete of the long-pressed message. */
    public static void onDialogClick(FincasysDialog dialog) {
        dialog.dismiss();
        // Does nothing if the screen has closed or no message was chosen. toDelete is not cleared
        // afterwards.
        if (open == null || open.toDelete == null) return;
        ChatData chat = open.toDelete;
        open.chatRef.child(chat.getChatId()).removeValue().addOnSuccessListener(new FireChatDataSuccessListener(open, chat, 0))
                .addOnFailureListener(new FireChatFailureListener(14));
    }

    /** A deleted message's upload is deleted too. */
    public static void onChatTaskSuccess(FireChatViewActivity activity, ChatData chat, Void result) {
        Tools.toast(activity, activity.preferenceManager.getJSONKeyStringObject("message_deleted"), VariableBag.SUCCESS);
        // Only messages of type "file" have an upload. getReferenceFromUrl takes the download URL
        // that was stored when the message was sent.
        if ("file".equals(chat.getType())) {
            FirebaseStorage.getInstance().getReferenceFromUrl(chat.getUrl()).delete()
                    .addOnSuccessListener(new NoOpSuccessListener(chat)).addOnFailureListener(new FireChatFailureListener(17));
        }
    }

    public static void onVolleyError(VolleyError error) {
        Tools.log("FireChat", "notify: " + error);
    }

    public static void onTaskFailure(Exception e) {
        // Uses open, so once no screen is open the failure is only logged.
        reportFailure(open, e);
    }

    /** The emoji set from the common server, grouped and kept by FireChatTaskRunnable case 2. */
    public static class EmojiSubscriber extends Subscriber<EmojiResponse> {

        /**
         * Public so the group's subclass can post on the same activity from its own onNext.
         */
        public final FireChatViewActivity activity;

        public EmojiSubscriber(FireChatViewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // A failed emoji fetch is only logged and leaves the emoji panel as it was.
            Tools.log("retrofitCall", "onError: " + e);
        }

        @Override
        public void onNext(EmojiResponse response) {
            // Moves the response to the UI thread with code 2, because fetchEmoji observes on a
            // new thread.
            activity.runOnUiThread(new FireChatTaskRunnable(this, response, 2));
        }
    }
}
