/*
 * Shared delete-reply handler for both chat screens: run first picks the activity, message list
 * and adapter for the id, so the parse, toast and removal below are one code path for both. The
 * work then runs on the thread the runnable was posted to.
 */
package com.vallador.chat;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.vallador.networkResponce.ChatResponse;
import com.vallador.networkResponce.CommonResponse;
import com.vallador.utils.GzipUtils;
import com.vallador.utils.Tools;
import com.vallador.utils.VariableBag;

import java.util.List;

/**
 * The reply to deleting the message at one position, on the UI thread: id 0 for one-to-one (f$0 the
 * ChatViewActivity), any other for a group (f$0 its ChatDeleteSubscriber). The server's message is
 * shown, and on 200 the row goes.
 */
public final class ChatDeleteRunnable implements Runnable {

    public final int $r8$classId;
    public final Object f$0;
    public final String f$1;
    public final int f$2;

    public ChatDeleteRunnable(Object obj, String response, int position, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = response;
        this.f$2 = position;
    }

    @Override
    public void run() {
        AppCompatActivity activity;
        List<ChatResponse.Chat> chats;
        RecyclerView.Adapter<?> adapter;
        if ($r8$classId == 0) {
            ChatViewActivity chatViewActivity = (ChatViewActivity) f$0;
            activity = chatViewActivity;
            chats = chatViewActivity.chatList;
            adapter = chatViewActivity.chatViewAdapter;
        } else {
            // The group activity is reached through three links: subscriber, then its listener,
            // then that listener's subscriber. A null anywhere in the chain throws before the try
            // below.
            ChatViewGroupActivity groupActivity = ((ChatDeleteSubscriber) f$0).listener.subscriber.activity;
            activity = groupActivity;
            // The group list is read from chatResponse when this runs, so it is the most recently
            // parsed response's list.
            chats = groupActivity.chatResponse.getChat();
            adapter = groupActivity.chatViewAdapter;
        }
        try {
            CommonResponse commonResponse = new Gson().fromJson(GzipUtils.decrypt(f$1), CommonResponse.class);
            Tools.toast(activity, commonResponse.getMessage(), VariableBag.INFO);
            if (commonResponse.getStatus().equalsIgnoreCase("200")) {
                // f$2 is an int, so this removes by index: position 3 removes the fourth message.
                // An index past the end throws and is rethrown by the catch.
                chats.remove(f$2);
                // This notifies the adapter after the list shrinks, so its item count matches the
                // list it draws from.
                adapter.notifyItemRemoved(f$2);
            }
        } catch (Exception e) {
            // Decode, parse, null-status and index failures all become unchecked and leave run.
            throw new RuntimeException(e);
        }
    }
}
