/*
 * Activity result callback bound to a FireChatViewActivity. Id 0 calls onPlacePicked, 1 calls
 * onContactPicked, 2 calls onGalleryPicked, 3 calls onPhotosPicked, and any other id calls
 * onFilePicked.
 */
package com.vallador.fireChat;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class FireChatResultCallback implements ActivityResultCallback {
  public final int $id$;

  public final FireChatViewActivity activity;

  public FireChatResultCallback(final FireChatViewActivity activity, int $id$) {
    this.$id$ = $id$;
    this.activity = activity;
  }

  @Override
  public final void onActivityResult(final Object result) {
    // Every branch casts the result to ActivityResult, so the callback must be registered with a
    // contract that produces one.
    switch($id$) {
      case 0:
        FireChatViewActivity.onPlacePicked(activity, (ActivityResult) result);
        break;
      case 1:
        FireChatViewActivity.onContactPicked(activity, (ActivityResult) result);
        break;
      case 2:
        FireChatViewActivity.onGalleryPicked(activity, (ActivityResult) result);
        break;
      case 3:
        FireChatViewActivity.onPhotosPicked(activity, (ActivityResult) result);
        break;
      default:
        FireChatViewActivity.onFilePicked(activity, (ActivityResult) result);
        break;
    }
  }
}
