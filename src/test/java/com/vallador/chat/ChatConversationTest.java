/*
 * Robolectric tests for the group and the one-to-one chat screens, run against a local
 * ServerStandIn that records each request by its action. group() and member() open
 * ChatViewGroupActivity or ChatViewActivity and wait for the expected number of rows. send, swipe,
 * deleteFirstAnd and attach then act as a user would, and the tests check both the requests the
 * server received and the rows, toasts and dialogs that follow. server.received(action) grows
 * across a test, so the counts passed to send and waitFor are running totals.
 */
package com.vallador.chat;

import static com.vallador.chat.ChatMainActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.vallador.PickFileActivity;
import com.vallador.R;
import com.vallador.activity.ClickImageActivity;
import com.vallador.placePicker.SelectPlaceActivity;
import com.vallador.stub.ServerStandIn;
import com.vallador.utils.UploadGroupChatFile;
import com.vallador.utils.VariableBag;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // room for every row
public class ChatConversationTest {

    private ServerStandIn server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = ServerStandIn.start(0, app.getString(R.string.api_key), Files.createTempDirectory("server"));
        // The preferences and the static VariableBag.COMMON_URL both point at this server; a
        // static field keeps its value between tests, so setUp sets it again each time.
        String url = "http://127.0.0.1:" + server.port() + "/";
        // the signed-in member is "" as in chat.json's own messages
        app.getSharedPreferences("vallador", Context.MODE_PRIVATE).edit().putString("base_url", url).apply();
        VariableBag.COMMON_URL = url + "common/";
        // The storage, camera, contacts and location permissions are granted up front, so
        // permission checks in the chat screens and pickers pass.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ChatViewGroupActivity group(String id, int rows) throws Exception {
        ChatViewGroupActivity activity = Robolectric.buildActivity(ChatViewGroupActivity.class,
                new Intent().putExtra("group_id", id).putExtra("group_name", "A Wing")).setup().get();
        // The wait counts laid-out child views, which equals the message count only while every
        // row fits on screen.
        waitFor(() -> activity.recy_chat_quotation.getChildCount() == rows);
        return activity;
    }

    private ChatViewActivity member(String id, int rows) throws Exception {
        ChatViewActivity activity = Robolectric.buildActivity(ChatViewActivity.class,
                new Intent().putExtra("recidentId", id).putExtra("recidentName", "Asha Mehta")).setup().get();
        waitFor(() -> activity.recy_chat.getChildCount() == rows);
        return activity;
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so
        // position must be on screen.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static void swipe(RecyclerView list, int position) throws Exception {
        // ItemTouchHelper keeps its callback in the private mCallback field and adds itself to the
        // list as an item decoration, taken here as decoration 0; calling onSwiped with RIGHT
        // directly replaces a drag gesture.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(0))).onSwiped(list.findViewHolderForAdapterPosition(position), ItemTouchHelper.RIGHT);
    }

    private void send(Activity activity, String text, String action, int calls) throws Exception {
        ((TextView) activity.findViewById(R.id.et_msg)).setText(text);
        click(activity.findViewById(R.id.iv_send));
        // calls is the total number of requests for action expected so far, so a second send in
        // the same test passes 2.
        waitFor(() -> server.received(action).size() == calls);
    }

    /** Selects the first message and the one at position by long click and tap, then deletes them from the menu. */
    private static void deleteFirstAnd(ChatViewActivity activity, int position) {
        // The long click starts selection with row 0, and the tap that follows adds the row at
        // position.
        activity.recy_chat.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        click(activity.recy_chat.findViewHolderForAdapterPosition(position).itemView);
        click(activity.findViewById(R.id.iv_more));
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's click listener is called with action_done directly; the confirmation dialog
        // it opens is accepted next.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.action_done));
        confirm();
    }

    /**
     * Unlike click, this does not drain the looper; callers follow it with waitFor, which does.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** Opens the attachment sheet and picks option: the picker it starts. */
    private static Intent attach(FragmentActivity activity, int option) {
        click(activity.findViewById(R.id.iv_attach));
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Bottom Sheet Dialog Fragment");
        // option is an index into this array, so BottomSheetMenuPickFragment's option constants
        // must follow this order: contact, file, gallery, camera, place.
        int[] ids = {R.id.tv_pick_contact, R.id.tv_pick_file, R.id.tv_pick_gallery, R.id.tv_pick_camera, R.id.tv_pick_place};
        click(sheet.requireDialog().findViewById(ids[option]));
        // The picker is started for a result, and its intent is returned so answer can deliver a
        // result against it.
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    private static void answer(Activity activity, Intent picker, Intent data) {
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, data);
    }

    @Test
    public void groupLoadsSendsRepliesByASwipeAndDeletesOneOrTheSelected() throws Exception {
        ChatViewGroupActivity activity = group("g1", 3);
        assertEquals("Asha Mehta", ((TextView) row(activity.recy_chat_quotation, 0, R.id.tv_sender)).getText().toString());
        send(activity, "Tank cleaning on Sunday", "addGroupChat", 1);
        waitFor(() -> activity.recy_chat_quotation.getChildCount() == 4);
        assertEquals("Tank cleaning on Sunday", ((TextView) row(activity.recy_chat_quotation, 3, R.id.tv_msg)).getText().toString());

        // Swiping row 0 makes it the reply target: its text shows in the reply bar, and its id, 1,
        // is sent as chat_id_reply with the next message.
        swipe(activity.recy_chat_quotation, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Water supply at 6 tomorrow", activity.tv_reply_msg.getText().toString());
        send(activity, "Noted", "addGroupChat", 2);
        assertEquals("1", server.received("addGroupChat").get(1).get("chat_id_reply"));
        // Once the reply is sent the reply bar is hidden and the list holds five rows.
        waitFor(() -> activity.recy_chat_quotation.getChildCount() == 5 && activity.rlReplyLayout.getVisibility() == View.GONE);

        // In a group, deleting one row needs no confirmation; Noted, the row after it, moves up to
        // index 3.
        click(row(activity.recy_chat_quotation, 3, R.id.tv_delete));
        waitFor(() -> activity.recy_chat_quotation.getAdapter().getItemCount() == 4);
        assertEquals("Message deleted", ShadowToast.getTextOfLatestToast());
        assertEquals("Noted", activity.chatResponse.getChat().get(3).getMsg());

        // Long-clicking row 0 and tapping row 1 selects two messages, and the action mode title
        // shows that count.
        activity.recy_chat_quotation.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        click(activity.recy_chat_quotation.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("2", activity.actionMode.getTitle().toString());
        activity.onActionItemClicked(activity.actionMode, activity.actionMode.getMenu().findItem(R.id.action_done));
        waitFor(() -> server.received("getdelChat").size() == 2);
        // The selected ids are joined with commas; this is the second getdelChat request, the
        // first being the single delete above.
        assertEquals("1,2", server.received("getdelChat").get(1).get("chat_id"));
        waitFor(() -> activity.chatResponse.getChat().size() == 2);
        assertNull(activity.actionMode);
    }

    @Test
    public void oneToOneLoadsSendsRepliesAndDeletesAfterConfirming() throws Exception {
        ChatViewActivity activity = member("11", 3);
        send(activity, "Hello", "addChat", 1);
        Map<String, String> sent = server.received("addChat").get(0);
        assertEquals("11", sent.get("chat_with"));
        // With no reply target chosen, chat_id_reply is sent as 0.
        assertEquals("0", sent.get("chat_id_reply"));
        waitFor(() -> activity.recy_chat.getChildCount() == 4);

        // Swiping row 1 makes message 5 the reply target; after the send, chatReplyId goes back to
        // 0.
        swipe(activity.recy_chat, 1);
        shadowOf(Looper.getMainLooper()).idle();
        send(activity, "Thanks", "addChat", 2);
        assertEquals("5", server.received("addChat").get(1).get("chat_id_reply"));
        waitFor(() -> activity.chatList.size() == 5 && activity.chatReplyId.equals("0"));

        // In a one-to-one chat, deleting a single row asks for confirmation first; removing row 4
        // leaves Hello, sent first, as the last row.
        click(row(activity.recy_chat, 4, R.id.tv_delete));
        confirm();
        waitFor(() -> activity.chatList.size() == 4);
        assertEquals("Hello", activity.chatList.get(3).getMsg());

        deleteFirstAnd(activity, 2);
        waitFor(() -> activity.chatList.size() == 2);
        // Rows 0 and 2 of the remaining four are deleted together and sent as the ids 4,6.
        assertEquals("4,6", server.received("getdelChat").get(1).get("chat_id"));

        // Deleting the last two rows empties the chat, which hides the list and shows the
        // empty-state text.
        deleteFirstAnd(activity, 1);
        waitFor(() -> activity.tv_stat_chat.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.recy_chat.getVisibility());
    }

    @Test
    public void repliesOtherThan200ShowNoMessagesAndAFailedDeleteKeepsTheRow() throws Exception {
        // For member 99 and group g9 no rows load: the empty-state text shows, the group list is
        // hidden and the record button stays enabled.
        ChatViewActivity member = member("99", 0);
        waitFor(() -> member.tv_stat_chat.getVisibility() == View.VISIBLE);
        assertTrue(member.recordButton.isEnabled());
        ChatViewGroupActivity group = group("g9", 0);
        waitFor(() -> group.tv_stat_chat.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, group.recy_chat_quotation.getVisibility());

        ChatViewGroupActivity wing = group("g1", 3);
        // chatDel is given 1 and "404" directly; the result is a Message not found toast, and all
        // three messages stay.
        new ChatItemClickListener(new ChatGroupSubscriber(wing)).chatDel(1, "404");
        waitFor(() -> "Message not found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, wing.chatResponse.getChat().size());
    }

    @Test
    public void attachmentsBecomeLocationVideoAndImageMessages() throws Exception {
        ChatViewGroupActivity activity = group("g1", 3);
        // Picking a place starts SelectPlaceActivity; the returned latitude and longitude are sent
        // as msg 18.5,73.8 with msg_type 4.
        Intent place = attach(activity, BottomSheetMenuPickFragment.PLACE);
        answer(activity, place, new Intent().putExtra("latitude", "18.5").putExtra("longitude", "73.8"));
        assertEquals(SelectPlaceActivity.class.getName(), place.getComponent().getClassName());
        waitFor(() -> server.received("addGroupChat").size() == 1);
        assertEquals("18.5,73.8", server.received("addGroupChat").get(0).get("msg"));
        assertEquals("4", server.received("addGroupChat").get(0).get("msg_type"));

        File clip = File.createTempFile("clip", ".mp4");
        Files.write(clip.toPath(), new byte[]{1, 2, 3});
        Intent file = attach(activity, BottomSheetMenuPickFragment.FILE);
        assertEquals(PickFileActivity.class.getName(), file.getComponent().getClassName());
        assertEquals("chat_doc[0]", file.getStringExtra("partValue"));
        // partsFilePick is set before the result is delivered; answering with filePath then posts
        // addGroupChatFile with msg_type 3.
        VariableBag.partsFilePick = UploadGroupChatFile.part(clip.getPath());
        answer(activity, file, new Intent().putExtra("filePath", clip.getPath()));
        waitFor(() -> server.received("addGroupChatFile").size() == 1);
        assertEquals("3", server.received("addGroupChatFile").get(0).get("msg_type"));

        // The gallery picker, started with picCount 4, returns these two images; each becomes its
        // own addChatFile request, the second with msg_type 1, and the list grows from 3 to 5
        // rows.
        ArrayList<String> images = new ArrayList<>(List.of(File.createTempFile("img", ".jpg").getPath(), File.createTempFile("img", ".jpg").getPath()));
        ChatViewActivity member = member("11", 3);
        Intent gallery = attach(member, BottomSheetMenuPickFragment.GALLERY);
        assertEquals(ClickImageActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(4, gallery.getIntExtra("picCount", 0));
        answer(member, gallery, new Intent().putStringArrayListExtra("listPic", images));
        waitFor(() -> server.received("addChatFile").size() == 2);
        assertEquals("1", server.received("addChatFile").get(1).get("msg_type"));
        waitFor(() -> member.chatList.size() == 5);
        assertEquals("Image", ((TextView) row(member.recy_chat, 4, R.id.tv_msg)).getText().toString());
    }

    @Test
    public void messageTapsOpenTheMapTheContactInsertOrScrollToTheQuotedMessage() throws Exception {
        ChatViewGroupActivity activity = group("g1", 3);
        click(row(activity.recy_chat_quotation, 2, R.id.tv_msg));
        // Row 2 of g1 holds a location; tapping its text opens a maps URL built from its
        // coordinates.
        assertEquals("http://maps.google.com/maps?q=loc:19.0760,72.8777", shadowOf(activity).getNextStartedActivity().getDataString());
        row(activity.recy_chat_quotation, 1, R.id.tv_reply).performClick();
        // Tapping the quoted part of row 1 starts a smooth scroll toward the quoted message.
        assertTrue(activity.recy_chat_quotation.getLayoutManager().isSmoothScrolling());

        ChatViewActivity member = member("11", 3);
        click(row(member.recy_chat, 1, R.id.tv_msg));
        // Row 1 of the member chat holds a contact; tapping it starts ACTION_INSERT with the
        // contact's name and the number with +91 in front.
        Intent insert = shadowOf(member).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals("Plumber", insert.getStringExtra("name"));
        assertEquals("+919800000001", insert.getStringExtra("phone"));
        // The insert intent was already taken by getNextStartedActivity, so the nulls below show
        // that ContactAdd with this number, on the activity and on the group listener, starts
        // nothing.
        member.ContactAdd("9800000001");
        new ChatItemClickListener(new ChatGroupSubscriber(activity)).ContactAdd("9800000001");
        assertNull(shadowOf(member).getNextStartedActivity());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
