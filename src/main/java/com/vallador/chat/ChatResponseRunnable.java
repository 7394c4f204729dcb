/*
 * Runs the follow-up work for the chat screens' network and cache results, one case per
 * $r8$classId. Each case casts f$0 to a subscriber whose this$0 or activity field reaches the
 * screen, and casts f$1 to that case's payload. String payloads go through GzipUtils.decrypt and
 * Gson into a response whose status picks the screen change, often a chat reload. Emoji responses
 * are grouped and saved to preferences, and Throwable payloads are logged while loading views are
 * reset. Group sends and group loads share flag_read and unread_Count on ChatViewGroupActivity:
 * sends raise them and a parsed load clears them.
 */
package com.vallador.chat;

import android.util.Log;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.vallador.chat.adaptor.ChatViewGroupAdapter;
import com.vallador.chat.adaptor.CraeteNewChatAdaptor;
import com.vallador.fireChat.FireChatCallbacks;
import com.vallador.helper.EmojiHelper;
import com.vallador.networkResponce.ChatResponse;
import com.vallador.networkResponce.CommonResponse;
import com.vallador.networkResponce.EmojiResponse;
import com.vallador.networkResponce.MemberListResponse;
import com.vallador.utils.GzipUtils;
import com.vallador.utils.Tools;
import com.vallador.utils.VariableBag;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

import rx.Observable;

public final class ChatResponseRunnable implements Runnable {
    public final int $r8$classId;
    public final Object f$0;
    /**
     * Its runtime type must match what the chosen case casts it to (String, Throwable,
     * EmojiResponse or ArrayList), or run() throws ClassCastException.
     */
    public final Serializable f$1;

