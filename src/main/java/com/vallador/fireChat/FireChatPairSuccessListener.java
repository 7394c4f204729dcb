/*
 * Task success listener that carries an activity, two strings and a ChatData, and hands them on
 * once the task succeeds. Id 0 calls onPlaceSent and id 1 calls onContactSent on the one-to-one
 * chat. Id 2, which the group constructor always sets, calls onPairTaskSuccess on the group chat.
 */
package com.vallador.fireChat;

import androidx.appcompat.app.AppCompatActivity;

import com.vallador.fireChat.model.ChatData;
import com.google.android.gms.tasks.OnSuccessListener;

public final class FireChatPairSuccessListener implements OnSuccessListener {
  public final int $id$;

  public final AppCompatActivity activity;

  public final String firstText;

  public final String secondText;

  public final ChatData chat;

  /**
   * Pass only 0 or 1 here, because any other id takes the default branch, which casts this
   * activity to FireChatGroupViewActivity and throws.
   */
  public FireChatPairSuccessListener(final FireChatViewActivity activity, final String firstText,
      final String secondText, final ChatData chat, int $id$) {
    this.$id$ = $id$;
    this.activity = activity;
    this.firstText = firstText;
    this.secondText = secondText;
    this.chat = chat;
  }

  /**
   * Takes chat before secondText, the same order the default branch passes them to
   * onPairTaskSuccess.
   */
  public FireChatPairSuccessListener(final FireChatGroupViewActivity activity, final String firstText,
      final ChatData chat, final String secondText) {
    this.$id$ = 2;
    this.activity = activity;
    this.firstText = firstText;
    this.chat = chat;
    this.secondText = secondText;
  }

  @Override
  public final void onSuccess(final Object result) {
    switch($id$) {
      case 0:
        FireChatViewActivity.onPlaceSent((FireChatViewActivity) activity, firstText, secondText, chat, (Void) result);
        break;
      case 1:
        FireChatViewActivity.onContactSent((FireChatViewActivity) activity, firstText, secondText, chat, (Void) result);
        break;
      default:
        FireChatGroupViewActivity.onPairTaskSuccess((FireChatGroupViewActivity) activity, firstText, chat, secondText, (Void) result);
        break;
    }
  }
}
