package com.vallador.chat;

import rx.Subscriber;

/**
 * The reply to deleting the selected messages (ChatResponseRunnable cases 5
 * and 6), on the UI thread.
 */
public class ChatBulkDeleteSubscriber extends Subscriber<String> {

    public final ChatViewActivity this$0;

    public ChatBulkDeleteSubscriber(ChatViewActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        this$0.runOnUiThread(new ChatResponseRunnable(this, e, 6));
    }

    @Override
    public void onNext(String response) {
        this$0.runOnUiThread(new ChatResponseRunnable(this, response, 5));
    }
}
