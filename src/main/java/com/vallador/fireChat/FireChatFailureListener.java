package com.vallador.fireChat;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Routes a task failure to a handler chosen by $id$. Each id must match the one given where the
 * listener was attached, because the number alone picks the screen.
 */
public final class FireChatFailureListener implements OnFailureListener {
  public final int $id$;

  public FireChatFailureListener(int $id$) {
    this.$id$ = $id$;
  }

  @Override
  public final void onFailure(final Exception e) {
    // Ids 0 to 26 map to fixed handlers. Any other value, negative included, goes to
    // GroupProfileActivity, so a mistyped id still runs a handler with no error.
    switch($id$) {
      case 0:
        FireChatViewActivity.onTaskFailure0(e);
        break;
      case 1:
        // These three ids only read the message; nothing is shown or logged here.
        e.getLocalizedMessage();
        break;
      case 2:
        e.getLocalizedMessage();
        break;
      case 3:
        e.getLocalizedMessage();
        break;
      case 4:
        FireChatGroupViewActivity.onTaskFailure4(e);
        break;
      case 5:
        FireChatGroupViewActivity.onTaskFailure5(e);
        break;
      case 6:
        FireChatGroupViewActivity.onTaskFailure6(e);
        break;
      case 7:
        FireChatGroupViewActivity.onTaskFailure7(e);
        break;
      case 8:
        FireChatGroupViewActivity.onTaskFailure8(e);
        break;
      case 9:
        FireChatGroupViewActivity.onTaskFailure9(e);
        break;
      case 10:
        FireChatViewActivity.onTaskFailure10(e);
        break;
      case 11:
        FireChatViewActivity.onTaskFailure11(e);
        break;
      case 12:
        FireChatViewActivity.onTaskFailure12(e);
        break;
      case 13:
        FireChatViewActivity.onTaskFailure13(e);
        break;
      case 14:
        FireChatViewActivity.onTaskFailure14(e);
        break;
      case 15:
        FireChatViewActivity.onTaskFailure15(e);
        break;
      case 16:
        FireChatViewActivity.onTaskFailure16(e);
        break;
      case 17:
        FireChatViewActivity.onTaskFailure17(e);
        break;
      case 18:
        FireChatViewActivity.onTaskFailure18(e);
        break;
      case 19:
        FireChatViewActivity.onTaskFailure19(e);
        break;
      case 20:
        FireChatViewActivity.onTaskFailure20(e);
        break;
      case 21:
        FireChatViewActivity.onTaskFailure21(e);
        break;
      case 22:
        FireChatViewActivity.onTaskFailure22(e);
        break;
      case 23:
        FireChatViewActivity.onTaskFailure23(e);
        break;
      case 24:
        FireChatViewActivity.onTaskFailure24(e);
        break;
      case 25:
        FireChatViewActivity.onTaskFailure25(e);
        break;
      case 26:
        FireChatViewActivity.onTaskFailure26(e);
        break;
      default:
        GroupProfileActivity.onTaskFailure(e);
        break;
    }
  }
}
