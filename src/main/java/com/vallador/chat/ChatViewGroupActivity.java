/*
 * Runs one group conversation. onViewReady reads group_id and group_name from the intent, binds
 * the views, attaches swipe-to-quote, registers five result launchers and the click listeners,
 * fetches the emoji set and then loads messages through getChats. Network calls subscribe on io
 * and are observed on a new thread, so the subscriber, runnable and callback objects built here
 * with small ids reach the screen through its static entry points, moving onto the UI thread
 * before touching views. Shared state links the steps: chatReplyId holds a quoted message until
 * send consumes it, filePathstemp queues images that upload one index at a time, and
 * selectedMessage with actionMode carries a multi-select delete.
 */
package com.vallador.chat;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.vallador.R;
import com.vallador.askPermission.Permissions;
import com.vallador.baseclass.BaseActivityClass;
import com.vallador.chat.adaptor.ChatViewGroupAdapter;
import com.vallador.chat.messageSwipe.SwipeController;
import com.vallador.helper.EmojiHelper;
import com.vallador.network.RestCall;
import com.vallador.network.RestClient;
import com.vallador.networkResponce.ChatResponse;
import com.vallador.networkResponce.CommonResponse;
import com.vallador.networkResponce.EmojiResponse;
import com.vallador.utils.Delegate;
import com.vallador.utils.Tools;
import com.vallador.utils.UploadGroupChatFile;
import com.vallador.utils.VariableBag;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.MultipartBody;
import rx.schedulers.Schedulers;

/**
 * The group conversation "group_id" ("group_name"): messages (ChatGroupSubscriber), send and reply
 * (GroupSendSubscriber, GroupReplySubscriber), swipe to reply, delete one (ChatItemClickListener) or
 * many (action mode, GroupBulkDeleteSubscriber), pull to refresh (GroupRefreshListener), attachments
 * behind permissions (ChatAttachPermissionHandler) with uploads (ChatUploadCallback) and the emoji
 * panel (GroupEmojiSubscriber).
 */
public class ChatViewGroupActivity extends BaseActivityClass implements ActionMode.Callback {

    public RestCall call;
    public SwipeRefreshLayout swipeRefreshChat;
    public RecyclerView recy_chat_quotation;
    public ProgressBar progressBar;
    public TextView tv_stat_chat, tv_block_date;
    public View rlReplyLayout;
    public ChatResponse chatResponse, chatRespData;
    public CommonResponse commonResponse;
    public ChatViewGroupAdapter chatViewAdapter;
    /**
     * Messages picked while the action mode is open; membership is toggled in multiSelect and the
     * chat ids are joined for the bulk delete.
     */
    public ArrayList<ChatResponse.Chat> selectedMessage = new ArrayList<>();
    public String flag_read = "0";
    public int unread_Count, palyView = -1;
    public boolean isMultiSelect;
    public ActionMode actionMode;
    public BottomSheetMenuPickFragment bottomSheetDialog;
    /**
     * Local image paths waiting for upload; uploadImage reads them by index and onImageUploaded
     * walks on to the next index.
     */
    public ArrayList<String> filePathstemp = new ArrayList<>();
    public ActivityResultLauncher<Intent> waitResultForContact, waitResultForFile, waitResultForGallery, waitResultForPhoto, waitResultForPlace;
    /**
     * "0" means no quoted message, and send compares against that exact string to choose between a
     * plain send and a reply.
     */
    public String groupId, chatReplyId = "0";
    public EditText et_msg;
    public TextView tv_reply_msg;
    public LinearLayout ll_emoji;
    private View root;
    /**
     * The root height seen at the previous layout pass; it starts at 0, so the first pass can
     * never count as a shrink.
     */
    private int lastHeight;

