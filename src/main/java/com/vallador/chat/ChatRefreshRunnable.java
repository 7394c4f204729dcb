/*
 * Performs one UI action chosen by classId. Case 0 makes a ChatMainActivity reload its visible
 * list. Cases 1 to 3 and the default stop the refresh spinner of the enclosing object, reached
 * through this$0 on the given listener or subscriber.
 */
package com.vallador.chat;

public final class ChatRefreshRunnable implements Runnable {
    public final int classId;
    public final Object target;

    public ChatRefreshRunnable(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (classId) {
            case 0:
                ChatMainActivity.onRefreshRequested((ChatMainActivity) target);
                return;
            // Each case casts target to a different type, so the classId passed to the constructor
            // must match the target's class.
            case 1:
                ((ChatRefreshListener) target).this$0.swipeRefreshChat.setRefreshing(false);
                return;
            case 2:
                ((ChatBulkDeleteSubscriber) target).this$0.swipeRefreshChat.setRefreshing(false);
                return;
            case 3:
                ((GroupRefreshListener) target).this$0.swipeRefreshChat.setRefreshing(false);
                return;
            // Any value not in 0 to 3, including negatives, takes this cast to
            // GroupBulkDeleteSubscriber.
            default:
                ((GroupBulkDeleteSubscriber) target).this$0.swipeRefreshChat.setRefreshing(false);
                return;
        }
    }
}
