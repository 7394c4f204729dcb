/*
 * Lists the society's members. onViewReady finds the views and sets the no-data text. It then
 * requests getMemberList on an io thread and hands the reply to MemberListSubscriber, which
 * receives it on a new background thread. setUpInterface makes a row on the adapter open
 * ChatViewActivity with that member's id and name under recidentId and recidentName.
 */
package com.vallador.chat;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallador.R;
import com.vallador.baseclass.BaseActivityClass;
import com.vallador.chat.adaptor.CraeteNewChatAdaptor;
import com.vallador.networkResponce.MemberListResponse;

import rx.schedulers.Schedulers;

/**
 * The society's members to start a chat with: fetched (MemberListSubscriber), kept and shown;
 * a tap opens the one-to-one conversation.
 */
public class NewMessageListActivity extends BaseActivityClass {

    public MemberListResponse memberList;
    public CraeteNewChatAdaptor newChatAdaptor;
    /**
     * These views are public so MemberListSubscriber can hide the spinner and show tv_no_data when
     * the call fails.
     */
    public ProgressBar progress_bar;
    public RecyclerView recyclermember;
    public TextView tv_no_data;

    @Override
    public int getContentView() {
        return R.layout.chat_list;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        progress_bar = findViewById(R.id.progress_bar);
        recyclermember = findViewById(R.id.recyclermember);
        tv_no_data = findViewById(R.id.tv_no_data);
        tv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_data"));
        recyclermember.setLayoutManager(new LinearLayoutManager(this));
        // observeOn a new thread rather than the main one, so the subscriber must go through
        // runOnUiThread before touching any view.
        getCallSociety().getChatList("getMemberList", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new MemberListSubscriber(this));
    }

    public void setUpInterface() {
        // The longPress flag is ignored, so a tap and a long press both open the conversation.
        newChatAdaptor.setUpInterface((position, member, longPress) -> startActivity(new Intent(this, ChatViewActivity.class)
                .putExtra("recidentId", member.getUserId()).putExtra("recidentName", member.getUserFullName())));
    }
}
