/*
 * Receives the messages reply off the UI thread, decodes and parses it here, and posts only the
 * outcome to the activity's UI thread. Parse failures take the same route as a network error.
 */
package com.vallador.chat;

import com.google.gson.Gson;
import com.vallador.networkResponce.ChatResponse;
import com.vallador.utils.GzipUtils;

import java.util.ArrayList;
import java.util.Collections;

import rx.Subscriber;

/**
 * The messages' subscriber: a 200 reply's messages, oldest first, go to
 * ChatResponseRunnable case 0, any other reply to ChatViewRunnable case 1 and a failure to
 * ChatResponseRunnable case 8.
 */
public class ChatMessagesSubscriber extends Subscriber<String> {

    public final ChatViewActivity this$0;

    public ChatMessagesSubscriber(ChatViewActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        this$0.runOnUiThread(new ChatResponseRunnable(this, e, 8));
    }

    @Override
    public void onNext(String response) {
        try {
            // A decode or parse exception, or a null status, lands in the catch below.
            ChatResponse chatResponse = new Gson().fromJson(GzipUtils.decrypt(response), ChatResponse.class);
            if (!chatResponse.getStatus().equalsIgnoreCase("200")) {
                this$0.runOnUiThread(new ChatViewRunnable(this$0, 1));
                return;
            }
            // The list is copied before reversing, so the parsed response keeps its own order. For
            // example, [c, b, a] becomes [a, b, c].
            ArrayList<ChatResponse.Chat> chats = new ArrayList<>(chatResponse.getChat());
            Collections.reverse(chats);
            this$0.runOnUiThread(new ChatResponseRunnable(this$0, chats, 0));
        } catch (Exception e) {
            // Calling onError gives parse failures the same failed-load handling as a network
            // error.
            onError(e);
        }
    }
}
