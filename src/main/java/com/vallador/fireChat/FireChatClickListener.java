/*
 * Click listener bound to one FireChatViewActivity. For the tapped view, id 0 calls sendText, 1
 * calls showAttachOptions, 2 calls toggleEmojiPanel, and any other id calls onBackClick, each
 * given the activity and the view.
 */
package com.vallador.fireChat;

import android.view.View;

public final class FireChatClickListener implements View.OnClickListener {
  public final int $id$;

  public final FireChatViewActivity activity;

  public FireChatClickListener(final FireChatViewActivity activity, int $id$) {
    this.$id$ = $id$;
    this.activity = activity;
  }

  @Override
  public final void onClick(final View view) {
    switch($id$) {
      case 0:
        FireChatViewActivity.sendText(activity, view);
        break;
      case 1:
        FireChatViewActivity.showAttachOptions(activity, view);
        break;
      case 2:
        FireChatViewActivity.toggleEmojiPanel(activity, view);
        break;
      default:
        FireChatViewActivity.onBackClick(activity, view);
        break;
    }
  }
}
