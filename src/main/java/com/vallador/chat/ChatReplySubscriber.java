/*
 * Passes the reply call's result to ChatViewActivity's UI thread: onNext forwards the raw string
 * unparsed, and onError drops the throwable.
 */
package com.vallador.chat;

import rx.Subscriber;

/**
 * A reply's subscriber (ChatResponseRunnable case 9); a failure is told by
 * ChatViewRunnable case 0.
 */
public class ChatReplySubscriber extends Subscriber<String> {

    public final ChatViewActivity this$0;

    public ChatReplySubscriber(ChatViewActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // The throwable is not passed on, so the UI step has no cause to log.
        this$0.runOnUiThread(new ChatViewRunnable(this$0, 0));
    }

    @Override
    public void onNext(String response) {
        this$0.runOnUiThread(new ChatResponseRunnable(this, response, 9));
    }
}
