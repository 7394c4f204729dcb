package com.vallador.chat;

import com.vallador.networkResponce.EmojiResponse;

import rx.Subscriber;

/**
 * getStickerEmojies's subscriber: the emoji set it fetches is kept whole by
 * ChatResponseRunnable case 1. Replies arrive on a background thread, so both
 * callbacks post to the UI thread; errors are only logged.
 */
public class StickerEmojiSubscriber extends Subscriber<EmojiResponse> {

    public final ChatMainActivity this$0;

    public StickerEmojiSubscriber(ChatMainActivity chatMainActivity) {
        this.this$0 = chatMainActivity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        this$0.runOnUiThread(new ChatErrorLogRunnable(e, 0));
    }

    @Override
    public void onNext(EmojiResponse contestlist) {
        // The trailing 1 picks which branch of the shared runnable handles the response.
        // getEmojies sends the same request but passes 2.
        this$0.runOnUiThread(new ChatResponseRunnable(this, contestlist, 1));
    }
}
