package com.vallador.chat;

import com.vallador.networkResponce.EmojiResponse;

import rx.Subscriber;

/**
 * The emoji set's subscriber (ChatViewActivity$$ExternalSyntheticLambda5 case 7); when it can't be
 * had, the panel shows the kept set (ChatViewActivity$$ExternalSyntheticLambda0 case 2).
 */
public class ChatViewActivity$5 extends Subscriber<EmojiResponse> {

    public final ChatViewActivity this$0;

    public ChatViewActivity$5(ChatViewActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        this$0.runOnUiThread(new ChatViewActivity$$ExternalSyntheticLambda0(this$0, 2));
    }

    @Override
    public void onNext(EmojiResponse response) {
        this$0.runOnUiThread(new ChatViewActivity$$ExternalSyntheticLambda5(this, response, 7));
    }
}
