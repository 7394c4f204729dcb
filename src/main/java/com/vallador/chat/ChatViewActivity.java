/*
 * Runs a one-to-one chat screen. It reads the other member's id and name from the launching
 * intent, then fetches the conversation and the emoji set with Rx calls that run on the io
 * scheduler and are observed on a new thread. Each result returns to the UI thread through
 * runnables built with this activity and a case number. Instance methods start the work (getChats,
 * send, upload, pick, delete), and the public static handlers near the end are what the package's
 * listener, runnable and callback classes call back into. Shared fields carry state between steps:
 * chatReplyId marks a quoted message for the next send, selectedMessage holds the multi-selection,
 * and deleteId with deletePosition holds one pending delete. filePathstemp and
 * VariableBag.partsFilePick hold what a picker returned until its upload ends.
 */
package com.vallador.chat;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.ContactsContract;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.vallador.PickFileActivity;
import com.vallador.R;
import com.vallador.activity.ClickImageActivity;
import com.vallador.askPermission.PermissionHandler;
import com.vallador.askPermission.Permissions;
import com.vallador.baseclass.BaseActivityClass;
import com.vallador.chat.adaptor.ChatViewGroupAdapter;
import com.vallador.chat.messageSwipe.SwipeController;
import com.vallador.fragment.ImageViewFragment;
import com.vallador.memberProfile.NewMemberDetailsActivity;
import com.vallador.network.RestCall;
import com.vallador.network.RestClient;
import com.vallador.networkResponce.ChatResponse;
import com.vallador.placePicker.SelectPlaceActivity;
import com.vallador.utils.Delegate;
import com.vallador.utils.FincasysDialog;
import com.vallador.utils.Tools;
import com.vallador.utils.UploadGroupChatFile;
import com.vallador.utils.UploadSingleChatFile;
import com.vallador.utils.VariableBag;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.MultipartBody;
import rx.schedulers.Schedulers;

/**
 * The one-to-one conversation with "recidentId" ("recidentName"): messages (ChatMessagesSubscriber),
 * send (ChatSendSubscriber, ChatShareSubscriber) and reply (ChatReplySubscriber), swipe to reply,
 * delete one (after a confirmation) or the selected ones (ChatBulkDeleteSubscriber, from the menu),
 * pull to refresh (ChatRefreshListener), attachments behind permissions with uploads
 * (ChatViewUploadCallback) and the emoji panel (ChatEmojiSubscriber).
 */
public class ChatViewActivity extends BaseActivityClass implements ChatViewGroupAdapter.ChatDelete {

    /** The permissions that each attachment sheet option needs. */
    private static final String[][] PICK_PERMISSIONS = {{Manifest.permission.READ_CONTACTS}, {Manifest.permission.READ_EXTERNAL_STORAGE},
            {Manifest.permission.READ_EXTERNAL_STORAGE}, {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE}, {Manifest.permission.ACCESS_FINE_LOCATION}};

    public SwipeRefreshLayout swipeRefreshChat;
    /**
     * Messages chosen by long click. While this list is not empty, a plain click toggles selection
     * too, and the menu's delete sends the ids of every message in it.
     */
    public ArrayList<ChatResponse.Chat> selectedMessage = new ArrayList<>();
    public View recordButton;
    public ProgressBar progressBar;
    public TextView tv_stat_chat, tv_block_date;
    /**
     * A chatReplyId of "0" means no message is quoted. send compares against "0" to choose the
     * reply path, and clearQuotedMessage resets both fields to these values.
     */
    public String chatReplyId = "0", chatReplyMessage = "";
    /**
     * chatDel sets deleteId and deletePosition before the confirmation dialog opens, and they are
     * read only when that dialog is confirmed.
     */
    public String recidentId, recidentName, deleteId;
    public int deletePosition;
    public RestCall call;
    public List<ChatResponse.Chat> chatList = new ArrayList<>();
    /**
     * Stays null until the first list arrives in showMessages, which then decides whether to build
     * it or update it.
     */
    public ChatViewGroupAdapter chatViewAdapter;
    public RecyclerView recy_chat;
    public EditText et_msg;
    public View rlReplyLayout;
    public TextView tv_reply_msg;
    public LinearLayout ll_emoji;
    /**
     * Paths returned by the gallery picker, uploaded in order by index. pick clears the list
     * before each picker opens.
     */
    public ArrayList<String> filePathstemp = new ArrayList<>();
    /** Contact, file, gallery, camera and place, in the attachment sheet's order. */
    public final List<ActivityResultLauncher<Intent>> waitResultFor = new ArrayList<>();
    private View root;
    /**
     * Root height at the previous layout pass. It starts at 0, so the first pass can never count
     * as a shrink.
     */
    private int lastHeight;

