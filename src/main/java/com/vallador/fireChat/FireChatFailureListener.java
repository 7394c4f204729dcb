/*
 * Task failure listener whose $id$ picks the screen that handles the exception. Ids 0 and 10
 * through 26 go to FireChatViewActivity.onTaskFailure, and ids 4 through 9 go to
 * FireChatGroupViewActivity.onTaskFailure. Ids 1 to 3 call no handler. Any id outside 0 to 26,
 * negative ones included, falls to GroupProfileActivity.onTaskFailure.
 */
package com.vallador.fireChat;

import com.google.android.gms.tasks.OnFailureListener;

public final class FireChatFailureListener implements OnFailureListener {
  public final int $id$;

  public FireChatFailureListener(int $id$) {
    this.$id$ = $id$;
  }

  @Override
  public final void onFailure(final Exception e) {
    // Ids without a case fall to the default. For example, an id of 27 reaches
    // GroupProfileActivity, not the one-to-one chat, so a new id needs its own case.
    switch($id$) {
      case 0:
        FireChatViewActivity.onTaskFailure(e);
        break;
      case 1:
        // Ids 1 to 3 read the message but pass it nowhere, so no screen is told of the failure.
        e.getLocalizedMessage();
        break;
      case 2:
        e.getLocalizedMessage();
        break;
      case 3:
        e.getLocalizedMessage();
        break;
      case 4:
        FireChatGroupViewActivity.onTaskFailure(e);
        break;
      case 5:
        FireChatGroupViewActivity.onTaskFailure(e);
        break;
      case 6:
        FireChatGroupViewActivity.onTaskFailure(e);
        break;
      case 7:
        FireChatGroupViewActivity.onTaskFailure(e);
        break;
      case 8:
        FireChatGroupViewActivity.onTaskFailure(e);
        break;
      case 9:
        FireChatGroupViewActivity.onTaskFailure(e);
        break;
      case 10:
        FireChatViewActivity.onTaskFailure(e);
        break;
      case 11:
        FireChatViewActivity.onTaskFailure(e);
        break;
      case 12:
        FireChatViewActivity.onTaskFailure(e);
        break;
      case 13:
        FireChatViewActivity.onTaskFailure(e);
        break;
      case 14:
        FireChatViewActivity.onTaskFailure(e);
        break;
      case 15:
        FireChatViewActivity.onTaskFailure(e);
        break;
      case 16:
        FireChatViewActivity.onTaskFailure(e);
        break;
      case 17:
        FireChatViewActivity.onTaskFailure(e);
        break;
      case 18:
        FireChatViewActivity.onTaskFailure(e);
        break;
      case 19:
        FireChatViewActivity.onTaskFailure(e);
        break;
      case 20:
        FireChatViewActivity.onTaskFailure(e);
        break;
      case 21:
        FireChatViewActivity.onTaskFailure(e);
        break;
      case 22:
        FireChatViewActivity.onTaskFailure(e);
        break;
      case 23:
        FireChatViewActivity.onTaskFailure(e);
        break;
      case 24:
        FireChatViewActivity.onTaskFailure(e);
        break;
      case 25:
        FireChatViewActivity.onTaskFailure(e);
        break;
      case 26:
        FireChatViewActivity.onTaskFailure(e);
        break;
      default:
        GroupProfileActivity.onTaskFailure(e);
        break;
    }
  }
}
