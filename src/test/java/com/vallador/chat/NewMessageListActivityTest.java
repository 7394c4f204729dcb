/*
 * Checks NewMessageListActivity and SelectMemberActivity against a local ServerStandIn. Before
 * each activity is built, base_url and user_id "12" are stored in the "vallador" preferences.
 * ChatMainActivityTest.waitFor is reused to idle the main looper until the server's reply shows.
 * The three tests cover the member list and opening a chat, a refused or unreachable server, and
 * creating a group.
 */
package com.vallador.chat;

import static com.vallador.chat.ChatMainActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.vallador.R;
import com.vallador.chat.groupSelector.SelectMemberActivity;
import com.vallador.stub.ServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NewMessageListActivityTest {

    private ServerStandIn server;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = ServerStandIn.start(0, app.getString(R.string.api_key), Files.createTempDirectory("server"));
        prefs = app.getSharedPreferences("vallador", Context.MODE_PRIVATE);
        // apply updates the preferences in memory at once, so the activity built next already
        // reads these values.
        prefs.edit().putString("base_url", "http://127.0.0.1:" + server.port() + "/").putString("user_id", "12").apply();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Three member rows arrive, and the raw reply is cached under memberListchatResponce. The
     * first row shows name and detail, and tapping it passes recidentId and recidentName to
     * ChatViewActivity.
     */
    @Test
    public void membersAreFetchedKeptShownAndATapOpensTheConversation() throws Exception {
        NewMessageListActivity activity = Robolectric.buildActivity(NewMessageListActivity.class).setup().get();
        waitFor(() -> activity.recyclermember.getChildCount() == 3);

        assertEquals(View.GONE, activity.progress_bar.getVisibility());
        assertEquals(View.GONE, activity.tv_no_data.getVisibility());
        assertTrue(prefs.getString("memberListchatResponce", "").contains("Lina Das"));
        View first = activity.recyclermember.getChildAt(0);
        assertEquals("Asha Mehta", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("A-101", ((TextView) first.findViewById(R.id.tv_detail)).getText().toString());
        first.performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatViewActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("11", chat.getStringExtra("recidentId"));
        assertEquals("Asha Mehta", chat.getStringExtra("recidentName"));
    }

    /**
     * An api_key preference of "wrong" makes the server refuse the list. The no-data view shows,
     * the server's message is toasted, and the refusal, including 401, is still cached. After the
     * server stops, a new activity also ends in the no-data state with the progress bar hidden.
     */
    @Test
    public void aRefusedListShowsNoDataAndTheServersMessage() throws Exception {
        prefs.edit().putString("api_key", "wrong").apply();
        NewMessageListActivity activity = Robolectric.buildActivity(NewMessageListActivity.class).setup().get();
        waitFor(() -> activity.tv_no_data.getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, activity.recyclermember.getVisibility());
        assertEquals("Invalid API key", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs.getString("memberListchatResponce", "").contains("401"));

        server.stop();
        NewMessageListActivity offline = Robolectric.buildActivity(NewMessageListActivity.class).setup().get();
        waitFor(() -> offline.tv_no_data.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, offline.progress_bar.getVisibility());
    }

    /**
     * Pressing create with no name and no members is refused with a toast.
     */
    @Test
    public void aNewGroupNeedsANameAndMembersAndIsSentToTheServer() throws Exception {
        SelectMemberActivity activity = Robolectric.buildActivity(SelectMemberActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectMemberActivity.class).putExtra("fromFlg", 1)).setup().get();
        androidx.recyclerview.widget.RecyclerView rows = activity.findViewById(R.id.recyclermember);
        waitFor(() -> rows.getChildCount() == 3);
        View create = activity.findViewById(R.id.btn_create);
        create.performClick();
        assertEquals("Please enter the group's name and select its members", ShadowToast.getTextOfLatestToast());

        ((TextView) activity.findViewById(R.id.et_group_name)).setText("Garden club");
        // Taps toggle rows: row 0 on, row 1 on, row 0 off, row 2 on. That leaves rows 1 and 2,
        // whose ids are sent as "13,14".
        rows.getChildAt(0).performClick();
        rows.getChildAt(1).performClick();
        rows.getChildAt(0).performClick();
        rows.getChildAt(2).performClick();
        create.performClick();
        // The activity finishes only after the group request completes, so waiting for isFinishing
        // also waits for the request.
        waitFor(activity::isFinishing);
        Map<String, String> sent = server.received("addChatGroup").get(0);
        assertEquals("Garden club", sent.get("group_name"));
        assertEquals("13,14", sent.get("member_ids"));
        assertEquals("Group Garden club created", ShadowToast.getTextOfLatestToast());
    }
}
