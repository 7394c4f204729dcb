package com.vallador.chat;

import android.os.Handler;
import android.os.Looper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull to refresh: reloads the messages; the spinner stops 2.5 seconds later through
 * ChatRefreshRunnable case 1.
 */
public class ChatRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final ChatViewActivity this$0;

    public ChatRefreshListener(ChatViewActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onRefresh() {
        this$0.getChats("0");
        new Handler(Looper.getMainLooper()).postDelayed(new ChatRefreshRunnable(this, 1), 2500L);
    }
}
