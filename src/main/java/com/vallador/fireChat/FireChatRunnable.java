package com.vallador.fireChat;

/**
 * Every id scrolls the conversation to its newest message.
 */
public final class FireChatRunnable implements Runnable {
  public final int $id$;

  public FireChatRunnable(FireChatViewActivity activity, int $id$) {
    this.$id$ = $id$;
    this.activity = activity;
  }

  public final FireChatViewActivity activity;

  @Override
  public final void run() {
    switch($id$) {
      case 0:
        activity.scrollToEnd();
        break;
      case 1:
        activity.scrollToEnd();
        break;
      case 2:
        activity.scrollToEnd();
        break;
      case 3:
        activity.scrollToEnd();
        break;
      default:
        activity.scrollToEnd();
        break;
    }
  }
}
