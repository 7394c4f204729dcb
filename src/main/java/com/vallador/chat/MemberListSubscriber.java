package com.vallador.chat;

import android.util.Log;
import android.view.View;


import rx.Subscriber;

/**
 * The member list's subscriber: the reply goes to ChatResponseRunnable's
 * default case on the UI thread; a failed call shows no data.
 */
public class MemberListSubscriber extends Subscriber<String> {

    public final NewMessageListActivity this$0;

    public MemberListSubscriber(NewMessageListActivity newMessageListActivity) {
        this.this$0 = newMessageListActivity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        this$0.runOnUiThread(() -> {
            Log.e("retrofitCall", "onError: " + e.getMessage());
            this$0.progress_bar.setVisibility(View.GONE);
            this$0.tv_no_data.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onNext(String response) {
        this$0.runOnUiThread(new ChatResponseRunnable(this, response, 17));
    }
}
