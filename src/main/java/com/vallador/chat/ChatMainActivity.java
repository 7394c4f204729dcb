/*
 * Hosts the chat home screen: a two-tab ViewPager2 of recent member chats and group chats, a
 * floating button whose action follows the current tab, and an action mode for selecting several
 * chats. onCreate binds the views, registers the activity in Delegate.chatMainActivity, starts two
 * emoji requests, and creates or recovers both list fragments before initializerView wires the
 * adapter, tabs and page callback. The fragments drive selection through enableActionMode and
 * toggleSelection. When the mode ends, ActionModeCallback clears both fragments' selections and
 * ids. refesh posts a ChatRefreshRunnable that reloads whichever list is visible.
 */
package com.vallador.chat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallador.R;
import com.vallador.chat.fragment.ChatGatekeeperFragment;
import com.vallador.chat.fragment.ChatGroupRecentFragment;
import com.vallador.chat.fragment.RecentMemberChatFragment;
import com.vallador.chat.groupSelector.SelectMemberActivity;
import com.vallador.helper.ChatDeleteHelper;
import com.vallador.network.RestCall;
import com.vallador.network.RestClient;
import com.vallador.networkResponce.EmojiResponse;
import com.vallador.utils.Delegate;
import com.vallador.utils.PreferenceManager;
import com.vallador.utils.Tools;
import com.vallador.utils.VariableBag;
import com.vallador.videoplay.FullscreenVideoActivity;
import com.vallador.youtubeiframe.YoutubeIframeActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

@SuppressLint({})
public class ChatMainActivity extends AppCompatActivity {


    // Made visible in onPause and hidden again in onResume, so it shows only while the activity is
    // not in the foreground.
    @BindView(R.id.main_view)
    public LinearLayout MainView;


    // Its icon, visibility and click action are replaced in onPageSelected. The listener set in
    // initializerView applies only until a page is selected.
    @BindView(R.id.fab_new_messsage)
    public FloatingActionButton fab_new_messsage;
    @BindView(R.id.tool_bar_chat)
    public Toolbar toolbar;
    @BindView(R.id.viewpager)
    public ViewPager2 viewPager;

    @BindView(R.id.tabs)
    public TabLayout tabLayout;


    @BindView(R.id.tv_title)
    public TextView tv_title;

    @BindView(R.id.iv_play)
    public ImageView iv_play;

    @BindView(R.id.iv_more)
    public ImageView iv_more;


     // Created fresh in every onCreate and returned by createFragment for position 2. The pager
     // never requests that position because getItemCount returns 2.
     private ChatGatekeeperFragment chatGatekeeperFragment;

    // Supplies the labels read by key (title, tab titles, popup item title) and the CREATE_GROUP
    // flag that decides whether group creation is offered.
    public PreferenceManager preferenceManager;


    // Action mode
    private ActionMode actionMode;
    // Created in onCreate and passed to startSupportActionMode; enableActionMode needs it to be
    // non-null.
    private ActionModeCallback actionModeCallback;
    // True when the member list started the current action mode and false for the group list.
    // onActionItemClicked reads it to choose which fragment's ids to process.
    private boolean isFromUserRecent = false;
    // Same instances TabsAdapter returns for positions 1 and 0, so calls made here reach the
    // fragments the pager shows.
    private ChatGroupRecentFragment chatGroupRecentFragment;
    private RecentMemberChatFragment recentMemberChatFragment;



    // Safe to call from any thread: runOnUiThread runs ChatRefreshRunnable case 0 on the UI
    // thread, which ends in refreshVisibleFragments.
    public void refesh() {

        runOnUiThread(new ChatRefreshRunnable(this, 0));

    }


