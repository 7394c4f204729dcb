/*
 * Forwards the result of sending a message to the group chat screen. Each response string, and the
 * failure if one occurs, becomes a runnable posted to that activity's UI thread. Completion is
 * ignored.
 */
package com.vallador.chat;

import rx.Subscriber;

/**
 * A sent message's subscriber (ChatResponseRunnable case 15); a failure is
 * told by ChatRunnable 0.
 */
public class GroupSendSubscriber extends Subscriber<String> {

    public final ChatViewGroupActivity this$0;

    public GroupSendSubscriber(ChatViewGroupActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        this$0.runOnUiThread(new ChatRunnable(this$0, 0));
    }

    @Override
    public void onNext(String response) {
        this$0.runOnUiThread(new ChatResponseRunnable(this, response, 15));
    }
}
