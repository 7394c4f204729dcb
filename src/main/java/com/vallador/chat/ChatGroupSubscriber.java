/*
 * Subscriber for a group chat request whose results go to ChatResponseRunnable on the UI thread;
 * selector 13 carries the response string and 14 carries the error.
 */
package com.vallador.chat;

import rx.Subscriber;

class ChatGroupSubscriber extends Subscriber<String> {

    public final ChatViewGroupActivity activity;

    public ChatGroupSubscriber(ChatViewGroupActivity chatViewGroupActivity) {
        this.activity = chatViewGroupActivity;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable e) {
        activity.runOnUiThread(new ChatResponseRunnable(this, e, 14));
    }

    @Override
    public final void onNext(String response) {
        activity.runOnUiThread(new ChatResponseRunnable(this, response, 13));
    }
}
