package com.vallador.chat;

import rx.Subscriber;

/**
 * The reply to deleting the selected messages (ChatViewActivity$$ExternalSyntheticLambda5 cases 5
 * and 6), on the UI thread.
 */
public class ChatViewActivity$3 extends Subscriber<String> {

    public final ChatViewActivity this$0;

    public ChatViewActivity$3(ChatViewActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        this$0.runOnUiThread(new ChatViewActivity$$ExternalSyntheticLambda5(this, e, 6));
    }

    @Override
    public void onNext(String response) {
        this$0.runOnUiThread(new ChatViewActivity$$ExternalSyntheticLambda5(this, response, 5));
    }
}
