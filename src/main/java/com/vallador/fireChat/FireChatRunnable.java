package com.vallador.fireChat;

/**
 * Ids 0 to 3 map one to one; every other value runs runTask4.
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
        FireChatViewActivity.runTask0(activity);
        break;
      case 1:
        FireChatViewActivity.runTask1(activity);
        break;
      case 2:
        FireChatViewActivity.runTask2(activity);
        break;
      case 3:
        FireChatViewActivity.runTask3(activity);
        break;
      default:
        FireChatViewActivity.runTask4(activity);
        break;
    }
  }
}
