package com.vallador.chat;

import rx.Subscriber;

/**
 * A sent contact or place's subscriber (ChatResponseRunnable case 4); a failure
 * is told by ChatViewRunnable case 0.
 */
public class ChatShareSubscriber extends Subscriber<String> {

    public final ChatViewActivity this$0;

    public ChatShareSubscriber(ChatViewActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        this$0.runOnUiThread(new ChatViewRunnable(this$0, 0));
    }

    @Override
    public void onNext(String response) {
        this$0.runOnUiThread(new ChatResponseRunnable(this, response, 4));
    }
}
