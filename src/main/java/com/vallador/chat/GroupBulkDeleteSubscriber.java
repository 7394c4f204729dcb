package com.vallador.chat;

import rx.Subscriber;

/**
 * The reply to deleting the selected messages (ChatResponseRunnable cases 10
 * and 11), on the UI thread.
 */
public class GroupBulkDeleteSubscriber extends Subscriber<String> {

    public final ChatViewGroupActivity this$0;

    public GroupBulkDeleteSubscriber(ChatViewGroupActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        this$0.runOnUiThread(new ChatResponseRunnable(this, e, 11));
    }

    @Override
    public void onNext(String response) {
        this$0.runOnUiThread(new ChatResponseRunnable(this, response, 10));
    }
}
