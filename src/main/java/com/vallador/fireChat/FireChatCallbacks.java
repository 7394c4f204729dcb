/*
 * One class serves as several callback types, and $id$ picks the branch each interface method
 * takes: dialog clicks, Volley errors and responses, swipe-to-reply, ExoPlayer analytics load
 * events, and the emoji grouping key. Only invoke uses the three event fields, and only the
 * four-argument constructor fills them, because the one-argument form leaves them null. Each
 * method reads the same id in its own way. For example, 0 dismisses a dialog in onClick but
 * reports a canceled load in invoke.
 */
package com.vallador.fireChat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.vallador.chat.messageSwipe.SwipeControllerActions;
import com.vallador.networkResponce.EmojiResponse;
import com.vallador.utils.FincasysDialog;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

import org.json.JSONObject;

import rx.functions.Func1;

public final class FireChatCallbacks implements SwipeControllerActions, Response.Listener, Response.ErrorListener, FincasysDialog.FincasysDialogListener, Func1, ListenerSet.Event {
  /**
   * Selects the branch in every switch below; an id with no case of its own takes that switch's
   * default.
   */
  public final int $id$;

  private final AnalyticsListener.EventTime eventTime;

  private final LoadEventInfo loadEventInfo;

  private final MediaLoadData mediaLoadData;

  public FireChatCallbacks(int $id$) {
    this.$id$ = $id$;
    this.eventTime = null;
    this.loadEventInfo = null;
    this.mediaLoadData = null;
  }

  public FireChatCallbacks(final AnalyticsListener.EventTime eventTime, final LoadEventInfo loadEventInfo,
      final MediaLoadData mediaLoadData, int $id$) {
    this.$id$ = $id$;
    this.eventTime = eventTime;
    this.loadEventInfo = loadEventInfo;
    this.mediaLoadData = mediaLoadData;
  }

  @Override
  public void onClick(final FincasysDialog dialog) {
    // Only id 7 hands the dialog to FireChatViewActivity; every other id, listed or not, just
    // dismisses it.
    switch($id$) {
      case 0:
        dialog.dismiss();
        break;
      case 4:
        dialog.dismiss();
        break;
      case 5:
        dialog.dismiss();
        break;
      case 7:
        FireChatViewActivity.onDialogClick(dialog);
        break;
      case 10:
        dialog.dismiss();
        break;
      case 11:
        dialog.dismiss();
        break;
      default:
        dialog.dismiss();
        break;
    }
  }

  @Override
  public void onErrorResponse(final VolleyError error) {
    // Id 3 goes to the group chat, 8 goes to the one-to-one chat, and any other id goes to
    // GroupProfileActivity.
    switch($id$) {
      case 3:
        FireChatGroupViewActivity.onVolleyError(error);
        break;
      case 8:
        FireChatViewActivity.onVolleyError(error);
        break;
      default:
        GroupProfileActivity.onVolleyError(error);
        break;
    }
  }

  @Override
  public void onResponse(final Object response) {
    // Both branches cast the response to JSONObject, so the request must deliver one; id 2 goes to
    // the group chat and all others to GroupProfileActivity.
    switch($id$) {
      case 2:
        FireChatGroupViewActivity.onVolleyResponse((JSONObject)response);
        break;
      default:
        GroupProfileActivity.onVolleyResponse((JSONObject)response);
        break;
    }
  }

  @Override
  public void showReplyUI(final int position) {
    // Ignores $id$: every instance forwards the swiped position to the group chat.
    FireChatGroupViewActivity.showReply(position);
  }

  @Override
  public void invoke(final Object listener) {
    // Id 0 reports a canceled load, 1 a started one, and any other id a completed one, each with
    // the stored event data.
    switch($id$) {
      case 0:
        ((AnalyticsListener)listener).onLoadCanceled(eventTime, loadEventInfo, mediaLoadData);
        break;
      case 1:
        ((AnalyticsListener)listener).onLoadStarted(eventTime, loadEventInfo, mediaLoadData);
        break;
      default:
        ((AnalyticsListener)listener).onLoadCompleted(eventTime, loadEventInfo, mediaLoadData);
        break;
    }
  }

  @Override
  public Object call(final Object category) {
    // Every id returns the category's group, which FireChatTaskRunnable uses as the groupBy key
    // for emoji categories.
    switch($id$) {
      default:
        return ((EmojiResponse.EmojiCategory)category).getGroup();
    }
  }
}