    @Override
    public int getContentView() {
        return R.layout.activity_chat_view;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        // getStringExtra gives null when an extra is absent. recidentId goes unchanged into every
        // chat, send and upload call.
        recidentId = intent.getStringExtra("recidentId");
        recidentName = intent.getStringExtra("recidentName");
        ((TextView) findViewById(R.id.tv_title)).setText(recidentName);
        call = getCallSociety();
        root = findViewById(R.id.chat_root);
        swipeRefreshChat = findViewById(R.id.swipe_refresh_chat);
        recy_chat = findViewById(R.id.recy_chat);
        progressBar = findViewById(R.id.progress_chat);
        tv_stat_chat = findViewById(R.id.tv_stat_chat);
        tv_block_date = findViewById(R.id.tv_block_date);
        rlReplyLayout = findViewById(R.id.rl_reply_layout);
        tv_reply_msg = findViewById(R.id.tv_reply_msg);
        et_msg = findViewById(R.id.et_msg);
        ll_emoji = findViewById(R.id.ll_emoji);
        recordButton = findViewById(R.id.iv_send);
        tv_stat_chat.setText(preferenceManager.getJSONKeyStringObject("no_chat_found"));
        recy_chat.setLayoutManager(new LinearLayoutManager(this));
        // Swipes on rows reach a ChatViewCallback with id 3 through SwipeController; this is the
        // swipe-to-reply path.
        new ItemTouchHelper(new SwipeController(new ChatViewCallback(this, 3))).attachToRecyclerView(recy_chat);
        swipeRefreshChat.setOnRefreshListener(new ChatRefreshListener(this));
        // Five launchers are registered for callback ids 4 to 8, in the attachment sheet's order,
        // so waitResultFor.get(option) in pick matches the option index. Registration has to
        // happen while the activity is being created, before it is started.
        for (int id = 4; id <= 8; id++) {
            waitResultFor.add(registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ChatViewCallback(this, id)));
        }
        // Each listener id is the button's index in this array, so reordering the array changes
        // which handler each button reaches.
        int[] buttons = {R.id.iv_send, R.id.iv_attach, R.id.iv_emoji, R.id.iv_more};
        for (int id = 0; id < buttons.length; id++) {
            findViewById(buttons[id]).setOnClickListener(new ChatViewClickListener(this, id));
        }
        // iv_more is made visible because this screen uses it for the profile and delete menu.
        findViewById(R.id.iv_more).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_close_reply).setOnClickListener(v -> v.post(new ChatViewRunnable(this, 5)));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Every global layout pass reaches onLayoutChanged, which watches the root height to
        // notice the keyboard opening.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ChatLayoutListener(this, 0));
        // The emoji set uses its own client with the common URL and main key, not the society call
        // that the chat requests use.
        RestClient.createServiceJson(RestCall.class, VariableBag.COMMON_URL, VariableBag.MAIN_KEY).getEmoji("getEmoji")
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new ChatEmojiSubscriber(this));
        // The first load passes "0" as the last id, the same value that reloadChats and a
        // successful upload use for a full reload.
        getChats("0");
    }

    public void getChats(String lastId) {
        // The send button stays disabled until a result comes back; showMessages and onNoMessages
        // enable it again.
        recordButton.setEnabled(false);
        call.getChat("getChat", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), recidentId, lastId, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new ChatMessagesSubscriber(this));
    }

    /** What a push would do: reload this conversation and the chat home's lists. */
    public void refreshFcm() {
        // Posted with runOnUiThread, so this can be called from a background thread. The chat home
        // is refreshed only when Delegate holds one.
        runOnUiThread(new ChatViewRunnable(this, 6));
        if (Delegate.chatMainActivity != null) Delegate.chatMainActivity.refesh();
    }

    public void initEmojiView() {
        // The emoji list is read from preferences under "emojiHelperList", so the panel can be
        // built from a stored set when the fetch fails.
        ChatViewGroupActivity.fillEmojiView(this, ll_emoji, et_msg, preferenceManager.getArrayListModelEmojiHelper("emojiHelperList"));
    }

    public void showQuotedMessage(int position) {
        // position must be a valid index into chatList. The quoted id and text stay set for the
        // next send.
        ChatResponse.Chat chat = chatList.get(position);
        chatReplyId = chat.getChatId();
        chatReplyMessage = chat.getMsg();
        tv_reply_msg.setText(chatReplyMessage);
        rlReplyLayout.setVisibility(View.VISIBLE);
        // Posted to the edit box's queue, so it runs after the reply layout has become visible.
        et_msg.post(new ChatViewRunnable(this, 3));
    }

    /**
     * Sends a text (ChatSendSubscriber), a contact or place (ChatShareSubscriber), or a reply
     * (ChatReplySubscriber) while a message is quoted.
     */
    public void send(String msg, String type) {
        // The quoted message's id, or "0", goes with every send as chatReplyId.
        rx.Observable<String> sent = call.addChat("addChat", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), recidentId,
                msg, type, chatReplyId, preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread());
        // A quote takes priority over the type: a quoted text, contact or place all go to
        // ChatReplySubscriber. Otherwise TYPE_TEXT picks ChatSendSubscriber and every other type
        // picks ChatShareSubscriber.
        if (!chatReplyId.equals("0")) sent.subscribe(new ChatReplySubscriber(this));
        else if (type.equals(ChatViewGroupAdapter.TYPE_TEXT)) sent.subscribe(new ChatSendSubscriber(this));
        else sent.subscribe(new ChatShareSubscriber(this));
        // The reply bar is hidden as soon as the request is set up, before any answer comes back.
        rlReplyLayout.setVisibility(View.GONE);
    }

    /** Uploads a file as msgType; its end comes to ChatViewUploadCallback with kind and index. */
    public void upload(MultipartBody.Part file, String msgType, int index, int kind) {
        // index and kind travel with the callback so the end of this upload reaches the handler
        // for its kind and, for gallery images, the position of the next path.
        new UploadSingleChatFile(call, preferenceManager, recidentId, msgType, file).execute(new ChatViewUploadCallback(this, index, kind));
    }

    /** After an upload: a snackbar when it failed, else the conversation again. */
    public void uploaded(boolean showSnack) {
        // On success the whole conversation is fetched again; the new message is not added to the
        // list locally.
        if (showSnack) Snackbar.make(root, preferenceManager.getJSONKeyStringObject("upload_failed"), Snackbar.LENGTH_LONG).show();
        else getChats("0");
    }

    /** The attachment sheet's pick: with its permissions, the picker of that kind. */
    public void pick(int option) {
        // option indexes both PICK_PERMISSIONS and waitResultFor, so both must keep the sheet's
        // order. For example, option 3 asks for the camera and both storage permissions before the
        // camera picker opens.
        Permissions.check(this, PICK_PERMISSIONS[option], getString(R.string.storege_per), null, new PermissionHandler() {
            @Override
            public void onGranted() {
                // Leftovers from an earlier pick are dropped before the picker opens, so a gallery
                // result starts at index 0 of fresh paths and no old file part is reused.
                filePathstemp.clear();
                VariableBag.partsFilePick = null;
                waitResultFor.get(option).launch(pickIntent(option));
            }
        });
    }

    private Intent pickIntent(int option) {
        // The gallery passes picCount 4 and the camera 1, both to the same activity. Any option
        // not matched, the place option among them, opens the place picker.
        switch (option) {
            case BottomSheetMenuPickFragment.CONTACT:
                return new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            case BottomSheetMenuPickFragment.FILE:
                return new Intent(this, PickFileActivity.class).putExtra("partValue", "chat_doc[0]");
            case BottomSheetMenuPickFragment.GALLERY:
            case BottomSheetMenuPickFragment.CAMERA:
                boolean gallery = option == BottomSheetMenuPickFragment.GALLERY;
                return new Intent(this, ClickImageActivity.class).putExtra("picCount", gallery ? 4 : 1).putExtra("isGallery", gallery);
            default:
                return new Intent(this, SelectPlaceActivity.class);
        }
    }

    /** Selects the message at position, or unselects it. */
    private void select(int position) {
        // remove returns false when the message was not selected, so one call both tests and
        // removes. The adapter is given the same list object, and only this row is redrawn.
        ChatResponse.Chat chat = chatList.get(position);
        if (!selectedMessage.remove(chat)) selectedMessage.add(chat);
        chatViewAdapter.selected = selectedMessage;
        chatViewAdapter.notifyItemChanged(position);
    }

    /**
     * classId chooses what the confirm button does through ChatViewCallback. The callers pass 0
     * for the selected messages and 1 for a single message.
     */
    private void confirm(String text, int classId) {
        FincasysDialog dialog = new FincasysDialog(this, VariableBag.INFO);
        dialog.setTitleText(preferenceManager.getJSONKeyStringObject("delete"));
        dialog.setContentText(text);
        dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
        dialog.setConfirmClickListener(new ChatViewCallback(this, classId));
        dialog.show();
    }

    private void delete(String ids, rx.Subscriber<String> subscriber) {
        // ids is either one id or a comma-joined list, so the same request serves both kinds of
        // delete.
        call.chat_delete_group("getdelChat", ids, preferenceManager.getSocietyId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(subscriber);
    }

    // What a message row hands over (ChatViewGroupAdapter.ChatDelete).
    @Override
    public void chatClick(ChatResponse.Chat object, int position, String id) {
        // Opens the profile for the id handed over by the row, titled with that row's user name.
        startActivity(new Intent(this, NewMemberDetailsActivity.class).putExtra("recidentName", object.getUserName()).putExtra("recidentId", id));
    }

    @Override
    public void chatDel(int flag, String id) {
        // flag is kept as the row's position; onDeleteOneConfirmed reads it back after the dialog
        // is confirmed.
        deletePosition = flag;
        deleteId = id;
        confirm(preferenceManager.getJSONKeyStringObject("delete_message"), 1);
    }

    @Override
    public void loadmore(int currentPage, int totalItemsCount) {
    }

    @Override
    public void ContactAdd(String number) {
        // "name@phone"; a number without "@" can't be split and adds nothing
        String[] contact = number.split("@", 2);
        // The limit of 2 keeps any later "@" in the phone part. For example, "Ann@12@3" gives the
        // name "Ann" and the phone "12@3".
        if (contact.length < 2) return;
        startActivity(new Intent(Intent.ACTION_INSERT).setType(ContactsContract.RawContacts.CONTENT_TYPE)
                .putExtra(ContactsContract.Intents.Insert.NAME, contact[0]).putExtra(ContactsContract.Intents.Insert.PHONE, contact[1])
                .putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK));
    }

    @Override
    public void locationDiration(String data, String id) {
        // data is placed after "loc:" unchanged; a place sent by onPlacePicked has the form
        // "latitude,longitude".
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?q=loc:" + data)));
    }

    @Override
    public void onReplyMessageClick(int position, ChatResponse.Chat item) {
        // Scrolls to the first message whose id equals the quoted id. A quote that is not in the
        // loaded list does nothing.
        for (int i = 0; i < chatList.size(); i++) {
            if (chatList.get(i).getChatId().equals(item.getChatIdReply())) {
                recy_chat.smoothScrollToPosition(i);
                return;
            }
        }
    }

    @Override
    public void onImageClick(String url) {
        new ImageViewFragment(url, false).show(getSupportFragmentManager(), "dialogPop");
    }

    @Override
    public void onDocClick(String urlDoc) {
        ChatViewGroupActivity.viewFile(this, Uri.parse(urlDoc));
    }

    @Override
    public void playVideo(int i, String uri, ChatResponse.Chat item) {
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        ChatViewGroupActivity.viewFile(this, Uri.fromFile(new File(uri)));
    }

    @Override
    public void playingView(int pos) {
        // one-to-one rows show no playing state
    }

    @Override
    public void onClick(int position) {
        // A plain click acts only while a selection is in progress; the first selection needs a
        // long click.
        if (!selectedMessage.isEmpty()) select(position);
    }

    @Override
    public void onLongClick(int position) {
        select(position);
    }

    // The handlers that the package's shared listener, runnable and callback classes reach.
    /** A send or reply failed. */
    public static void onSendFailed(ChatViewActivity activity) {
        FincasysDialog dialog = new FincasysDialog(activity, VariableBag.ERROR);
        dialog.setContentText(activity.preferenceManager.getJSONKeyStringObject("message_not_sent"));
        dialog.setConfirmText(activity.preferenceManager.getJSONKeyStringObject("ok"));
        dialog.setConfirmClickListener(new ChatViewCallback(activity, 2));
        dialog.show();
    }

    /** The server had no messages to give. */
    public static void onNoMessages(ChatViewActivity activity) {
        // The send button is enabled again even though no list is shown, and the empty-state text
        // takes the list's place.
        activity.recordButton.setEnabled(true);
        activity.progressBar.setVisibility(View.GONE);
        activity.recy_chat.setVisibility(View.GONE);
        activity.tv_stat_chat.setVisibility(View.VISIBLE);
    }

    /** The emoji set couldn't be fetched: the panel shows the kept one. */
    public static void onEmojiFetchFailed(ChatViewActivity activity) {
        activity.initEmojiView();
    }

    /** The keyboard for the reply. */
    public static void showReplyKeyboard(ChatViewActivity activity) {
        activity.et_msg.requestFocus();
        activity.getSystemService(InputMethodManager.class).showSoftInput(activity.et_msg, 0);
    }

    /** The last message into view. */
    public static void scrollToLastMessage(ChatViewActivity activity) {
        activity.recy_chat.scrollToPosition(activity.chatList.size() - 1);
    }

    /** The quoted message is let go. */
    public static void clearQuotedMessage(ChatViewActivity activity) {
        // These are exactly the values that send treats as no quote.
        activity.chatReplyId = "0";
        activity.chatReplyMessage = "";
        activity.rlReplyLayout.setVisibility(View.GONE);
    }

    /** Reload. */
    public static void reloadChats(ChatViewActivity activity) {
        activity.getChats("0");
    }

    /** The conversation's messages, oldest first. */
    public static void showMessages(ChatViewActivity activity, ArrayList list) {
        // The given list replaces chatList itself. select and showQuotedMessage use row positions
        // from the adapter as indexes into chatList, so both must hold the same order.
        activity.chatList = list;
        activity.recordButton.setEnabled(true);
        activity.progressBar.setVisibility(View.GONE);
        activity.recy_chat.setVisibility(View.VISIBLE);
        activity.tv_stat_chat.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        // The adapter is built once, on the first result, and afterwards only receives the new
        // list. setUpInterface sends row events back to this activity.
        if (activity.chatViewAdapter != null) {
            activity.chatViewAdapter.UpdateData(activity.chatList);
        } else {
            activity.chatViewAdapter = new ChatViewGroupAdapter(activity, activity.chatList, activity.tv_block_date, false);
            activity.chatViewAdapter.setUpInterface(activity);
            activity.recy_chat.setAdapter(activity.chatViewAdapter);
        }
        // Jumps to the newest message, which is the last index because the list is oldest first.
        activity.recy_chat.scrollToPosition(list.size() - 1);
    }

    /** Send. */
    public static void onSendClick(ChatViewActivity activity, View view) {
        // Blank or whitespace-only text clears the box and sends nothing.
        String msg = activity.et_msg.getText().toString().trim();
        activity.et_msg.setText("");
        if (!msg.isEmpty()) activity.send(msg, ChatViewGroupAdapter.TYPE_TEXT);
    }

    /** Attach: the attachment sheet. */
    public static void onAttachClick(ChatViewActivity activity, View view) {
        BottomSheetMenuPickFragment sheet = BottomSheetMenuPickFragment.newInstance(false);
        sheet.setup(new ChatPickListener(activity, 0));
        sheet.show(activity.getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
    }

    /** The emoji panel, shown or hidden. */
    public static void onEmojiClick(ChatViewActivity activity, View view) {
        ChatViewGroupActivity.toggle(activity.findViewById(R.id.sv_emoji));
    }

    /** The menu: the member's profile, or deleting the selected messages. */
    public static void onMoreClick(ChatViewActivity activity, View view) {
        PopupMenu popup = new PopupMenu(activity, view);
        // Items are added in code with R.id values so onMoreMenuItemClick can tell them apart. Any
        // item other than the profile one counts as delete.
        popup.getMenu().add(0, R.id.action_profile, 0, activity.preferenceManager.getJSONKeyStringObject("profile"));
        popup.getMenu().add(0, R.id.action_done, 1, activity.preferenceManager.getJSONKeyStringObject("delete"));
        popup.setOnMenuItemClickListener(new ChatMenuItemClickListener(activity, 1));
        popup.show();
    }

    public static boolean onMoreMenuItemClick(ChatViewActivity activity, MenuItem item) {
        if (item.getItemId() == R.id.action_profile) {
            activity.startActivity(new Intent(activity, NewMemberDetailsActivity.class).putExtra("recidentId", activity.recidentId)
                    .putExtra("recidentName", activity.recidentName));
        } else if (!activity.selectedMessage.isEmpty()) {
            activity.confirm(activity.preferenceManager.getJSONKeyStringObject("delete_selected_messages"), 0);
        }
        // Returning true marks the click as handled. With nothing selected, delete shows no
        // dialog.
        return true;
    }

    /** Deleting the selected messages, confirmed. */
    public static void onDeleteSelectedConfirmed(ChatViewActivity activity, FincasysDialog dialog) {
        dialog.dismiss();
        // Ids are joined with commas in selection order. For example, messages 12, 15 and 20
        // become "12,15,20".
        activity.delete(activity.selectedMessage.stream().map(ChatResponse.Chat::getChatId).collect(Collectors.joining(",")), new ChatBulkDeleteSubscriber(activity));
    }

    /** Deleting one message, confirmed: its reply comes to ChatDeleteRunnable. */
    public static void onDeleteOneConfirmed(ChatViewActivity activity, FincasysDialog dialog) {
        dialog.dismiss();
        // The position is copied now, because another chatDel could change deletePosition before
        // the reply arrives.
        int position = activity.deletePosition;
        activity.delete(activity.deleteId, new rx.Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A failed single delete is only logged; the dialog is already gone and nothing
                // else is shown.
                Tools.log("retrofitCall", "onError: " + e.getMessage());
            }

            @Override
            public void onNext(String response) {
                // The answer is handled on the UI thread with the position captured above.
                activity.runOnUiThread(new ChatDeleteRunnable(activity, response, position, 0));
            }
        });
    }

    public static void dismissDialog(ChatViewActivity activity, FincasysDialog dialog) {
        dialog.dismiss();
    }

    /** A picked contact is sent as "name@phone". */
    public static void onContactPicked(ChatViewActivity activity, ActivityResult result) {
        // A cancelled pick, or null from contactOf, sends nothing.
        String contact = result.getResultCode() == RESULT_OK ? ChatViewGroupActivity.contactOf(activity, result.getData().getData()) : null;
        if (contact != null) activity.send(contact, ChatViewGroupAdapter.TYPE_CONTACT);
    }

    /** A picked file goes up, with the part the file picker made, as a video (kind 3) or a document (kind 2). */
    public static void onFilePicked(ChatViewActivity activity, ActivityResult result) {
        if (result.getResultCode() != RESULT_OK) return;
        // The type is worked out from the "filePath" extra, while the part itself is the one the
        // file picker left in VariableBag.partsFilePick, not anything in the result.
        String type = ChatViewGroupActivity.fileType(result.getData().getStringExtra("filePath"));
        // Only TYPE_VIDEO maps to kind 3. Every other type goes as kind 2 and ends in
        // onDocumentUploaded.
        activity.upload(VariableBag.partsFilePick, type, 0, type.equals(ChatViewGroupAdapter.TYPE_VIDEO) ? 3 : 2);
    }

    /** Gallery images go up one after another (kind 0). */
    public static void onGalleryPicked(ChatViewActivity activity, ActivityResult result) {
        if (result.getResultCode() != RESULT_OK) return;
        // Only the first path is uploaded here. onImageUploaded starts index 1 and so on, so one
        // image upload runs at a time.
        activity.filePathstemp.addAll(result.getData().getStringArrayListExtra("listPic"));
        if (!activity.filePathstemp.isEmpty()) activity.upload(UploadGroupChatFile.part(activity.filePathstemp.get(0)), ChatViewGroupAdapter.TYPE_IMAGE, 0, 0);
    }

    /** A photo goes up compressed (kind 1). */
    public static void onPhotoTaken(ChatViewActivity activity, ActivityResult result) {
        if (result.getResultCode() != RESULT_OK) return;
        // The photo's path is compressed first, and it is the compressed path that gets uploaded.
        String photo = Tools.compressImage(activity, result.getData().getStringExtra("onPhotoTaken"));
        activity.upload(UploadGroupChatFile.part(photo), ChatViewGroupAdapter.TYPE_IMAGE, 0, 1);
    }

    /** A picked place is sent as "latitude,longitude". */
    public static void onPlacePicked(ChatViewActivity activity, ActivityResult result) {
        if (result.getResultCode() != RESULT_OK) return;
        activity.send(result.getData().getStringExtra("latitude") + "," + result.getData().getStringExtra("longitude"), ChatViewGroupAdapter.TYPE_LOCATION);
    }

    /** An image of filePathstemp is up: the next one follows. */
    public static void onImageUploaded(ChatViewActivity activity, boolean showSnack, int index) {
        activity.uploaded(showSnack);
        // With three paths, for example: index 0 ends and 1 starts, index 1 ends and 2 starts,
        // index 2 ends and nothing follows. A failed image still moves on to the next, and each
        // success reloads the chat.
        if (index + 1 < activity.filePathstemp.size()) {
            activity.upload(UploadGroupChatFile.part(activity.filePathstemp.get(index + 1)), ChatViewGroupAdapter.TYPE_IMAGE, index + 1, 0);
        }
    }

    /** A photo is up. */
    public static void onPhotoUploaded(ChatViewActivity activity, boolean showSnack, int index) {
        activity.uploaded(showSnack);
    }

    /** A document is up. */
    public static void onDocumentUploaded(ChatViewActivity activity, boolean showSnack, int index) {
        // The part held in VariableBag is released once its upload has ended, whether it failed or
        // not.
        VariableBag.partsFilePick = null;
        activity.uploaded(showSnack);
    }

    /** A video is up. */
    public static void onVideoUploaded(ChatViewActivity activity, boolean showSnack, int index) {
        VariableBag.partsFilePick = null;
        activity.uploaded(showSnack);
    }

    /** The layout changed: a keyboard that opens keeps the last message in view. */
    public static void onLayoutChanged(ChatViewActivity activity) {
        // A smaller height than last time is taken as the keyboard opening. For example, 1800 then
        // 1100 posts the scroll, while 1100 then 1800 only records 1800.
        int height = activity.root.getHeight();
        if (height < activity.lastHeight) activity.root.post(new ChatViewRunnable(activity, 4));
        activity.lastHeight = height;
    }

    // Uploads end on a background thread: the screen hears of them on the UI thread, by kind.
    public static void onImageUploadEnded(ChatViewActivity activity, int id, boolean success, String result) {
        // success is negated because the flag runnable carries whether to show the failure
        // snackbar. The last number is the kind used by upload and ChatViewUploadCallback: 0
        // image, 1 photo, 2 document, 3 video.
        activity.runOnUiThread(new ChatViewFlagRunnable(activity, !success, id, 0));
    }

    public static void onPhotoUploadEnded(ChatViewActivity activity, int id, boolean success, String result) {
        activity.runOnUiThread(new ChatViewFlagRunnable(activity, !success, id, 1));
    }

    public static void onDocumentUploadEnded(ChatViewActivity activity, int id, boolean success, String result) {
        activity.runOnUiThread(new ChatViewFlagRunnable(activity, !success, id, 2));
    }

    public static void onVideoUploadEnded(ChatViewActivity activity, int id, boolean success, String result) {
        activity.runOnUiThread(new ChatViewFlagRunnable(activity, !success, id, 3));
    }
}
