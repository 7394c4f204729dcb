/*
 * Runnable bound to one FireChatViewActivity that keeps an id which run does not act on.
 */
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
    // Cases 0 to 3 fall through to the default, so a new id behaves differently only if it gets
    // its own case with a break.
    switch($id$) {
      case 0:
      case 1:
      case 2:
      case 3:
      default:
        activity.scrollToEnd();
        break;
    }
  }
}