    public ChatResponseRunnable(Object obj, Serializable serializable, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = serializable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each id expects its own pair of types in f$0 and f$1; any id outside 0 to 16 takes the
        // member-list branch under default.
        switch (this.$r8$classId) {
            case 0:
                ChatViewActivity.showMessages((ChatViewActivity) this.f$0, (ArrayList) this.f$1);
                return;
            case 1: {
                StickerEmojiSubscriber subscriber = (StickerEmojiSubscriber) this.f$0;
                EmojiResponse emojiResponse = (EmojiResponse) this.f$1;
                new Gson().toJson(emojiResponse);
                // Caches the whole response under the fully qualified EmojiResponse class name as
                // key; unlike cases 2, 7 and 12, nothing is grouped here.
                subscriber.this$0.preferenceManager.setObject(EmojiResponse.class.getName(), emojiResponse);
                return;
            }
            case 2: {
                HomeEmojiSubscriber subscriber = (HomeEmojiSubscriber) this.f$0;
                EmojiResponse emojiResponse = (EmojiResponse) this.f$1;
                new Gson().toJson(emojiResponse);
                ArrayList<EmojiHelper> arrayList = new ArrayList<>();
                // Groups the categories by the key that FireChatCallbacks(8) returns, and
                // EmojiGroupAction adds to arrayList. No scheduler is applied, so emission happens
                // inside subscribe() and the list is saved only after that call returns.
                Observable.from(emojiResponse.getEmojiCategory()).groupBy(new FireChatCallbacks(8)).subscribe(new EmojiGroupAction(arrayList, 0));
                subscriber.this$0.preferenceManager.setArrayListModelEmojiHelper("emojiHelperList", arrayList);
                return;
            }
            case 3: {
                ChatSendSubscriber subscriber = (ChatSendSubscriber) this.f$0;
                String str = (String) this.f$1;
                try {
                    // A decrypt or parse failure, or a null status, is rethrown unchecked and
                    // leaves run(). Any status other than "200" (case-insensitive) changes nothing
                    // on screen; "200" reloads the chat through getChats("0").
                    if (new Gson().fromJson(GzipUtils.decrypt(str), CommonResponse.class).getStatus().equalsIgnoreCase("200")) {
                        subscriber.this$0.getChats("0");
                        return;
                    }
                    return;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            case 4: {
                ChatShareSubscriber subscriber = (ChatShareSubscriber) this.f$0;
                String str = (String) this.f$1;
                try {
                    // Same handling as case 3.
                    if (new Gson().fromJson(GzipUtils.decrypt(str), CommonResponse.class).getStatus().equalsIgnoreCase("200")) {
                        subscriber.this$0.getChats("0");
                        return;
                    }
                    return;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            case 5: {
                ChatBulkDeleteSubscriber subscriber = (ChatBulkDeleteSubscriber) this.f$0;
                String str = (String) this.f$1;
                try {
                    // The status is never checked here: for any response that parses, the loader
                    // stops and the server message is toasted.
                    CommonResponse commonResponse = new Gson().fromJson(GzipUtils.decrypt(str), CommonResponse.class);
                    subscriber.this$0.tools.stopLoading();
                    Tools.toast(subscriber.this$0, commonResponse.getMessage(), VariableBag.INFO);
                    // The swipe spinner is turned on now, but the refresh itself comes from
                    // ChatRefreshRunnable id 2, posted to the main looper to run 2500 ms later.
                    subscriber.this$0.swipeRefreshChat.setRefreshing(true);
                    subscriber.this$0.refreshFcm();
                    // Starts the selection over as an empty list before the delayed refresh runs.
                    subscriber.this$0.selectedMessage = new ArrayList<>();
                    new Handler(Looper.getMainLooper()).postDelayed(new ChatRefreshRunnable(subscriber, 2), 2500L);
                    return;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            case 6: {
                ChatBulkDeleteSubscriber subscriber = (ChatBulkDeleteSubscriber) this.f$0;
                Throwable th = (Throwable) this.f$1;
                // Only the loader is stopped; the selection and the swipe spinner are left as they
                // were.
                Log.e("retrofitCall", "onError: " + th.getMessage());
                subscriber.this$0.tools.stopLoading();
                return;
            }
            case 7: {
                ChatEmojiSubscriber subscriber = (ChatEmojiSubscriber) this.f$0;
                EmojiResponse emojiResponse = (EmojiResponse) this.f$1;
                new Gson().toJson(emojiResponse);
                ArrayList<EmojiHelper> arrayList = new ArrayList<>();
                // Same grouping as case 2, with FireChatCallbacks(16) and EmojiGroupAction id 1;
                // initEmojiView is called only after the list has been saved under
                // "emojiHelperList".
                Observable.from(emojiResponse.getEmojiCategory()).groupBy(new FireChatCallbacks(16)).subscribe(new EmojiGroupAction(arrayList, 1));
                subscriber.this$0.preferenceManager.setArrayListModelEmojiHelper("emojiHelperList", arrayList);
                subscriber.this$0.initEmojiView();
                return;
            }
            case 8: {
                ChatMessagesSubscriber subscriber = (ChatMessagesSubscriber) this.f$0;
                Throwable th = (Throwable) this.f$1;
                // Re-enables recording and swaps the progress bar for the status text, hiding
                // tv_block_date, so the screen leaves its loading state after the error.
                subscriber.this$0.recordButton.setEnabled(true);
                Log.e("retrofitCall", "onError: " + th.getMessage());
                subscriber.this$0.progressBar.setVisibility(View.GONE);
                subscriber.this$0.tv_stat_chat.setVisibility(View.VISIBLE);
                subscriber.this$0.tv_block_date.setVisibility(View.GONE);
                return;
            }
            case 9: {
                ChatReplySubscriber subscriber = (ChatReplySubscriber) this.f$0;
                String str = (String) this.f$1;
                try {
                    CommonResponse commonResponse = new Gson().fromJson(GzipUtils.decrypt(str), CommonResponse.class);
                    ChatViewActivity chatViewActivity = subscriber.this$0;
                    // The reply id goes back to "0" and the text to empty before the status check,
                    // so they are cleared even when the status is not "200"; only "200" reloads
                    // the chat.
                    chatViewActivity.chatReplyId = "0";
                    chatViewActivity.chatReplyMessage = "";
                    if (commonResponse.getStatus().equalsIgnoreCase("200")) {
                        subscriber.this$0.getChats("0");
                        return;
                    }
                    return;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            case 10: {
                GroupBulkDeleteSubscriber subscriber = (GroupBulkDeleteSubscriber) this.f$0;
                String str = (String) this.f$1;
                try {
                    // Same steps as case 5, but the delayed refresh is ChatRefreshRunnable id 4.
                    CommonResponse commonResponse = new Gson().fromJson(GzipUtils.decrypt(str), CommonResponse.class);
                    subscriber.this$0.tools.stopLoading();
                    Tools.toast(subscriber.this$0, commonResponse.getMessage(), VariableBag.INFO);
                    subscriber.this$0.swipeRefreshChat.setRefreshing(true);
                    subscriber.this$0.refreshFcm();
                    subscriber.this$0.selectedMessage = new ArrayList<>();
                    new Handler(Looper.getMainLooper()).postDelayed(new ChatRefreshRunnable(subscriber, 4), 2500L);
                    return;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            case 11: {
                GroupBulkDeleteSubscriber subscriber = (GroupBulkDeleteSubscriber) this.f$0;
                Throwable th = (Throwable) this.f$1;
                // Group counterpart of case 6: the loader stops first, then the error is logged.
                subscriber.this$0.tools.stopLoading();
                Log.e("retrofitCall", "onError: " + th.getMessage());
                return;
            }
            case 12: {
                GroupEmojiSubscriber subscriber = (GroupEmojiSubscriber) this.f$0;
                EmojiResponse emojiResponse = (EmojiResponse) this.f$1;
                new Gson().toJson(emojiResponse);
                ArrayList<EmojiHelper> arrayList = new ArrayList<>();
                // Same grouping as case 7, with FireChatCallbacks(21) and EmojiGroupAction id 2.
                Observable.from(emojiResponse.getEmojiCategory()).groupBy(new FireChatCallbacks(21)).subscribe(new EmojiGroupAction(arrayList, 2));
                subscriber.this$0.preferenceManager.setArrayListModelEmojiHelper("emojiHelperList", arrayList);
                subscriber.this$0.initEmojiView();
                return;
            }
            case 13: {
                ChatGroupSubscriber subscriber = (ChatGroupSubscriber) this.f$0;
                String str = (String) this.f$1;
                try {
                    // The parsed response is stored on the activity before the status check, so
                    // chatResponse holds the latest reply even when it is not "200".
                    subscriber.activity.chatResponse = new Gson().fromJson(GzipUtils.decrypt(str), ChatResponse.class);
                    ChatViewGroupActivity chatViewGroupActivity = subscriber.activity;
                    // Clears the flag and counter raised by cases 15 and 16 as soon as a reply
                    // parses, whatever its status.
                    chatViewGroupActivity.flag_read = "0";
                    chatViewGroupActivity.unread_Count = 0;
                    if (subscriber.activity.chatResponse.getStatus().equalsIgnoreCase("200")) {
                        // Reverses the list in place, so received [c, b, a] is held and shown as
                        // [a, b, c]; chatRespData then points at the same response object, not a
                        // copy.
                        Collections.reverse(subscriber.activity.chatResponse.getChat());
                        ChatViewGroupActivity dataActivity = subscriber.activity;
                        dataActivity.chatRespData = dataActivity.chatResponse;
                        subscriber.activity.progressBar.setVisibility(View.GONE);
                        subscriber.activity.recy_chat_quotation.setVisibility(View.VISIBLE);
                        subscriber.activity.tv_stat_chat.setVisibility(View.GONE);
                        ChatViewGroupActivity adapterActivity = subscriber.activity;
                        ChatViewGroupAdapter chatViewGroupAdapter = adapterActivity.chatViewAdapter;
                        // The adapter is created and attached once; later loads hand it the new
                        // response, so the RecyclerView keeps the same adapter instance.
                        if (chatViewGroupAdapter != null) {
                            chatViewGroupAdapter.UpdateData(adapterActivity.chatResponse);
                        } else {
                            adapterActivity.chatViewAdapter = new ChatViewGroupAdapter(adapterActivity, adapterActivity.chatResponse, adapterActivity.tv_block_date);
                            ChatViewGroupActivity recyclerActivity = subscriber.activity;
                            recyclerActivity.recy_chat_quotation.setAdapter(recyclerActivity.chatViewAdapter);
                        }
                        ChatViewGroupActivity scrollActivity = subscriber.activity;
                        // Scrolls to the last index: with 3 messages that is position 2, the final
                        // item after the reversal.
                        scrollActivity.recy_chat_quotation.scrollToPosition(scrollActivity.chatResponse.getChat().size() - 1);
                        // The click interface is set again on every successful load, whether the
                        // adapter was just created or reused.
                        subscriber.activity.chatViewAdapter.setUpInterface(new ChatItemClickListener(subscriber));
                        return;
                    }
                    // On any status other than "200", the list is hidden and the status text is
                    // shown instead.
                    subscriber.activity.progressBar.setVisibility(View.GONE);
                    subscriber.activity.recy_chat_quotation.setVisibility(View.GONE);
                    subscriber.activity.tv_stat_chat.setVisibility(View.VISIBLE);
                    return;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            case 14: {
                ChatGroupSubscriber subscriber = (ChatGroupSubscriber) this.f$0;
                Throwable th = (Throwable) this.f$1;
                // flag_read returns to "0", but unread_Count is left as it was, unlike case 13.
                Log.e("retrofitCall", "onError: " + th.getMessage());
                subscriber.activity.progressBar.setVisibility(View.GONE);
                subscriber.activity.tv_stat_chat.setVisibility(View.VISIBLE);
                subscriber.activity.flag_read = "0";
                return;
            }
            case 15: {
                GroupSendSubscriber subscriber = (GroupSendSubscriber) this.f$0;
                String str = (String) this.f$1;
                try {
                    // The response is kept on the activity. On "200", unread_Count goes up by one,
                    // flag_read is set, the reply bar is hidden and the group chat is reloaded;
                    // case 13 puts both fields back to "0" and 0.
                    subscriber.this$0.commonResponse = new Gson().fromJson(GzipUtils.decrypt(str), CommonResponse.class);
                    if (subscriber.this$0.commonResponse.getStatus().equalsIgnoreCase("200")) {
                        ChatViewGroupActivity chatViewGroupActivity = subscriber.this$0;
                        chatViewGroupActivity.unread_Count++;
                        chatViewGroupActivity.flag_read = "1 ";
                        chatViewGroupActivity.rlReplyLayout.setVisibility(View.GONE);
                        subscriber.this$0.getChats();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            case 16: {
                GroupReplySubscriber subscriber = (GroupReplySubscriber) this.f$0;
                String str = (String) this.f$1;
                try {
                    // Same steps as case 15.
                    subscriber.this$0.commonResponse = new Gson().fromJson(GzipUtils.decrypt(str), CommonResponse.class);
                    if (subscriber.this$0.commonResponse.getStatus().equalsIgnoreCase("200")) {
                        ChatViewGroupActivity chatViewGroupActivity = subscriber.this$0;
                        chatViewGroupActivity.unread_Count++;
                        chatViewGroupActivity.flag_read = "1 ";
                        chatViewGroupActivity.rlReplyLayout.setVisibility(View.GONE);
                        subscriber.this$0.getChats();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            default: {
                MemberListSubscriber subscriber = (MemberListSubscriber) this.f$0;
                String str = (String) this.f$1;
                try {
                    // The member list is cached under "memberListchatResponce" before its status
                    // is checked, so a failed response also replaces the cache. Success is an
                    // exact equals against VariableBag.SUCCESS_CODE, not the case-insensitive
                    // "200" test used by the other cases.
                    MemberListResponse memberListResponse = new Gson().fromJson(GzipUtils.decrypt(str), MemberListResponse.class);
                    subscriber.this$0.preferenceManager.setObject("memberListchatResponce", memberListResponse);
                    if (memberListResponse.getStatus().equals(VariableBag.SUCCESS_CODE)) {
                        subscriber.this$0.memberList = memberListResponse;
                        subscriber.this$0.progress_bar.setVisibility(View.GONE);
                        subscriber.this$0.recyclermember.setVisibility(View.VISIBLE);
                        subscriber.this$0.tv_no_data.setVisibility(View.GONE);
                        // The position is read before the adapter changes, so it reflects the
                        // previous list. A null layout manager leaves it at 0, and a non-linear
                        // one throws ClassCastException, which the outer catch rethrows.
                        int firstVisiblePosition = 0;
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) subscriber.this$0.recyclermember.getLayoutManager();
                        if (linearLayoutManager != null) {
                            firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
                            Tools.log("@@", "initView: pos " + firstVisiblePosition);
                        }
                        NewMessageListActivity newMessageListActivity = subscriber.this$0;
                        CraeteNewChatAdaptor craeteNewChatAdaptor = newMessageListActivity.newChatAdaptor;
                        // Reuses the existing adapter with the new members when there is one;
                        // otherwise it builds one and attaches it to recyclermember.
                        if (craeteNewChatAdaptor != null) {
                            craeteNewChatAdaptor.upDateData(memberListResponse.getMember());
                        } else {
                            newMessageListActivity.newChatAdaptor = new CraeteNewChatAdaptor(newMessageListActivity, memberListResponse.getMember());
                            NewMessageListActivity recyclerActivity = subscriber.this$0;
                            recyclerActivity.recyclermember.setAdapter(recyclerActivity.newChatAdaptor);
                        }
                        // Runs after the adapter is in place, on both the create and the reuse
                        // path.
                        subscriber.this$0.setUpInterface();
                        // Restore the previous scroll position after the list is refreshed
                        try {
                            // Scrolls only when the position exists in the new list: position 5
                            // with 3 members is skipped. Errors here are only logged and never
                            // reach the outer catch.
                            if (memberListResponse.getMember().size() > firstVisiblePosition) {
                                Tools.log("@@", "initView: scroll " + firstVisiblePosition);
                                subscriber.this$0.recyclermember.scrollToPosition(firstVisiblePosition);
                                return;
                            }
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            Tools.log("@@", "initView: " + e.getMessage());
                            return;
                        }
                    }
                    // On a non-success status, the list is hidden, the empty-state text is shown
                    // and the server message is toasted.
                    subscriber.this$0.progress_bar.setVisibility(View.GONE);
                    subscriber.this$0.recyclermember.setVisibility(View.GONE);
                    subscriber.this$0.tv_no_data.setVisibility(View.VISIBLE);
                    Tools.toast(subscriber.this$0, memberListResponse.getMessage(), VariableBag.INFO);
                    return;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
