/*
 * Lists the recent chats or groups fetched from the society server. onViewReady reads the mode,
 * wires a CraeteNewChatAdaptor whose tap starts either the group or the one-to-one chat screen,
 * and requests the list. The reply, or an empty string on error, is handed to FireChatTaskRunnable
 * on the UI thread with code 5. handleResponse decodes a body and shows either the list or a
 * no-data text.
 */
package com.vallador.fireChat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.vallador.R;
import com.vallador.baseclass.BaseActivityClass;
import com.vallador.chat.adaptor.CraeteNewChatAdaptor;
import com.vallador.networkResponce.MemberListResponse;
import com.vallador.utils.GzipUtils;
import com.vallador.utils.Tools;
import com.vallador.utils.VariableBag;

import java.util.ArrayList;

import rx.schedulers.Schedulers;

/**
 * The recent Firebase chats from the server, one-to-one, or the groups when "isGroup" is "1"; a
 * tap opens the chat.
 */
public class ChatRecentMainActivity extends BaseActivityClass {

    /**
     * Set once from the "isGroup" extra. Any value other than "1", or no extra at all, means
     * one-to-one chats. It picks both the server action and the screen that a tap opens.
     */
    private boolean isGroup;
    private RecyclerView recyclermember;
    private CraeteNewChatAdaptor adaptor;

    @Override
    public int getContentView() {
        return R.layout.chat_list;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        isGroup = "1".equals(intent.getStringExtra("isGroup"));
        recyclermember = findViewById(R.id.recyclermember);
        recyclermember.setLayoutManager(new LinearLayoutManager(this));
        adaptor = new CraeteNewChatAdaptor(this, new ArrayList<>());
        // A group row's user id and full name are passed on as the group id and group name. A
        // member row's are passed on as the other member's id and name.
        adaptor.setUpInterface((position, member, longPress) -> startActivity(isGroup
                ? new Intent(this, FireChatGroupViewActivity.class).putExtra("group_id", member.getUserId()).putExtra("group_name", member.getUserFullName())
                : new Intent(this, FireChatViewActivity.class).putExtra("recidentId", member.getUserId()).putExtra("recidentName", member.getUserFullName())));
        recyclermember.setAdapter(adaptor);
        // Results are observed on a new thread, so the UI work is moved with runOnUiThread. On
        // error an empty body is posted, so a failure takes the same path as a reply.
        getCallSociety().getChatList(isGroup ? "getRecentChatGroup" : "getRecentChatMember", preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread())
                .subscribe(body -> runOnUiThread(new FireChatTaskRunnable(this, body, 5)),
                        error -> runOnUiThread(new FireChatTaskRunnable(this, "", 5)));
    }

    /** The server's reply: its chats, or no data when it failed or has none. */
    public static void handleResponse(ChatRecentMainActivity activity, String body) {
        // Stays null when decrypting or parsing the body throws. A null response leads to the
        // "no_data" text from the language keys.
        MemberListResponse response = null;
        try {
            response = new Gson().fromJson(GzipUtils.decrypt(body), MemberListResponse.class);
        } catch (Exception e) {
            Tools.log("retrofitCall", "onError: " + e);
        }
        // The list shows only for a success status with at least one member. A success status with
        // an empty member list still shows the no-data view.
        boolean shown = response != null && VariableBag.SUCCESS_CODE.equals(response.getStatus()) && !response.getMember().isEmpty();
        activity.findViewById(R.id.progress_bar).setVisibility(View.GONE);
        activity.recyclermember.setVisibility(shown ? View.VISIBLE : View.GONE);
        TextView noData = activity.findViewById(R.id.tv_no_data);
        noData.setVisibility(shown ? View.GONE : View.VISIBLE);
        // The server's message is used whenever a response was parsed, including a successful
        // reply that has no members.
        noData.setText(shown ? "" : response != null ? response.getMessage() : activity.preferenceManager.getJSONKeyStringObject("no_data"));
        if (shown) activity.adaptor.upDateData(response.getMember());
    }
}
