package com.vallador.chat;

import rx.Subscriber;

/**
 * A reply's subscriber (ChatViewActivity$$ExternalSyntheticLambda5 case 9); a failure is told by
 * ChatViewActivity$$ExternalSyntheticLambda0 case 0.
 */
public class ChatViewActivity$8 extends Subscriber<String> {

    public final ChatViewActivity this$0;

    public ChatViewActivity$8(ChatViewActivity activity) {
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
        this$0.runOnUiThread(new ChatViewActivity$$ExternalSyntheticLambda5(this, response, 9));
    }
}