    // Requests the emoji list with the "getEmoji" action on the io scheduler. Results arrive on a
    // new background thread, not the main thread, so any view work in StickerEmojiSubscriber has
    // to move to the UI thread itself.
    private void getStickerEmojies() {
        RestCall vietnamService = RestClient.createServiceJson(RestCall.class,
                VariableBag.COMMON_URL, VariableBag.MAIN_KEY);
        Observable<EmojiResponse>
            retrofitCall = vietnamService.getEmoji("getEmoji");
        retrofitCall
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new StickerEmojiSubscriber(this));
    }



    // Sends the same request as getStickerEmojies with the same schedulers, so each onCreate makes
    // two identical calls; only the subscriber receiving the result differs.
    private void getEmojies() {

        RestCall vietnamService = RestClient.createServiceJson(RestCall.class, VariableBag.COMMON_URL, VariableBag.MAIN_KEY);

        Observable<EmojiResponse>
                retrofitCall = vietnamService.getEmoji("getEmoji");

        retrofitCall
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new HomeEmojiSubscriber(this));
    }


    // Requires recentMemberChatFragment and chatGroupRecentFragment to be assigned first, because
    // the adapter returns them and setTextView is called on them.
    private void initializerView() {
        TabsAdapter tabsAdapter = new TabsAdapter(this);
        viewPager.setAdapter(tabsAdapter);
        viewPager.setOffscreenPageLimit(1);
        // Set up tabs
        new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(tabsAdapter.getPageTitle(position));

            }
        }).attach();

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);


        viewPager.setCurrentItem(0);

        // The first FAB action opens NewMessageListActivity through ChatButtonClickListener case
        // 0, until the page callback replaces it.
        fab_new_messsage.setOnClickListener(new ChatButtonClickListener(this, 0));

        // Each getTabView call appends that tab's counter TextView to tvCounts. The order of these
        // two calls therefore makes index 0 the member tab's counter and index 1 the group tab's.
        Objects.requireNonNull(tabLayout.getTabAt(0)).setCustomView(tabsAdapter.getTabView(0));

        Objects.requireNonNull(tabLayout.getTabAt(1)).setCustomView(tabsAdapter.getTabView(1));
        // Both indices are read together, which holds because the two getTabView calls above add
        // exactly two entries. Each fragment receives the counter shown in its own tab.
        if (tabsAdapter.getCountView() != null && tabsAdapter.getCountView().size() > 0) {
            recentMemberChatFragment.setTextView(tabsAdapter.getCountView().get(0));
            chatGroupRecentFragment.setTextView(tabsAdapter.getCountView().get(1));
        }

        // Replaces the limit of 1 set above. With only two pages, either value keeps both
        // fragments attached while one is off screen.
        viewPager.setOffscreenPageLimit(2);

        // Swaps the FAB for the new page and ends any selection in the list being left. Position 0
        // clears the group list, position 1 clears the member list, and any other position clears
        // both. In every case the action mode is finished and the toolbar hidden by
        // onCreateActionMode is shown again.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    fab_new_messsage.setImageResource(R.drawable.ic_chat_black_24dp);
                    fab_new_messsage.show();
                    // Same action as ChatButtonClickListener case 0, set again here because page 1
                    // replaces the listener.
                    fab_new_messsage.setOnClickListener((View view1) -> {
                        startActivity(new Intent(ChatMainActivity.this, NewMessageListActivity.class));
                    });

                    if (chatGroupRecentFragment != null) {
                        if (chatGroupRecentFragment.newChatAdaptor != null)
                            chatGroupRecentFragment.newChatAdaptor.clearSelections();
                        chatGroupRecentFragment.ids.clear();
                        if (actionMode != null) {
                            actionMode.finish();
                        }
                        actionMode = null;
                        toolbar.setVisibility(View.VISIBLE);
                        Tools.setSystemBarColor(ChatMainActivity.this, R.color.colorPrimary);
                    }
                } else if (position == 1) {

                    // Group creation is offered only when the CREATE_GROUP preference is true;
                    // otherwise the FAB is hidden while this tab is shown.
                    if (preferenceManager.getKeyValueBoolean(VariableBag.CREATE_GROUP)) {
                        fab_new_messsage.setImageResource(R.drawable.ic_add);
                        fab_new_messsage.show();
                        fab_new_messsage.setOnClickListener((View view) -> {
                            Intent intent1 = new Intent(ChatMainActivity.this, SelectMemberActivity.class);
                            // Passes the same "fromFlg" value of 1 that the overflow menu's
                            // new-group item uses.
                            intent1.putExtra("fromFlg", 1);
                            startActivity(intent1);
                        });
                    } else {
                        fab_new_messsage.hide();
                    }

                    if (recentMemberChatFragment != null) {
                        if (recentMemberChatFragment.newChatAdaptor != null)
                            recentMemberChatFragment.newChatAdaptor.clearSelections();
                        recentMemberChatFragment.ids.clear();
                        if (actionMode != null) {
                            actionMode.finish();
                        }
                        actionMode = null;

                        toolbar.setVisibility(View.VISIBLE);
                        Tools.setSystemBarColor(ChatMainActivity.this, R.color.colorPrimary);
                    }
                } else {


                    // Positions past 1 show no FAB and clear the selections of both lists.
                    fab_new_messsage.hide();


                    if (recentMemberChatFragment != null) {
                        if (recentMemberChatFragment.newChatAdaptor != null)
                            recentMemberChatFragment.newChatAdaptor.clearSelections();
                        recentMemberChatFragment.ids.clear();
                    }
                    if (chatGroupRecentFragment != null) {

                        if (chatGroupRecentFragment.newChatAdaptor != null)
                            chatGroupRecentFragment.newChatAdaptor.clearSelections();
                        chatGroupRecentFragment.ids.clear();
                    }
                    if (actionMode != null) {
                        actionMode.finish();
                    }
                    actionMode = null;
                    toolbar.setVisibility(View.VISIBLE);
                    Tools.setSystemBarColor(ChatMainActivity.this, R.color.colorPrimary);

                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    // Starts null and is never assigned in this class, so any reader must handle null.
    public EmojiResponse emojiResponse = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chat_main);

        ButterKnife.bind(this);

        preferenceManager = new PreferenceManager(this);


        // Exposes this instance through a static field on Delegate. onDestroy clears it only if it
        // still points here, so a newer instance registered in the meantime is kept.
        Delegate.chatMainActivity = this;
        Tools.setSystemBarColor(this);
       // Both emoji requests start before the views are wired and finish in the background.
       getStickerEmojies();
      getEmojies();

        // These fragments must be created before initializerView(). The adapter returns these same
        // instances, and setTextView is called on them.
        // After a recreation the pager shows the fragments it restored (tags "f0", "f1").
        recentMemberChatFragment = savedInstanceState == null ? new RecentMemberChatFragment() : (RecentMemberChatFragment) getSupportFragmentManager().findFragmentByTag("f0");

         // Created anew even after recreation, unlike the two list fragments, which are recovered
         // by tag.
         chatGatekeeperFragment = new ChatGatekeeperFragment();

        // The cast holds because FragmentStateAdapter tags each fragment "f" plus its item id,
        // which by default is the position, and createFragment returns the group fragment for
        // position 1.
        chatGroupRecentFragment = savedInstanceState == null ? new ChatGroupRecentFragment() : (ChatGroupRecentFragment) getSupportFragmentManager().findFragmentByTag("f1");


        initializerView();


        // The popup behind iv_more only starts group creation, so the button appears only when
        // CREATE_GROUP is true.
        if (preferenceManager.getKeyValueBoolean(VariableBag.CREATE_GROUP)) {
            iv_more.setVisibility(View.VISIBLE);
        } else {
            iv_more.setVisibility(View.GONE);
        }

        // Assigned after initializerView, which does not read it; it is first used when a fragment
        // calls enableActionMode.
        actionModeCallback = new ActionModeCallback();

        // A tutorial counts as present only if the value is non-null, not "0" in any case, and
        // longer than three characters. For example, "abc" hides the button and "abcd" shows it.
        // iv_play repeats the same test when clicked.
        if (VariableBag.chatVideo != null && !VariableBag.chatVideo.equalsIgnoreCase("0") && VariableBag.chatVideo.length() > 3) {
            iv_play.setVisibility(View.VISIBLE);
        } else {
            iv_play.setVisibility(View.GONE);
        }

        tv_title.setText(preferenceManager.getJSONKeyStringObject("chat"));

    }


    @Override
    protected void onDestroy() {
        // Compares by identity so that a replacement activity created before this one is destroyed
        // keeps its registration.
        if (Delegate.chatMainActivity == this) Delegate.chatMainActivity = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume: the view is shown whenever the activity leaves the foreground.
        MainView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        MainView.setVisibility(View.GONE);
    }

    @Override
    public void onStop() {

        super.onStop();

    }

    private void openNewMessageList(View view) {
        startActivity(new Intent(this, NewMessageListActivity.class));
    }

    // Ignores which item was clicked, so every entry in the popup opens SelectMemberActivity with
    // "fromFlg" set to 1. Returns true to mark the click as handled.
    private boolean onNewGroupMenuItemClick(MenuItem item) {
        Intent intent1 = new Intent(ChatMainActivity.this, SelectMemberActivity.class);
        intent1.putExtra("fromFlg", 1);
        startActivity(intent1);
        return true;
    }

    // Reloads whichever chat list is currently shown
    private void refreshVisibleFragments() {
        // isVisible is true only for an added, non-hidden fragment with an attached, visible view.
        // Several fragments can reload in one call, and off-screen ones are skipped.
        if (recentMemberChatFragment != null && recentMemberChatFragment.isVisible()) {
            recentMemberChatFragment.initCode();
        }
        if (chatGatekeeperFragment != null && chatGatekeeperFragment.isVisible()) {
            chatGatekeeperFragment.initCode();
        }
        if (chatGroupRecentFragment != null && chatGroupRecentFragment.isVisible()) {
            chatGroupRecentFragment.initCode();
        }
    }

    // Static entry points let ChatMenuItemClickListener, ChatRefreshRunnable and
    // ChatButtonClickListener reach private methods of the instance they are given.
    public static boolean onGroupMenuItemClick(ChatMainActivity activity, MenuItem item) {
        return activity.onNewGroupMenuItemClick(item);
    }

    public static void onRefreshRequested(ChatMainActivity activity) {
        activity.refreshVisibleFragments();
    }

    public static void onNewMessageClick(ChatMainActivity activity, View view) {
        activity.openNewMessageList(view);
    }

    // Builds a new PopupMenu anchored to iv_more on every click and routes its clicks through
    // ChatMenuItemClickListener case 0.
    @OnClick(R.id.iv_more)
    public void iv_more() {
        PopupMenu popup = new PopupMenu(ChatMainActivity.this, iv_more);
        //inflating menu from xml resource
        popup.getMenuInflater().inflate(R.menu.group_menu, popup.getMenu());


        popup.setOnMenuItemClickListener(new ChatMenuItemClickListener(this, 0));
        popup.show();

         // Renames item R.id.one from preferences after show(). group_menu must contain that id,
         // or findItem returns null and setTitle throws.
         popup.getMenu().findItem(R.id.one).setTitle(preferenceManager.getJSONKeyStringObject("new_group"));

    }




    // Requires an active actionMode and a non-null newChatAdaptor in the chosen fragment. It flips
    // one row and then either ends the mode or shows the selected count as the title. For example,
    // selecting two rows and then unselecting one shows "1"; unselecting the last row calls
    // finish, which runs onDestroyActionMode.
    public void toggleSelection(int position, boolean isFromUserRecent) {
        int count;
        if (isFromUserRecent) {
            recentMemberChatFragment.newChatAdaptor.toggleSelection(position, false);
            count = recentMemberChatFragment.newChatAdaptor.getSelectedItemCount();

        } else {
            chatGroupRecentFragment.newChatAdaptor.toggleSelection(position, false);
            count = chatGroupRecentFragment.newChatAdaptor.getSelectedItemCount();

        }


        if (count == 0) {
            actionMode.finish();
        } else {
            actionMode.setTitle(String.valueOf(count));
            // invalidate calls onPrepareActionMode, which returns false, so only the title
            // changes.
            actionMode.invalidate();
        }
    }

    // Starts the action mode only when none is active, so later presses reuse it. isFromUserRecent
    // is overwritten on every call and decides which fragment's ids the done action processes.
    public void enableActionMode(int position, boolean isFromUserRecent) {
        this.isFromUserRecent = isFromUserRecent;
        if (actionMode == null) {
            // startSupportActionMode calls onCreateActionMode, which hides the toolbar and
            // inflates menu_delete.
            actionMode = startSupportActionMode(actionModeCallback);
        }
        toggleSelection(position, isFromUserRecent);
    }

    /**
     * View pager adapter
     */
    public class TabsAdapter extends FragmentStateAdapter {

        /**
         * Counter views in the order getTabView was called; initializerView relies on index 0
         * being the member tab and index 1 the group tab.
         */
        public List<TextView> tvCounts;

        public TabsAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
            tvCounts = new ArrayList<>();
            tvCounts.clear();
        }

        /**
         * Returns the activity's own fragment instances instead of building new ones, so the pager
         * and the activity share them. Any position above 2 falls back to the member fragment.
         */
        @NonNull
        @Override
        public Fragment createFragment(int position) {

            if (position == 0) {
                return recentMemberChatFragment;
            } else if (position == 1) {
                return chatGroupRecentFragment;
            } else if (position == 2) {
                return chatGatekeeperFragment;
            }
            return recentMemberChatFragment;
        }


        @Override
        public int getItemCount() {
            // Two pages only, so createFragment is asked for positions 0 and 1 and the gatekeeper
            // fragment is never paged in.
            return 2;
        }

        public List<TextView> getCountView() {

            return tvCounts;
        }

        /**
         * Position 2 and any other value outside 0 and 1 get the "chat_security" label.
         */
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:

                    return preferenceManager.getJSONKeyStringObject("chat_member");

                case 1:


                    return preferenceManager.getJSONKeyStringObject("chat_group");

                case 2:
                default:

                    return preferenceManager.getJSONKeyStringObject("chat_security");


            }
        }

        /**
         * Inflates a fresh tab view with the application context and no parent, and appends its
         * counter to tvCounts. Calling it twice for one position therefore adds two entries and
         * shifts the indices initializerView expects.
         */
        public View getTabView(int position) {
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.custom_tab_members, null);

            ((TextView) view.findViewById(R.id.title_tabs_messages)).setText(getPageTitle(position));
            TextView counterTabMessages = view.findViewById(R.id.counterTabMessages);
            tvCounts.add(counterTabMessages);


            return view;
        }
    }


    // Shows the delete bar while chats are selected. It hides the toolbar on create and, when the
    // mode ends, restores the toolbar and clears selection in both lists.
    public class ActionModeCallback implements ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {

            // The action mode bar takes the toolbar's place. onDestroyActionMode and the page
            // callback make the toolbar visible again.
            toolbar.setVisibility(View.GONE);
            Tools.setSystemBarColor(ChatMainActivity.this, R.color.colorPrimary);
            // inflate a menu resource providing context menu items
            MenuInflater inflaterMenu = mode.getMenuInflater();
            inflaterMenu.inflate(R.menu.menu_delete, menu);
            return true;
        }


        @Override
        public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            // Returning false tells the framework the menu was not changed, so the inflated
            // menu_delete items stay as they are after invalidate.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode actionMode, MenuItem item) {

            // Only action_done is handled. It logs each selected ChatDeleteHelper's id and isGroup
            // for the list that started the mode, then empties that list's ids. It returns true
            // while leaving the mode open and the adapter's selections in place.
            int icId = item.getItemId();
            if (icId == R.id.action_done) {


                if (isFromUserRecent) {
                    if (recentMemberChatFragment != null) {
                        for (ChatDeleteHelper deleteHelper : recentMemberChatFragment.ids)
                            Tools.log("delete  ", ": " + deleteHelper.id + "    " + deleteHelper.isGroup);
                        recentMemberChatFragment.ids.clear();
                    }
                } else {
                    if (chatGroupRecentFragment != null) {
                        for (ChatDeleteHelper deleteHelper : chatGroupRecentFragment.ids) {
                            Tools.log("delete  ", ": " + deleteHelper.id + "    " + deleteHelper.isGroup);
                        }
                        chatGroupRecentFragment.ids.clear();
                    }
                }

                return true;
            }

            // Any other item is reported as not handled.
            return false;
        }

        /**
         * Runs whenever the mode ends, whether the count reaches 0, the page changes or the user
         * dismisses the bar. It clears both lists no matter which one started the mode, and needs
         * both fragments' newChatAdaptor to be non-null.
         */
        @Override
        public void onDestroyActionMode(ActionMode mode) {

            if (recentMemberChatFragment != null) {
                recentMemberChatFragment.newChatAdaptor.clearSelections();
                recentMemberChatFragment.ids.clear();
            }

            if (chatGroupRecentFragment != null) {
                chatGroupRecentFragment.newChatAdaptor.clearSelections();
                chatGroupRecentFragment.ids.clear();
            }

            // Resetting to null lets the next enableActionMode start a new mode instead of reusing
            // a finished one.
            actionMode = null;


            toolbar.setVisibility(View.VISIBLE);
            Tools.setSystemBarColor(ChatMainActivity.this, R.color.colorPrimary);

        }
    }


    // The home and back icons behave the same: both close this activity.
    @OnClick(R.id.iv_home)
    public void iv_home() {
        finish();
    }

    @OnClick(R.id.iv_back)
    public void iv_back() {
        finish();
    }

    @OnClick(R.id.iv_play)
    public void iv_play() {

        if (VariableBag.chatVideo != null && !VariableBag.chatVideo.equalsIgnoreCase("0") && VariableBag.chatVideo.length() > 3) {
            Intent intent;
            if (VariableBag.chatVideo.startsWith("https://")) {
                intent = new Intent(this, FullscreenVideoActivity.class);
                intent.putExtra("url", VariableBag.chatVideo);
            } else {
                intent = new Intent(this, YoutubeIframeActivity.class);
                intent.putExtra("youtube_id", VariableBag.chatVideo);
            }

            startActivity(intent);
        } else {
            // Reached when the value fails the same check that hid iv_play in onCreate.
            Tools.toast(this, "No Tutorial Available", Toast.LENGTH_SHORT);
        }
    }

}
