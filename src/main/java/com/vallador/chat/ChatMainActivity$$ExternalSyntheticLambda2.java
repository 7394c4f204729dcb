package com.vallador.chat;

/**
 * One runnable serves several screens, and classId sets the type target must have. 0 refreshes the
 * visible chat lists. 1 to 4 stop the swipe-refresh spinner of the activity that owns target.
 */
public final class ChatMainActivity$$ExternalSyntheticLambda2 implements Runnable {
    public final int classId;
    public final Object target;

    public ChatMainActivity$$ExternalSyntheticLambda2(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (classId) {
            case 0:
                ChatMainActivity.onRefreshRequested((ChatMainActivity) target);
                return;
            case 1:
                ((ChatViewActivity$1) target).this$0.swipeRefreshChat.setRefreshing(false);
                return;
            case 2:
                ((ChatViewActivity$3) target).this$0.swipeRefreshChat.setRefreshing(false);
                return;
            case 3:
                ((ChatViewGroupActivity$1) target).this$0.swipeRefreshChat.setRefreshing(false);
                return;
            default:
                ((ChatViewGroupActivity$3) target).this$0.swipeRefreshChat.setRefreshing(false);
                return;
        }
    }
}
