package com.vallador.chat;

import com.vallador.networkResponce.EmojiResponse;

import rx.Subscriber;

/**
 * getEmojies's subscriber: the emoji set it fetches is kept grouped by
 * ChatViewActivity$$ExternalSyntheticLambda5 case 2. Replies arrive on a background thread, so both
 * callbacks post to the UI thread; errors are only logged.
 */
public class ChatMainActivity$4 extends Subscriber<EmojiResponse> {

    public final ChatMainActivity this$0;

    public ChatMainActivity$4(ChatMainActivity chatMainActivity) {
        this.this$0 = chatMainActivity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        this$0.runOnUiThread(new ChatMainActivity$3$$ExternalSyntheticLambda0(e, 1));
    }

    @Override
    public void onNext(EmojiResponse contestlist) {
        this$0.runOnUiThread(new ChatViewActivity$$ExternalSyntheticLambda5(this, contestlist, 2));
    }
}
