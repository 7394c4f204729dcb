package com.vallador.chat;

import rx.Subscriber;

/**
 * A sent message's subscriber (ChatViewActivity$$ExternalSyntheticLambda5 case 15); a failure is
 * told by ChatRunnable 0.
 */
public class ChatViewGroupActivity$7 extends Subscriber<String> {

    public final ChatViewGroupActivity this$0;

    public ChatViewGroupActivity$7(ChatViewGroupActivity activity) {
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
        this$0.runOnUiThread(new ChatViewActivity$$ExternalSyntheticLambda5(this, response, 15));
    }
}
