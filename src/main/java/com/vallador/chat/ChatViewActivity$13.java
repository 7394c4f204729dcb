package com.vallador.chat;

import rx.Subscriber;

/**
 * A sent contact or place's subscriber (ChatViewActivity$$ExternalSyntheticLambda5 case 4); a failure
 * is told by ChatViewActivity$$ExternalSyntheticLambda0 case 0.
 */
public class ChatViewActivity$13 extends Subscriber<String> {

    public final ChatViewActivity this$0;

    public ChatViewActivity$13(ChatViewActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        this$0.runOnUiThread(new ChatViewActivity$$ExternalSyntheticLambda0(this$0, 0));
    }

    @Override
    public void onNext(String response) {
        this$0.runOnUiThread(new ChatViewActivity$$ExternalSyntheticLambda5(this, response, 4));
    }
}
