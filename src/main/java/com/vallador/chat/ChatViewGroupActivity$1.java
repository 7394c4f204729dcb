package com.vallador.chat;

import android.os.Handler;
import android.os.Looper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull to refresh: reloads the messages; the spinner stops 2.5 seconds later through
 * ChatMainActivity$$ExternalSyntheticLambda2 case 3.
 */
public class ChatViewGroupActivity$1 implements SwipeRefreshLayout.OnRefreshListener {

    public final ChatViewGroupActivity this$0;

    public ChatViewGroupActivity$1(ChatViewGroupActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onRefresh() {
        this$0.getChats();
        new Handler(Looper.getMainLooper()).postDelayed(new ChatMainActivity$$ExternalSyntheticLambda2(this, 3), 2500L);
    }
}
