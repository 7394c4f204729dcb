package com.vallador.chat;

import com.vallador.networkResponce.EmojiResponse;

import rx.Subscriber;

/**
 * The emoji set's subscriber (ChatResponseRunnable case 7); when it can't be
 * had, the panel shows the kept set (ChatViewRunnable case 2).
 */
public class ChatEmojiSubscriber extends Subscriber<EmojiResponse> {

    public final ChatViewActivity this$0;

    public ChatEmojiSubscriber(ChatViewActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        this$0.runOnUiThread(new ChatViewRunnable(this$0, 2));
    }

    @Override
    public void onNext(EmojiResponse response) {
        this$0.runOnUiThread(new ChatResponseRunnable(this, response, 7));
    }
}
