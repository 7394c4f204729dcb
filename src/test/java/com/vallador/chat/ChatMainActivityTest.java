/*
 * Drives ChatMainActivity under Robolectric against a local ServerStandIn. Before each test, the
 * server's address is written into the "vallador" preferences and into VariableBag.COMMON_URL.
 * Each test calls start, which sets the group-creation flag, builds the activity and polls with
 * waitFor until both recent-chat lists hold the server's rows. Tests then reach views through
 * fragment and list, and read started intents with next. The main looper is idled after every
 * click so that work posted by the click has run before the assertions. waitFor is also reused by
 * NewMessageListActivityTest.
 */
package com.vallador.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.vallador.R;
import com.vallador.chat.fragment.ChatGroupRecentFragment;
import com.vallador.chat.fragment.RecentMemberChatFragment;
import com.vallador.chat.groupSelector.SelectMemberActivity;
import com.vallador.networkResponce.EmojiResponse;
import com.vallador.stub.ServerStandIn;
import com.vallador.utils.VariableBag;
import com.vallador.videoplay.FullscreenVideoActivity;
import com.vallador.youtubeiframe.YoutubeIframeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ChatMainActivityTest {

    private ServerStandIn server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Port 0 is passed and the real port is read back with port(). Each test gets a fresh
        // temporary directory and the app's own api_key string.
        server = ServerStandIn.start(0, app.getString(R.string.api_key), Files.createTempDirectory("server"));
        String url = "http://127.0.0.1:" + server.port() + "/";
        app.getSharedPreferences("vallador", Context.MODE_PRIVATE).edit().putString("base_url", url).apply();
        VariableBag.COMMON_URL = url + "common/";
        // VariableBag fields are static, so the tutorial video set by one test is cleared here and
        // does not carry into the next one.
        VariableBag.chatVideo = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls up to 600 times, 25 ms apart, so about 15 seconds. Each pass idles the main looper so
     * results posted from background requests get delivered. It fails with "timed out" if the
     * condition is still false at the end.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * The flag is written before the activity is built because the activity reads it while being
     * created, as the iv_more check in the group test shows. The method then waits for the two
     * member rows and the one group row the server returns.
     */
    private ChatMainActivity start(boolean createGroup) throws InterruptedException {
        app.getSharedPreferences("vallador", Context.MODE_PRIVATE).edit().putBoolean(VariableBag.CREATE_GROUP, createGroup).apply();
        ChatMainActivity activity = Robolectric.buildActivity(ChatMainActivity.class).setup().get();
        waitFor(() -> list(activity, RecentMemberChatFragment.class).getChildCount() == 2
                && list(activity, ChatGroupRecentFragment.class).getChildCount() == 1);
        return activity;
    }

    /**
     * Both fragments use the same view id for their list, so the fragment is found first and the
     * lookup is done inside its own view.
     */
    private static RecyclerView list(ChatMainActivity activity, Class<? extends Fragment> type) {
        return fragment(activity, type).requireView().findViewById(R.id.recyclermember);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(ChatMainActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass() == type) return (T) fragment;
        }
        throw new AssertionError(type.getSimpleName());
    }

    /**
     * Robolectric hands back and removes the oldest intent not yet read, so each call consumes one
     * intent. It returns null when nothing was started.
     */
    private static Intent next(ChatMainActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The server's emoji reply is stored whole, with 6 categories, and also regrouped into 3 named
     * groups; the first group, Smileys, holds 3 of the 6. The tab counters show 2 members and 3
     * groups.
     */
    @Test
    public void chatHomeKeepsBothEmojiSetsShowsTheTabsAndOpensANewMessage() throws Exception {
        ChatMainActivity activity = start(false);
        waitFor(() -> prefs().contains("emojiHelperList") && prefs().contains(EmojiResponse.class.getName()));

        assertEquals(6, JsonParser.parseString(prefs().getString(EmojiResponse.class.getName(), ""))
                .getAsJsonObject().getAsJsonArray("emoji_category").size());
        JsonArray groups = JsonParser.parseString(prefs().getString("emojiHelperList", "")).getAsJsonArray();
        assertEquals(3, groups.size());
        assertEquals("Smileys", groups.get(0).getAsJsonObject().get("group").getAsString());
        assertEquals(3, groups.get(0).getAsJsonObject().getAsJsonArray("emojiCategory").size());
        assertEquals("Animals", groups.get(1).getAsJsonObject().get("group").getAsString());

        assertEquals("Chat", activity.tv_title.getText().toString());
        assertEquals("2", counter(activity, 0));
        assertEquals("3", counter(activity, 1));
        // A second activity is built and recreated to show the counters are filled again after
        // recreation. The button click below still goes to the first instance.
        ChatMainActivity recreated = Robolectric.buildActivity(ChatMainActivity.class).setup().recreate().get();
        waitFor(() -> "2".equals(counter(recreated, 0)) && "3".equals(counter(recreated, 1)));
        click(activity.fab_new_messsage);
        assertEquals(NewMessageListActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    /**
     * Reads the number shown in the custom view of tab 0 (members) or tab 1 (groups).
     */
    private static String counter(ChatMainActivity activity, int tab) {
        return ((TextView) activity.tabLayout.getTabAt(tab).getCustomView().findViewById(R.id.counterTabMessages)).getText().toString();
    }

    private android.content.SharedPreferences prefs() {
        return app.getSharedPreferences("vallador", Context.MODE_PRIVATE);
    }

    /**
     * With CREATE_GROUP true, two paths start SelectMemberActivity with fromFlg 1: the floating
     * button on the group tab and the "New group" menu item. With the flag false, the menu icon is
     * gone and the button is hidden on that tab.
     */
    @Test
    public void groupTabAndMenuOpenTheMemberChoiceOnlyWhenGroupsMayBeCreated() throws Exception {
        ChatMainActivity activity = start(true);
        activity.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        click(activity.fab_new_messsage);
        Intent group = next(activity);
        assertEquals(SelectMemberActivity.class.getName(), group.getComponent().getClassName());
        assertEquals(1, group.getIntExtra("fromFlg", 0));

        assertEquals(View.VISIBLE, activity.iv_more.getVisibility());
        click(activity.iv_more);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("New group", popup.getMenu().findItem(R.id.one).getTitle().toString());
        // The menu item is delivered through the popup's registered listener, the same handler a
        // tap on the item reaches.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.one));
        assertEquals(1, next(activity).getIntExtra("fromFlg", 0));

        // start overwrites the preference with false before building this second activity.
        ChatMainActivity member = start(false);
        assertEquals(View.GONE, member.iv_more.getVisibility());
        member.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(member.fab_new_messsage.isOrWillBeHidden());
    }

    /**
     * iv_play is hidden while VariableBag.chatVideo is null, yet performClick still runs its
     * listener, which shows the toast. An https address goes to FullscreenVideoActivity as url. A
     * bare id goes to YoutubeIframeActivity as youtube_id.
     */
    @Test
    public void tutorialPlaysAnHttpsVideoOrAYoutubeIdAndSaysWhenThereIsNone() throws Exception {
        ChatMainActivity activity = start(false);
        assertEquals(View.GONE, activity.iv_play.getVisibility());
        click(activity.iv_play);
        assertEquals("No Tutorial Available", ShadowToast.getTextOfLatestToast());

        VariableBag.chatVideo = "https://videos.example/chat.mp4";
        click(activity.iv_play);
        Intent video = next(activity);
        assertEquals(FullscreenVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("https://videos.example/chat.mp4", video.getStringExtra("url"));

        VariableBag.chatVideo = "aBc123XyZ";
        // The new activity only shows that the icon is visible once a video is set. The click
        // still goes to the first activity, so the choice follows chatVideo at click time, not at
        // creation.
        assertEquals(View.VISIBLE, start(false).iv_play.getVisibility());
        click(activity.iv_play);
        Intent youtube = next(activity);
        assertEquals(YoutubeIframeActivity.class.getName(), youtube.getComponent().getClassName());
        assertEquals("aBc123XyZ", youtube.getStringExtra("youtube_id"));
    }

    /**
     * A long press on the first member row starts selection: the toolbar hides and that row's id
     * "11" is recorded in members.ids. While selecting, a tap toggles a row instead of opening it,
     * so two rows are selected and nothing is started.
     */
    @Test
    public void longPressSelectsChatsInTheActionModeAndATapOpensTheConversation() throws Exception {
        ChatMainActivity activity = start(false);
        RecentMemberChatFragment members = fragment(activity, RecentMemberChatFragment.class);
        RecyclerView rows = list(activity, RecentMemberChatFragment.class);
        rows.getChildAt(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.toolbar.getVisibility());
        assertEquals("11", members.ids.get(0).id);
        click(rows.getChildAt(1));
        assertEquals(2, members.newChatAdaptor.getSelectedItemCount());
        assertNull(next(activity));

        // Tapping both rows again empties the selection and brings the toolbar back. The next tap
        // then opens a conversation with recidentId 12, and a group row opens
        // ChatViewGroupActivity with group_id g1.
        click(rows.getChildAt(0));
        click(rows.getChildAt(1));
        assertEquals(View.VISIBLE, activity.toolbar.getVisibility());
        assertEquals(0, members.ids.size());
        click(rows.getChildAt(1));
        assertEquals("12", next(activity).getStringExtra("recidentId"));

        click(list(activity, ChatGroupRecentFragment.class).getChildAt(0));
        Intent group = next(activity);
        assertEquals(ChatViewGroupActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("g1", group.getStringExtra("group_id"));
    }
}
