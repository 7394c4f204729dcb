/*
 * Receives the server reply to a chat delete request off the main thread and hands it, with the
 * stored position, to a ChatDeleteRunnable posted on the UI thread.
 */
package com.vallador.chat;



import android.util.Log;
import rx.Subscriber;

class ChatDeleteSubscriber extends Subscriber<String> {

    private final int pos;

    public final ChatItemClickListener listener;

    public ChatDeleteSubscriber(ChatItemClickListener listener, int pos) {
        this.listener = listener;
        this.pos = pos;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable e) {
        // Errors are only logged.
        Log.e("retrofitCall", "onError: " + e.getMessage());
    }

    @Override
    public final void onNext(String response) {
        this.listener.subscriber.activity.runOnUiThread(new ChatDeleteRunnable(this, response, this.pos, 1));
    }
}
