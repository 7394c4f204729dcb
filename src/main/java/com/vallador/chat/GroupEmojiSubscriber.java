package com.vallador.chat;

import com.vallador.networkResponce.EmojiResponse;

import rx.Subscriber;

/**
 * The emoji set's subscriber (ChatResponseRunnable case 12); when it can't be
 * had, the panel shows the kept set (ChatRunnable 1).
 */
public class GroupEmojiSubscriber extends Subscriber<EmojiResponse> {

    public final ChatViewGroupActivity this$0;

    public GroupEmojiSubscriber(ChatViewGroupActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        this$0.runOnUiThread(new ChatRunnable(this$0, 1));
    }

    @Override
    public void onNext(EmojiResponse response) {
        this$0.runOnUiThread(new ChatResponseRunnable(this, response, 12));
    }
}