    @Override
    public int getContentView() {
        return R.layout.activity_chat_view;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        groupId = intent.getStringExtra("group_id");
        ((TextView) findViewById(R.id.tv_title)).setText(intent.getStringExtra("group_name"));
        call = getCallSociety();
        root = findViewById(R.id.chat_root);
        swipeRefreshChat = findViewById(R.id.swipe_refresh_chat);
        recy_chat_quotation = findViewById(R.id.recy_chat);
        progressBar = findViewById(R.id.progress_chat);
        tv_stat_chat = findViewById(R.id.tv_stat_chat);
        tv_block_date = findViewById(R.id.tv_block_date);
        rlReplyLayout = findViewById(R.id.rl_reply_layout);
        tv_reply_msg = findViewById(R.id.tv_reply_msg);
        et_msg = findViewById(R.id.et_msg);
        ll_emoji = findViewById(R.id.ll_emoji);
        tv_stat_chat.setText(preferenceManager.getJSONKeyStringObject("no_chat_found"));
        recy_chat_quotation.setLayoutManager(new LinearLayoutManager(this));
        // Swipes on message rows are turned into reply actions through the SwipeController wrapped
        // around an instance with id 0.
        new ItemTouchHelper(new SwipeController(new ChatActivityResultCallback(this, 0))).attachToRecyclerView(recy_chat_quotation);
        swipeRefreshChat.setOnRefreshListener(new GroupRefreshListener(this));
        // The Activity Result API requires launchers to be registered before the activity is
        // started, which is why all five are created during setup rather than when a picker is
        // opened.
        waitResultForContact = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ChatActivityResultCallback(this, 1));
        waitResultForFile = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ChatActivityResultCallback(this, 2));
        waitResultForGallery = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ChatActivityResultCallback(this, 3));
        waitResultForPhoto = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ChatActivityResultCallback(this, 4));
        waitResultForPlace = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ChatActivityResultCallback(this, 5));
        findViewById(R.id.iv_send).setOnClickListener(new ChatClickListener(this, 0));
        findViewById(R.id.iv_attach).setOnClickListener(new ChatClickListener(this, 1));
        // The emoji button only flips the emoji scroller between shown and gone; the panel's
        // contents are filled separately by initEmojiView.
        findViewById(R.id.iv_emoji).setOnClickListener(v -> toggle(findViewById(R.id.sv_emoji)));
        // Closing the reply is posted to the view's queue rather than run inside the click
        // handler.
        findViewById(R.id.iv_close_reply).setOnClickListener(v -> v.post(new ChatRunnable(this, 5)));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Every layout pass on the root reaches onLayoutChanged, which tracks height changes to
        // spot the keyboard opening.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ChatLayoutListener(this, 1));
        // The emoji set comes from a separate JSON client on the common URL, not from the society
        // call used for messages.
        RestClient.createServiceJson(RestCall.class, VariableBag.COMMON_URL, VariableBag.MAIN_KEY).getEmoji("getEmoji")
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new GroupEmojiSubscriber(this));
        getChats();
    }

    public void getChats() {
        // The request passes the society, user, group and language ids; its result is handled by
        // ChatGroupSubscriber off the UI thread.
        call.getChat("getGroupChat", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), groupId, "0", preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new ChatGroupSubscriber(this));
    }

    /** What a push would do: reload this conversation and the chat home's lists. */
    public void refreshFcm() {
        // Wrapped in runOnUiThread so the method can be called from a non-UI thread; the chat home
        // refresh only happens when Delegate holds a live instance.
        runOnUiThread(new ChatRunnable(this, 4));
        if (Delegate.chatMainActivity != null) Delegate.chatMainActivity.refesh();
    }

    public void initEmojiView() {
        fillEmojiView(this, ll_emoji, et_msg, preferenceManager.getArrayListModelEmojiHelper("emojiHelperList"));
    }

    /** The kept emoji groups as a row: each group's name, then its emojis, which type themselves into input. */
    static void fillEmojiView(Activity activity, LinearLayout panel, EditText input, List<EmojiHelper> groups) {
        // Clearing first lets the panel be rebuilt repeatedly, such as after a failed fetch,
        // without duplicating rows.
        panel.removeAllViews();
        for (EmojiHelper group : groups) {
            TextView name = new TextView(activity);
            name.setText(group.getGroup());
            name.setPadding(24, 0, 8, 0);
            panel.addView(name);
            for (EmojiResponse.EmojiCategory emoji : group.getEmojiCategory()) {
                TextView view = new TextView(activity);
                view.setText(emoji.getEmoji());
                view.setTextSize(24);
                // The lambda captures this iteration's emoji, so each view appends its own
                // character at the cursor-free end of the input.
                view.setOnClickListener(v -> input.append(emoji.getEmoji()));
                panel.addView(view);
            }
        }
    }

    static void toggle(View view) {
        // Any state that is not VISIBLE, INVISIBLE included, becomes VISIBLE; a visible view
        // becomes GONE and frees its space.
        view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void showQuotedMessage(int position) {
        // The swiped adapter position is used directly as an index into chatResponse's list, so
        // both must stay in the same order.
        ChatResponse.Chat chat = chatResponse.getChat().get(position);
        chatReplyId = chat.getChatId();
        tv_reply_msg.setText(chat.getMsg());
        rlReplyLayout.setVisibility(View.VISIBLE);
        // Posting to the input's queue lets the reply bar be laid out before focus and the
        // keyboard are requested.
        et_msg.post(new ChatRunnable(this, 2));
    }

    /**
     * Sends a text, contact or location message: a reply (GroupReplySubscriber) while a message is
     * quoted, else GroupSendSubscriber.
     */
    public void send(String msg, String type) {
        // chatReplyId is read here as an argument, so resetting it after subscribing does not
        // alter this request; the next send is plain unless another message is quoted.
        rx.Observable<String> sent = call.addChat("addGroupChat", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), groupId,
                msg, type, chatReplyId, preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread());
        // For example, after a swipe chatReplyId might hold "42", which routes the result to
        // GroupReplySubscriber; with "0" it goes to GroupSendSubscriber.
        if (chatReplyId.equals("0")) sent.subscribe(new GroupSendSubscriber(this));
        else sent.subscribe(new GroupReplySubscriber(this));
        chatReplyId = "0";
    }

    /** Uploads filePathstemp's image at index; its end (ChatFlagRunnable 0) goes on with the next. */
    public void uploadImage(int index) {
        // Each call uploads a single path; the callback keeps the index so the follow-up knows
        // which entry finished.
        new UploadGroupChatFile(call, preferenceManager, groupId, ChatViewGroupAdapter.TYPE_IMAGE, UploadGroupChatFile.part(filePathstemp.get(index)))
                .execute(new ChatUploadCallback(this, index, 0));
    }

    /** After an upload: a snackbar when it failed, else the conversation again. */
    public void uploaded(boolean showSnack) {
        // A failure shows the snackbar and skips the reload; a success reloads the whole
        // conversation.
        if (showSnack) Snackbar.make(root, preferenceManager.getJSONKeyStringObject("upload_failed"), Snackbar.LENGTH_LONG).show();
        else getChats();
    }

    /** A picked file is a video or a document message. */
    static String fileType(String path) {
        String type = URLConnection.guessContentTypeFromName(path);
        // The guess uses only the name's extension: a name whose guessed type starts with video/
        // becomes a video message, while an unknown extension, which yields null, or any other
        // type becomes a document.
        return type != null && type.startsWith("video/") ? ChatViewGroupAdapter.TYPE_VIDEO : ChatViewGroupAdapter.TYPE_DOC;
    }

    /** The picked contact as "name@phone"; null when it has no number. */
    static String contactOf(Context context, Uri uri) {
        // try-with-resources closes both cursors on every return path; a null cursor is allowed as
        // a resource and simply is not closed.
        try (Cursor contact = context.getContentResolver().query(uri, null, null, null, null)) {
            if (contact == null || !contact.moveToFirst()) return null;
            String name = contact.getString(contact.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
            // Phone numbers live in a separate table, so a second query filters it by the
            // contact's _ID and only the first matching row is used.
            try (Cursor phone = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                    new String[]{contact.getString(contact.getColumnIndexOrThrow(ContactsContract.Contacts._ID))}, null)) {
                // The result is the display name, "@", then that number; a contact with no phone
                // row yields null, which onContactPicked treats as nothing to send.
                return phone != null && phone.moveToFirst() ? name + "@" + phone.getString(0) : null;
            }
        }
    }

    public void openFile(Uri uri) {
        viewFile(this, uri);
    }

    public static void viewFile(Activity activity, Uri uri) {
        String type = URLConnection.guessContentTypeFromName(uri.getLastPathSegment());
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type == null ? "*/*" : type).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        } catch (ActivityNotFoundException e) {
            // With no app able to open the file, the exception's message is shown as an error
            // toast instead of crashing.
            Tools.toast(activity, e.getMessage(), VariableBag.ERROR);
        }
    }

    /** Selects the message at position, or unselects it; the last one unselected ends the action mode. */
    public void multiSelect(int position) {
        ChatResponse.Chat chat = chatResponse.getChat().get(position);
        // remove returns true when the message was already selected, so a second tap unselects it;
        // this depends on Chat's equality. For example, taps on A, B and then A leave only B and
        // the title "1".
        if (!selectedMessage.remove(chat)) selectedMessage.add(chat);
        // The adapter is handed the same list object, so it sees later toggles as well.
        chatViewAdapter.selected = selectedMessage;
        chatViewAdapter.notifyItemChanged(position);
        // finish triggers onDestroyActionMode, which resets the multi-select flag and the
        // adapter's highlighting.
        if (selectedMessage.isEmpty()) actionMode.finish();
        else actionMode.setTitle(String.valueOf(selectedMessage.size()));
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.menu_delete, menu);
        menu.findItem(R.id.action_done).setTitle(preferenceManager.getJSONKeyStringObject("delete"));
        // Returning true is what lets the action mode start.
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // false tells the framework the menu was left unchanged.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        if (item.getItemId() != R.id.action_done) return false;
        // The selected chat ids are joined with commas, for example "12,15,20", and the string is
        // built before finish tears the mode down.
        String ids = selectedMessage.stream().map(ChatResponse.Chat::getChatId).collect(Collectors.joining(","));
        call.chat_delete_group("getdelChat", ids, preferenceManager.getSocietyId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new GroupBulkDeleteSubscriber(this));
        // The mode ends right after the request is sent, without waiting for the server's reply.
        mode.finish();
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        isMultiSelect = false;
        actionMode = null;
        // The adapter gets a fresh empty list and a full redraw so that every highlighted row
        // clears.
        chatViewAdapter.selected = new ArrayList<>();
        chatViewAdapter.notifyDataSetChanged();
    }

    // Static entry points let the shared listener, runnable and callback classes reach the screen.
    /** A send or reply failed. */
    public static void onSendFailed(ChatViewGroupActivity activity) {
        Tools.toast(activity, activity.preferenceManager.getJSONKeyStringObject("message_not_sent"), VariableBag.ERROR);
    }

    /** The emoji set couldn't be fetched: the panel shows the kept one. */
    public static void onEmojiFetchFailed(ChatViewGroupActivity activity) {
        activity.initEmojiView();
    }

    /** The keyboard for the reply. */
    public static void showReplyKeyboard(ChatViewGroupActivity activity) {
        activity.et_msg.requestFocus();
        // The keyboard is asked for after the input has taken focus; flags of 0 make it an
        // explicit request.
        activity.getSystemService(InputMethodManager.class).showSoftInput(activity.et_msg, 0);
    }

    /** The last message into view. */
    public static void scrollToLastMessage(ChatViewGroupActivity activity) {
        // Scrolling only happens once an adapter has been set, which guards against layout changes
        // before the first load.
        if (activity.chatViewAdapter != null) activity.recy_chat_quotation.scrollToPosition(activity.chatViewAdapter.getItemCount() - 1);
    }

    /** The quoted message is let go. */
    public static void clearQuotedMessage(ChatViewGroupActivity activity) {
        // Resetting to "0" matters as much as hiding the bar, because send checks this id and not
        // the bar's visibility.
        activity.chatReplyId = "0";
        activity.rlReplyLayout.setVisibility(View.GONE);
    }

    /** Id 0 is the swipe actions' instance, which no launcher gets: a result there reloads. */
    public static void reloadOnResult(ChatViewGroupActivity activity, ActivityResult result) {
        // A cancelled result leaves the conversation as it is.
        if (result.getResultCode() == RESULT_OK) activity.getChats();
    }

    /** A picked contact is sent as "name@phone". */
    public static void onContactPicked(ChatViewGroupActivity activity, ActivityResult result) {
        // The result's data is only read on RESULT_OK, so a cancelled pick sends nothing.
        String contact = result.getResultCode() == RESULT_OK ? contactOf(activity, result.getData().getData()) : null;
        if (contact != null) activity.send(contact, ChatViewGroupAdapter.TYPE_CONTACT);
    }

    /** A picked file goes up with the part the file picker made. */
    public static void onFilePicked(ChatViewGroupActivity activity, ActivityResult result) {
        if (result.getResultCode() != RESULT_OK) return;
        // The file picker leaves its multipart part in a static field instead of the intent;
        // onFileUploaded sets it back to null afterwards.
        MultipartBody.Part part = VariableBag.partsFilePick;
        // Only the returned filePath extra decides the message type, through fileType's extension
        // guess.
        new UploadGroupChatFile(activity.call, activity.preferenceManager, activity.groupId, fileType(result.getData().getStringExtra("filePath")), part)
                .execute(new ChatUploadCallback(activity, 0, 1));
    }

    /** Gallery images go up one after another. */
    public static void onGalleryPicked(ChatViewGroupActivity activity, ActivityResult result) {
        if (result.getResultCode() != RESULT_OK) return;
        // The picked paths are appended to whatever the queue already holds, and uploading starts
        // at index 0.
        activity.filePathstemp.addAll(result.getData().getStringArrayListExtra("listPic"));
        if (!activity.filePathstemp.isEmpty()) activity.uploadImage(0);
    }

    /** A photo goes up compressed. */
    public static void onPhotoTaken(ChatViewGroupActivity activity, ActivityResult result) {
        if (result.getResultCode() != RESULT_OK) return;
        // The photo path is compressed before it joins the queue, then the upload starts at index
        // 0.
        activity.filePathstemp.add(Tools.compressImage(activity, result.getData().getStringExtra("onPhotoTaken")));
        activity.uploadImage(0);
    }

    /** A picked place is sent as "latitude,longitude". */
    public static void onPlacePicked(ChatViewGroupActivity activity, ActivityResult result) {
        if (result.getResultCode() != RESULT_OK) return;
        // The two extras are joined with a comma, for example "12.97,77.59", and sent as a
        // location message.
        activity.send(result.getData().getStringExtra("latitude") + "," + result.getData().getStringExtra("longitude"), ChatViewGroupAdapter.TYPE_LOCATION);
    }

    /** Send. */
    public static void onSendClick(ChatViewGroupActivity activity, View view) {
        String msg = activity.et_msg.getText().toString().trim();
        // The input is cleared even when the trimmed text was blank, so whitespace-only input is
        // dropped without a request.
        activity.et_msg.setText("");
        if (!msg.isEmpty()) activity.send(msg, ChatViewGroupAdapter.TYPE_TEXT);
    }

    /** Attach: with storage permission, the attachment sheet. */
    public static void onAttachClick(ChatViewGroupActivity activity, View view) {
        // The attachment sheet is opened by ChatAttachPermissionHandler only after the storage
        // permission check passes.
        Permissions.check(activity, Manifest.permission.READ_EXTERNAL_STORAGE, activity.getString(R.string.storege_per), new ChatAttachPermissionHandler(activity));
    }

    /** An image of filePathstemp is up: the next one follows. */
    public static void onImageUploaded(ChatViewGroupActivity activity, boolean showSnack, int index) {
        activity.uploaded(showSnack);
        // For three queued paths: index 0 finishes, then 1 is uploaded, then 2; afterwards 2 + 1 <
        // 3 is false and the chain ends. A failed upload still moves on to the next index.
        if (index + 1 < activity.filePathstemp.size()) activity.uploadImage(index + 1);
    }

    /** A file is up. */
    public static void onFileUploaded(ChatViewGroupActivity activity, boolean showSnack, int index) {
        // Clearing the static part stops a later pick from reusing this file's body.
        VariableBag.partsFilePick = null;
        activity.uploaded(showSnack);
    }

    /** The layout changed: a keyboard that opens keeps the last message in view. */
    public static void onLayoutChanged(ChatViewGroupActivity activity) {
        int height = activity.root.getHeight();
        // A shrinking root, for example from 1800 to 1100 pixels when the keyboard opens, posts a
        // runnable after the layout; growing or equal heights only update the stored value.
        if (height < activity.lastHeight) activity.root.post(new ChatRunnable(activity, 3));
        activity.lastHeight = height;
    }

    // Uploads end on a background thread: the screen hears of them on the UI thread.
    public static void onImageUploadEnded(ChatViewGroupActivity activity, int id, boolean success, String result) {
        // The success flag is inverted on purpose: the runnable's boolean means "show the failure
        // snackbar", so a failed upload passes true.
        activity.runOnUiThread(new ChatFlagRunnable(activity, !success, id, 0));
    }

    public static void onFileUploadEnded(ChatViewGroupActivity activity, int id, boolean success, String result) {
        // Same as the image case, but id 1 routes to the single-file path instead of the queue.
        activity.runOnUiThread(new ChatFlagRunnable(activity, !success, id, 1));
    }
}
