/*
 * Task success listener that carries an activity and a ChatData, and sends the success to the
 * one-to-one chat for id 0 and to the group chat for any other id.
 */
package com.vallador.fireChat;

import androidx.appcompat.app.AppCompatActivity;

import com.vallador.fireChat.model.ChatData;
import com.google.android.gms.tasks.OnSuccessListener;

public final class FireChatDataSuccessListener implements OnSuccessListener {
  public final int $id$;

  public final AppCompatActivity activity;

  public final ChatData chat;

  public FireChatDataSuccessListener(final AppCompatActivity activity, final ChatData chat, int $id$) {
    this.$id$ = $id$;
    this.activity = activity;
    this.chat = chat;
  }

  @Override
  public final void onSuccess(final Object result) {
    // Each branch casts the activity to its own type, so it must match the id or a
    // ClassCastException follows; the task result is cast to Void.
    switch($id$) {
      case 0:
        FireChatViewActivity.onChatTaskSuccess((FireChatViewActivity) activity, chat, (Void) result);
        break;
      default:
        FireChatGroupViewActivity.onChatTaskSuccess((FireChatGroupViewActivity) activity, chat, (Void) result);
        break;
    }
  }
}
