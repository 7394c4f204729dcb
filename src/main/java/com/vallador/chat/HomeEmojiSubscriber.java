package com.vallador.chat;

import com.vallador.networkResponce.EmojiResponse;

import rx.Subscriber;

/**
 * getEmojies's subscriber: the emoji set it fetches is kept grouped by
 * ChatResponseRunnable case 2. Replies arrive on a background thread, so both
 * callbacks post to the UI thread; errors are only logged.
 */
public class HomeEmojiSubscriber extends Subscriber<EmojiResponse> {

    public final ChatMainActivity this$0;

    public HomeEmojiSubscriber(ChatMainActivity chatMainActivity) {
        this.this$0 = chatMainActivity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        this$0.runOnUiThread(new ChatErrorLogRunnable(e, 1));
    }

    @Override
    public void onNext(EmojiResponse contestlist) {
        this$0.runOnUiThread(new ChatResponseRunnable(this, contestlist, 2));
    }
}
