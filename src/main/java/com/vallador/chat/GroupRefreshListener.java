package com.vallador.chat;

import android.os.Handler;
import android.os.Looper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull to refresh: reloads the messages; the spinner stops 2.5 seconds later through
 * ChatRefreshRunnable case 3.
 */
public class GroupRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final ChatViewGroupActivity this$0;

    public GroupRefreshListener(ChatViewGroupActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onRefresh() {
        this$0.getChats();
        new Handler(Looper.getMainLooper()).postDelayed(new ChatRefreshRunnable(this, 3), 2500L);
    }
}
