package com.vallador.fireChat;

/**
 * Ids 0 to 3 map one to one; every other value runs scrollOnOtherId.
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
        FireChatViewActivity.scrollOnListLoad(activity);
        break;
      case 1:
        FireChatViewActivity.scrollOnResize(activity);
        break;
      case 2:
        FireChatViewActivity.scrollOnEmojiToggle(activity);
        break;
      case 3:
        FireChatViewActivity.scrollOnId3(activity);
        break;
      default:
        FireChatViewActivity.scrollOnOtherId(activity);
        break;
    }
  }
}
