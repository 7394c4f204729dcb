package com.vallador.chat;

import rx.Subscriber;

/**
 * The reply to deleting the selected messages (ChatViewActivity$$ExternalSyntheticLambda5 cases 10
 * and 11), on the UI thread.
 */
public class ChatViewGroupActivity$3 extends Subscriber<String> {

    public final ChatViewGroupActivity this$0;

    public ChatViewGroupActivity$3(ChatViewGroupActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        this$0.runOnUiThread(new ChatViewActivity$$ExternalSyntheticLambda5(this, e, 11));
    }

    @Override
    public void onNext(String response) {
        this$0.runOnUiThread(new ChatViewActivity$$ExternalSyntheticLambda5(this, response, 10));
    }
}
