package com.vallador.chat;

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
 * The one-to-one conversation with "recidentId" ("recidentName"): messages ($6), send ($12, $13)
 * and reply ($8), swipe to reply, delete one (after a confirmation) or the selected ones ($3, from
 * the menu), pull to refresh ($1), attachments behind permissions with uploads
 * (ChatViewActivity$$ExternalSyntheticLambda2) and the emoji panel ($5).
 */
public class ChatViewActivity extends BaseActivityClass implements ChatViewGroupAdapter.ChatDelete {

    /** The permissions that each attachment sheet option needs. */
    private static final String[][] PICK_PERMISSIONS = {{"android.permission.READ_CONTACTS"}, {"android.permission.READ_EXTERNAL_STORAGE"},
            {"android.permission.READ_EXTERNAL_STORAGE"}, {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"}, {"android.permission.ACCESS_FINE_LOCATION"}};

    public SwipeRefreshLayout swipeRefreshChat;
    public ArrayList<ChatResponse.Chat> selectedMessage = new ArrayList<>();
    public View recordButton;
    public ProgressBar progressBar;
    public TextView tv_stat_chat, tv_block_date;
    public String chatReplyId = "0", chatReplyMessage = "";
    public String recidentId, recidentName, deleteId;
    public int deletePosition;
    public RestCall call;
    public List<ChatResponse.Chat> chatList = new ArrayList<>();
    public ChatViewGroupAdapter chatViewAdapter;
    public RecyclerView recy_chat;
    public EditText et_msg;
    public View rlReplyLayout;
    public TextView tv_reply_msg;
    public LinearLayout ll_emoji;
    public ArrayList<String> filePathstemp = new ArrayList<>();
    /** Contact, file, gallery, camera and place, in the attachment sheet's order. */
    public final List<ActivityResultLauncher<Intent>> waitResultFor = new ArrayList<>();
    private View root;
    private int lastHeight;

    @Override
    public int getContentView() {
        return R.layout.activity_chat_view;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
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
        new ItemTouchHelper(new SwipeController(new ChatViewActivity$$ExternalSyntheticLambda3(this, 3))).attachToRecyclerView(recy_chat);
        swipeRefreshChat.setOnRefreshListener(new ChatViewActivity$1(this));
        for (int id = 4; id <= 8; id++) {
            waitResultFor.add(registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ChatViewActivity$$ExternalSyntheticLambda3(this, id)));
        }
        int[] buttons = {R.id.iv_send, R.id.iv_attach, R.id.iv_emoji, R.id.iv_more};
        for (int id = 0; id < buttons.length; id++) {
            findViewById(buttons[id]).setOnClickListener(new ChatViewActivity$$ExternalSyntheticLambda4(this, id));
        }
        findViewById(R.id.iv_more).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_close_reply).setOnClickListener(v -> v.post(new ChatViewActivity$$ExternalSyntheticLambda0(this, 5)));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ChatViewActivity$$ExternalSyntheticLambda6(this, 0));
        RestClient.createServiceJson(RestCall.class, VariableBag.COMMON_URL, VariableBag.MAIN_KEY).getEmoji("getEmoji")
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new ChatViewActivity$5(this));
        getChats("0");
    }

    public void getChats(String lastId) {
        recordButton.setEnabled(false);
        call.getChat("getChat", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), recidentId, lastId, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new ChatViewActivity$6(this));
    }

    /** What a push would do: reload this conversation and the chat home's lists. */
    public void refreshFcm() {
        runOnUiThread(new ChatViewActivity$$ExternalSyntheticLambda0(this, 6));
        if (Delegate.chatMainActivity != null) Delegate.chatMainActivity.refesh();
    }

    public void initEmojiView() {
        ChatViewGroupActivity.fillEmojiView(this, ll_emoji, et_msg, preferenceManager.getArrayListModelEmojiHelper("emojiHelperList"));
    }

    public void showQuotedMessage(int position) {
        ChatResponse.Chat chat = chatList.get(position);
        chatReplyId = chat.getChatId();
        chatReplyMessage = chat.getMsg();
        tv_reply_msg.setText(chatReplyMessage);
        rlReplyLayout.setVisibility(View.VISIBLE);
        et_msg.post(new ChatViewActivity$$ExternalSyntheticLambda0(this, 3));
    }

    /** Sends a text ($12), a contact or place ($13), or a reply ($8) while a message is quoted. */
    public void send(String msg, String type) {
        rx.Observable<String> sent = call.addChat("addChat", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), recidentId,
                msg, type, chatReplyId, preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread());
        if (!chatReplyId.equals("0")) sent.subscribe(new ChatViewActivity$8(this));
        else if (type.equals(ChatViewGroupAdapter.TYPE_TEXT)) sent.subscribe(new ChatViewActivity$12(this));
        else sent.subscribe(new ChatViewActivity$13(this));
        rlReplyLayout.setVisibility(View.GONE);
    }

    /** Uploads a file as msgType; its end comes to ChatViewActivity$$ExternalSyntheticLambda2 with kind and index. */
    public void upload(MultipartBody.Part file, String msgType, int index, int kind) {
        new UploadSingleChatFile(call, preferenceManager, recidentId, msgType, file).execute(new ChatViewActivity$$ExternalSyntheticLambda2(this, index, kind));
    }

    /** After an upload: a snackbar when it failed, else the conversation again. */
    public void uploaded(boolean showSnack) {
        if (showSnack) Snackbar.make(root, preferenceManager.getJSONKeyStringObject("upload_failed"), Snackbar.LENGTH_LONG).show();
        else getChats("0");
    }

    /** The attachment sheet's pick: with its permissions, the picker of that kind. */
    public void pick(int option) {
        Permissions.check(this, PICK_PERMISSIONS[option], getString(R.string.storege_per), null, new PermissionHandler() {
            @Override
            public void onGranted() {
                filePathstemp.clear();
                VariableBag.partsFilePick = null;
                waitResultFor.get(option).launch(pickIntent(option));
            }
        });
    }

    private Intent pickIntent(int option) {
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
        ChatResponse.Chat chat = chatList.get(position);
        if (!selectedMessage.remove(chat)) selectedMessage.add(chat);
        chatViewAdapter.selected = selectedMessage;
        chatViewAdapter.notifyItemChanged(position);
    }

    private void confirm(String text, int classId) {
        FincasysDialog dialog = new FincasysDialog(this, VariableBag.INFO);
        dialog.setTitleText(preferenceManager.getJSONKeyStringObject("delete"));
        dialog.setContentText(text);
        dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
        dialog.setConfirmClickListener(new ChatViewActivity$$ExternalSyntheticLambda3(this, classId));
        dialog.show();
    }

    private void delete(String ids, rx.Subscriber<String> subscriber) {
        call.chat_delete_group("getdelChat", ids, preferenceManager.getSocietyId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(subscriber);
    }

    // What a message row hands over (ChatViewGroupAdapter.ChatDelete).
    @Override
    public void chatClick(ChatResponse.Chat object, int position, String id) {
        startActivity(new Intent(this, NewMemberDetailsActivity.class).putExtra("recidentName", object.getUserName()).putExtra("recidentId", id));
    }

    @Override
    public void chatDel(int flag, String id) {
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
        if (contact.length < 2) return;
        startActivity(new Intent(Intent.ACTION_INSERT).setType(ContactsContract.RawContacts.CONTENT_TYPE)
                .putExtra(ContactsContract.Intents.Insert.NAME, contact[0]).putExtra(ContactsContract.Intents.Insert.PHONE, contact[1])
                .putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK));
    }

    @Override
    public void locationDiration(String data, String id) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?q=loc:" + data)));
    }

    @Override
    public void onReplyMessageClick(int position, ChatResponse.Chat item) {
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
        if (!selectedMessage.isEmpty()) select(position);
    }

    @Override
    public void onLongClick(int position) {
        select(position);
    }

    // The handlers that the package's shared listener, runnable and callback classes reach.
    /** A send or reply failed. */
    public static void $r8$lambda$v3t0RLW14wCZf_2008m4SDe1CfU(ChatViewActivity activity) {
        FincasysDialog dialog = new FincasysDialog(activity, VariableBag.ERROR);
        dialog.setContentText(activity.preferenceManager.getJSONKeyStringObject("message_not_sent"));
        dialog.setConfirmText(activity.preferenceManager.getJSONKeyStringObject("ok"));
        dialog.setConfirmClickListener(new ChatViewActivity$$ExternalSyntheticLambda3(activity, 2));
        dialog.show();
    }

    /** The server had no messages to give. */
    public static void $r8$lambda$2Wxm5rWN1A5WQFrcNacXJlkgS4M(ChatViewActivity activity) {
        activity.recordButton.setEnabled(true);
        activity.progressBar.setVisibility(View.GONE);
        activity.recy_chat.setVisibility(View.GONE);
        activity.tv_stat_chat.setVisibility(View.VISIBLE);
    }

    /** The emoji set couldn't be fetched: the panel shows the kept one. */
    public static void $r8$lambda$_xF8IvyAAdd9wP325CXcpUH40bA(ChatViewActivity activity) {
        activity.initEmojiView();
    }

    /** The keyboard for the reply. */
    public static void $r8$lambda$JfSEyZsQD_BIvayzKZk37QjmbAw(ChatViewActivity activity) {
        activity.et_msg.requestFocus();
        activity.getSystemService(InputMethodManager.class).showSoftInput(activity.et_msg, 0);
    }

    /** The last message into view. */
    public static void $r8$lambda$haOQorVvd45lyBBVM_ad0UJM98c(ChatViewActivity activity) {
        activity.recy_chat.scrollToPosition(activity.chatList.size() - 1);
    }

    /** The quoted message is let go. */
    public static void $r8$lambda$I53WT_7Cn7cDlHnKrlmxdM0A1iw(ChatViewActivity activity) {
        activity.chatReplyId = "0";
        activity.chatReplyMessage = "";
        activity.rlReplyLayout.setVisibility(View.GONE);
    }

    /** Reload. */
    public static void $r8$lambda$uKiczBexcd79xIs_5ViolXk_rXU(ChatViewActivity activity) {
        activity.getChats("0");
    }

    /** The conversation's messages, oldest first. */
    public static void $r8$lambda$sdszR4Hnh6fcBENh1cwfm6f_UqE(ChatViewActivity activity, ArrayList list) {
        activity.chatList = list;
        activity.recordButton.setEnabled(true);
        activity.progressBar.setVisibility(View.GONE);
        activity.recy_chat.setVisibility(View.VISIBLE);
        activity.tv_stat_chat.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        if (activity.chatViewAdapter != null) {
            activity.chatViewAdapter.UpdateData(activity.chatList);
        } else {
            activity.chatViewAdapter = new ChatViewGroupAdapter(activity, activity.chatList, activity.tv_block_date, false);
            activity.chatViewAdapter.setUpInterface(activity);
            activity.recy_chat.setAdapter(activity.chatViewAdapter);
        }
        activity.recy_chat.scrollToPosition(list.size() - 1);
    }

    /** Send. */
    public static void $r8$lambda$YTozWwsi2Qe_gApMf0iZ9fOVFE8(ChatViewActivity activity, View view) {
        String msg = activity.et_msg.getText().toString().trim();
        activity.et_msg.setText("");
        if (!msg.isEmpty()) activity.send(msg, ChatViewGroupAdapter.TYPE_TEXT);
    }

    /** Attach: the attachment sheet. */
    public static void $r8$lambda$M_nY8G6F6Afc62ZlINYhCRORVqQ(ChatViewActivity activity, View view) {
        BottomSheetMenuPickFragment sheet = BottomSheetMenuPickFragment.newInstance(false);
        sheet.setup(new ChatViewActivity$1$$ExternalSyntheticLambda0(activity, 0));
        sheet.show(activity.getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
    }

    /** The emoji panel, shown or hidden. */
    public static void $r8$lambda$KN3y8V5RF5XmqXSnLcujuPNx_Xw(ChatViewActivity activity, View view) {
        ChatViewGroupActivity.toggle(activity.findViewById(R.id.sv_emoji));
    }

    /** The menu: the member's profile, or deleting the selected messages. */
    public static void $r8$lambda$8n56ffyA74TDl2187DTAgZnxuV8(ChatViewActivity activity, View view) {
        PopupMenu popup = new PopupMenu(activity, view);
        popup.getMenu().add(0, R.id.action_profile, 0, activity.preferenceManager.getJSONKeyStringObject("profile"));
        popup.getMenu().add(0, R.id.action_done, 1, activity.preferenceManager.getJSONKeyStringObject("delete"));
        popup.setOnMenuItemClickListener(new ChatMainActivity$$ExternalSyntheticLambda1(activity, 1));
        popup.show();
    }

    public static boolean $r8$lambda$1h5RLuKEjoWPuxRsobtduAD6L7I(ChatViewActivity activity, MenuItem item) {
        if (item.getItemId() == R.id.action_profile) {
            activity.startActivity(new Intent(activity, NewMemberDetailsActivity.class).putExtra("recidentId", activity.recidentId)
                    .putExtra("recidentName", activity.recidentName));
        } else if (!activity.selectedMessage.isEmpty()) {
            activity.confirm(activity.preferenceManager.getJSONKeyStringObject("delete_selected_messages"), 0);
        }
        return true;
    }

    /** Deleting the selected messages, confirmed. */
    public static void $r8$lambda$DzEUZa2nKi3Jx0YkqbUnD8KsBkU(ChatViewActivity activity, FincasysDialog dialog) {
        dialog.dismiss();
        activity.delete(activity.selectedMessage.stream().map(ChatResponse.Chat::getChatId).collect(Collectors.joining(",")), new ChatViewActivity$3(activity));
    }

    /** Deleting one message, confirmed: its reply comes to ChatViewActivity$6$2$1$$ExternalSyntheticLambda0. */
    public static void $r8$lambda$AAd26UmdqTW6X56zSd3sRB_gvSU(ChatViewActivity activity, FincasysDialog dialog) {
        dialog.dismiss();
        int position = activity.deletePosition;
        activity.delete(activity.deleteId, new rx.Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Tools.log("retrofitCall", "onError: " + e.getMessage());
            }

            @Override
            public void onNext(String response) {
                activity.runOnUiThread(new ChatViewActivity$6$2$1$$ExternalSyntheticLambda0(activity, response, position, 0));
            }
        });
    }

    public static void $r8$lambda$4N5jk3aZZm0HtkCquRRM_qh0Vy0(ChatViewActivity activity, FincasysDialog dialog) {
        dialog.dismiss();
    }

    /** A picked contact is sent as "name@phone". */
    public static void $r8$lambda$hV2PH44VTnuN8dd73fRiqXhYukc(ChatViewActivity activity, ActivityResult result) {
        String contact = result.getResultCode() == RESULT_OK ? ChatViewGroupActivity.contactOf(activity, result.getData().getData()) : null;
        if (contact != null) activity.send(contact, ChatViewGroupAdapter.TYPE_CONTACT);
    }

    /** A picked file goes up, with the part the file picker made, as a video (kind 3) or a document (kind 2). */
    public static void $r8$lambda$RJsPWnXyClH7EpebcAvW40bko9U(ChatViewActivity activity, ActivityResult result) {
        if (result.getResultCode() != RESULT_OK) return;
        String type = ChatViewGroupActivity.fileType(result.getData().getStringExtra("filePath"));
        activity.upload(VariableBag.partsFilePick, type, 0, type.equals(ChatViewGroupAdapter.TYPE_VIDEO) ? 3 : 2);
    }

    /** Gallery images go up one after another (kind 0). */
    public static void $r8$lambda$NaaXVxHDe3ZgkxH4TLBXGLthx8E(ChatViewActivity activity, ActivityResult result) {
        if (result.getResultCode() != RESULT_OK) return;
        activity.filePathstemp.addAll(result.getData().getStringArrayListExtra("listPic"));
        if (!activity.filePathstemp.isEmpty()) activity.upload(UploadGroupChatFile.part(activity.filePathstemp.get(0)), ChatViewGroupAdapter.TYPE_IMAGE, 0, 0);
    }

    /** A photo goes up compressed (kind 1). */
    public static void $r8$lambda$1dv60v1MnT62vBNOILdL5ZK_b24(ChatViewActivity activity, ActivityResult result) {
        if (result.getResultCode() != RESULT_OK) return;
        String photo = Tools.compressImage(activity, result.getData().getStringExtra("onPhotoTaken"));
        activity.upload(UploadGroupChatFile.part(photo), ChatViewGroupAdapter.TYPE_IMAGE, 0, 1);
    }

    /** A picked place is sent as "latitude,longitude". */
    public static void $r8$lambda$zQj36klMV16ZbzRd0IckSnSVQZw(ChatViewActivity activity, ActivityResult result) {
        if (result.getResultCode() != RESULT_OK) return;
        activity.send(result.getData().getStringExtra("latitude") + "," + result.getData().getStringExtra("longitude"), ChatViewGroupAdapter.TYPE_LOCATION);
    }

    /** An image of filePathstemp is up: the next one follows. */
    public static void $r8$lambda$yyZyFBBBAHUvT8QRJzMQuKensGY(ChatViewActivity activity, boolean showSnack, int index) {
        activity.uploaded(showSnack);
        if (index + 1 < activity.filePathstemp.size()) {
            activity.upload(UploadGroupChatFile.part(activity.filePathstemp.get(index + 1)), ChatViewGroupAdapter.TYPE_IMAGE, index + 1, 0);
        }
    }

    /** A photo is up. */
    public static void $r8$lambda$SFizvoVgpeDSy7vVPdnR2SNSNf0(ChatViewActivity activity, boolean showSnack, int index) {
        activity.uploaded(showSnack);
    }

    /** A document is up. */
    public static void $r8$lambda$Fpfxt3iw8iEvipfRcCHKXK7XtlI(ChatViewActivity activity, boolean showSnack, int index) {
        VariableBag.partsFilePick = null;
        activity.uploaded(showSnack);
    }

    /** A video is up. */
    public static void $r8$lambda$NQPWDEFipRdcKWClzHh5TKxANss(ChatViewActivity activity, boolean showSnack, int index) {
        VariableBag.partsFilePick = null;
        activity.uploaded(showSnack);
    }

    /** The layout changed: a keyboard that opens keeps the last message in view. */
    public static void $r8$lambda$XENZacVS0Wm_KOkniWd2zm5tygU(ChatViewActivity activity) {
        int height = activity.root.getHeight();
        if (height < activity.lastHeight) activity.root.post(new ChatViewActivity$$ExternalSyntheticLambda0(activity, 4));
        activity.lastHeight = height;
    }

    // Uploads end on a background thread: the screen hears of them on the UI thread, by kind.
    public static void $r8$lambda$T_fYi2wIAzujXhwgPHz5J_cVJok(ChatViewActivity activity, int id, boolean success, String result) {
        activity.runOnUiThread(new ChatViewActivity$$ExternalSyntheticLambda1(activity, !success, id, 0));
    }

    public static void $r8$lambda$ytyWbSl7LZnRyXrdQo_ToVfJHQU(ChatViewActivity activity, int id, boolean success, String result) {
        activity.runOnUiThread(new ChatViewActivity$$ExternalSyntheticLambda1(activity, !success, id, 1));
    }

    public static void $r8$lambda$zwec8z9NXteZSd0yBJlbl2Fa0xw(ChatViewActivity activity, int id, boolean success, String result) {
        activity.runOnUiThread(new ChatViewActivity$$ExternalSyntheticLambda1(activity, !success, id, 2));
    }

    public static void $r8$lambda$O_1s4Wo5zJyNwVh2asW7jUNiIMg(ChatViewActivity activity, int id, boolean success, String result) {
        activity.runOnUiThread(new ChatViewActivity$$ExternalSyntheticLambda1(activity, !success, id, 3));
    }
}
