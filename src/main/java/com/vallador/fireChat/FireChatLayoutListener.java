/*
 * Global layout listener that passes each layout pass of a chat screen to that screen's
 * onRootLayout: id 0 for FireChatViewActivity, any other id for FireChatGroupViewActivity.
 */
package com.vallador.fireChat;

import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;

public final class FireChatLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final int $id$;

  public final AppCompatActivity activity;

  public FireChatLayoutListener(final AppCompatActivity activity, int $id$) {
    this.$id$ = $id$;
    this.activity = activity;
  }

  @Override
  public final void onGlobalLayout() {
    // The activity is cast according to the id, so it must be of the matching type.
    switch($id$) {
      case 0:
        FireChatViewActivity.onRootLayout((FireChatViewActivity) activity);
        break;
      default:
        FireChatGroupViewActivity.onRootLayout((FireChatGroupViewActivity) activity);
        break;
    }
  }
}
