/*
 * Exercises the Firebase chat screens under Robolectric: one-to-one chat, group chat, group
 * profile and the recent list. The app's REST calls go to a local ServerStandIn, while the
 * Firebase Realtime Database is written and read directly by the tests. setUp stores user_id "12"
 * and fullName "Ravi Kumar"; these appear in paths such as chats/12_21 and in group notification
 * text. Helpers start an activity with string extras, type and send a message, and pick from the
 * attachment dialog. Others read a database path through a listener and lay out the chat list so a
 * row's text can be read.
 */
package com.vallador.fireChat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.vallador.PickFileActivity;
import com.vallador.R;
import com.vallador.fireChat.model.ChatData;
import com.vallador.stub.ServerStandIn;
import com.vallador.utils.VariableBag;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class FireChatTest {

    private ServerStandIn server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = ServerStandIn.start(0, app.getString(R.string.api_key), Files.createTempDirectory("server"));
        String url = "http://127.0.0.1:" + server.port() + "/";
        app.getSharedPreferences("vallador", Context.MODE_PRIVATE).edit().putString("base_url", url)
                .putString("user_id", "12").putString("fullName", "Ravi Kumar").apply();
        VariableBag.COMMON_URL = url + "common/";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Same polling as ChatMainActivityTest.waitFor, but capped at 200 tries, so about 5 seconds.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * extras are read as key and value pairs. An odd count throws ArrayIndexOutOfBoundsException
     * on the last key.
     */
    private static <T extends Activity> T start(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String row(FireChatViewActivity activity, int position) {
        RecyclerView list = activity.rv_chat;
        // The list is measured and laid out at 1080 by 1920 so that its child views exist for
        // getChildAt. position counts from the first laid-out child.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.getChildAt(position).findViewById(R.id.tv_detail)).getText().toString();
    }

    private static void send(FireChatViewActivity activity, String text) {
        // Sets the text and taps send. The send path clears et_message, as the first test checks.
        activity.et_message.setText(text);
        activity.findViewById(R.id.iv_send).performClick();
    }

    /** Picks an item of the attachment sheet and returns what it started. */
    private static Intent attach(FireChatViewActivity activity, int item) {
        // Opens the attachment dialog, then picks by list position. In these tests, position 0
        // leads to a place result and position 4 starts PickFileActivity.
        activity.findViewById(R.id.iv_attach).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The value at path, read through a listener as the app reads it. */
    private static DataSnapshot read(String path) {
        // A one-element array lets the anonymous listener hand back the snapshot. The result stays
        // null if onDataChange has not run by the time the main looper is idle.
        DataSnapshot[] read = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference(path).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                read[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // Idling delivers the listener's first callback on the main thread before the value is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return read[0];
    }

    @Test
    public void oneToOneChatSendsTextAndAPlaceMarksWhatItReadsAndGroupsTheEmojiPanel() throws Exception {
        FireChatViewActivity activity = start(FireChatViewActivity.class, "recidentId", "21", "recidentName", "Asha");
        // the emoji set arrives grouped by its group, in the order the groups first appear
        waitFor(() -> activity.emoji_view.getChildCount() == 9);
        assertEquals("Smileys", ((TextView) activity.emoji_view.getChildAt(0)).getText().toString());
        assertEquals("Animals", ((TextView) activity.emoji_view.getChildAt(4)).getText().toString());
        assertEquals("Food", ((TextView) activity.emoji_view.getChildAt(7)).getText().toString());

        send(activity, "Hello");
        // The wait covers the message row plus exactly one notification and one updateFireChat
        // request; the request's chat_with is the recipient, 21.
        waitFor(() -> activity.adapter.getItemCount() == 1 && server.received("sendChatNotification").size() == 1
                && server.received("updateFireChat").size() == 1);
        assertEquals("Hello", row(activity, 0));
        assertEquals("", activity.et_message.getText().toString());
        assertEquals("21", server.received("updateFireChat").get(0).get("chat_with"));
        assertEquals("Hello", server.received("sendChatNotification").get(0).get("message"));

        // The place comes back as the result for the intent attach started, with address and
        // coordinates as strings. The row shows the address, and last_msg puts a pin before it.
        Intent place = new Intent().putExtra("addressStr", "Main Road").putExtra("latitude", "12.5").putExtra("longitude", "77.5");
        shadowOf(activity).receiveResult(attach(activity, 0), Activity.RESULT_OK, place);
        waitFor(() -> activity.adapter.getItemCount() == 2 && server.received("updateFireChat").size() == 2);
        assertEquals("Main Road", row(activity, 1));
        assertEquals("📍 Main Road", server.received("updateFireChat").get(1).get("last_msg"));

        // a message of the other member is marked seen once shown here
        ChatData theirs = new ChatData("m9", "21", "Asha", "Hi", "text", null);
        FirebaseDatabase.getInstance().getReference("chats/12_21/m9").setValue(theirs);
        waitFor(() -> read("chats/12_21/m9").getValue(ChatData.class).isSeen());
    }

    /**
     * A file path that does not exist ends in a toast naming the file. No row is added and nothing
     * is stored under chats/12_22.
     */
    @Test
    public void aFailedUploadIsReportedAndSendsNothing() throws Exception {
        FireChatViewActivity activity = start(FireChatViewActivity.class, "recidentId", "22", "recidentName", "Lina");
        Intent pick = attach(activity, 4);
        assertEquals(PickFileActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("filePath", "/no/such/file.pdf"));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("file.pdf"));
        assertEquals(0, activity.adapter.getItemCount());
        assertNull(read("chats/12_22").getValue(Object.class));
    }

    @Test
    public void groupChatSendsAReplyQuotingTheSwipedMessageAndNotifiesTheGroup() throws Exception {
        FireChatGroupViewActivity activity = start(FireChatGroupViewActivity.class, "group_id", "g7", "group_name", "Tower");
        send(activity, "Lift is down");
        waitFor(() -> activity.adapter.getItemCount() == 1);
        // A FireChatCallbacks built with 0 is asked to show the reply bar for position 0, the
        // first message, in place of a swipe. The reply row then shows an arrow, the quoted text,
        // a newline and the new text.
        new FireChatCallbacks(0).showReplyUI(0);
        send(activity, "Fixed now");
        // Both sends notify, hence two notifications. The second goes to the group id, with the
        // sender's fullName and a colon before the text.
        waitFor(() -> activity.adapter.getItemCount() == 2 && server.received("sendChatNotification").size() == 2);
        assertEquals("↪ Lift is down\nFixed now", row(activity, 1));
        assertEquals("g7", server.received("sendChatNotification").get(1).get("to"));
        assertEquals("Ravi Kumar: Fixed now", server.received("sendChatNotification").get(1).get("message"));
    }

    @Test
    public void groupProfileRenamesOnTheServerThenInFirebase() throws Exception {
        GroupProfileActivity activity = start(GroupProfileActivity.class, "group_id", "g1", "group_name", "A Wing");
        TextView name = activity.findViewById(R.id.et_group_name);
        name.setText("  ");
        activity.findViewById(R.id.btn_save).performClick();
        waitFor(() -> "A group needs a name".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNull(read("groups/g1/group_name").getValue(String.class));

        name.setText("B Wing");
        activity.findViewById(R.id.btn_save).performClick();
        waitFor(() -> "B Wing".equals(read("groups/g1/group_name").getValue(String.class)));
        waitFor(() -> "Group renamed to B Wing".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("B Wing", server.received("updateChatGroupName").get(1).get("group_name"));
    }

    @Test
    public void recentChatsListTheServersReplyAndOpenTheChat() throws Exception {
        ChatRecentMainActivity activity = start(ChatRecentMainActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclermember);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FireChatViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("11", next.getStringExtra("recidentId"));
    }
}
