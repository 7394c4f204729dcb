/*
 * Task success listener for the one-to-one chat that holds the activity, a text and a ChatData. Id
 * 0 calls onTextSent and any other id calls onFileSent, each also given the task result cast to
 * Void.
 */
package com.vallador.fireChat;

import com.vallador.fireChat.model.ChatData;
import com.google.android.gms.tasks.OnSuccessListener;

public final class FireChatTextSuccessListener implements OnSuccessListener {
  public final int $id$;

  public final FireChatViewActivity activity;

  public final String text;

  public final ChatData chat;

  public FireChatTextSuccessListener(final FireChatViewActivity activity, final String text,
      final ChatData chat, int $id$) {
    this.$id$ = $id$;
    this.activity = activity;
    this.text = text;
    this.chat = chat;
  }

  @Override
  public final void onSuccess(final Object result) {
    switch($id$) {
      case 0:
        FireChatViewActivity.onTextSent(activity, text, chat, (Void) result);
        break;
      default:
        FireChatViewActivity.onFileSent(activity, text, chat, (Void) result);
        break;
    }
  }
}
