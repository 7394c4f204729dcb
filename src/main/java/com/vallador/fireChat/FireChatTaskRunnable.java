/*
 * Runnable that finishes one piece of chat work on a target object using a serializable payload,
 * where $id$ fixes the type of both and the handler. Id 0 and the default pass a loaded list to
 * the one-to-one or group chat. Ids 1 and 2 turn an EmojiResponse into grouped emoji helpers saved
 * in preferences. Ids 3 and 4 handle an error or an encrypted update response for the group
 * profile, and 5 passes a string response to ChatRecentMainActivity. A target or payload of the
 * wrong type for its id throws ClassCastException.
 */
package com.vallador.fireChat;

import com.vallador.baseclass.BaseActivityClass;
import com.vallador.chat.EmojiGroupAction;
import com.vallador.helper.EmojiHelper;
import com.vallador.networkResponce.CommonResponse;
import com.vallador.networkResponce.EmojiResponse;
import com.vallador.utils.GzipUtils;
import com.vallador.utils.Tools;
import com.vallador.utils.VariableBag;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

import rx.Observable;

public final class FireChatTaskRunnable implements Runnable {
  public final int $id$;

  public final Object target;

  public final Serializable payload;

  public FireChatTaskRunnable(final Object target, final Serializable payload, int $id$) {
    this.$id$ = $id$;
    this.target = target;
    this.payload = payload;
  }

  @Override
  public final void run() {
    switch($id$) {
      case 0:
        FireChatViewActivity.onListLoaded((FireChatViewActivity) target, (ArrayList) payload);
        break;
      case 1: {
        FireChatGroupViewActivity.EmojiSubscriber subscriber = (FireChatGroupViewActivity.EmojiSubscriber) target;
        EmojiResponse response = (EmojiResponse) payload;
        new Gson().toJson(response);
        ArrayList<EmojiHelper> list = new ArrayList<>();
        // Categories are keyed by their group through FireChatCallbacks(6), and each group goes to
        // EmojiGroupAction along with the list. With no scheduler the grouping runs inside
        // subscribe, so its output is in the list before the save.
        Observable.from(response.getEmojiCategory())
            .groupBy(new FireChatCallbacks(6))
            .subscribe(new EmojiGroupAction(list, 1));
        // The list is saved under the emojiHelperList key before initEmojiView runs.
        subscriber.activity.preferenceManager.setArrayListModelEmojiHelper("emojiHelperList", list);
        subscriber.activity.initEmojiView();
        break;
      }
      case 2: {
        FireChatViewActivity.EmojiSubscriber subscriber = (FireChatViewActivity.EmojiSubscriber) target;
        EmojiResponse response = (EmojiResponse) payload;
        new Gson().toJson(response);
        ArrayList<EmojiHelper> list = new ArrayList<>();
        // Same flow as id 1, but it uses FireChatCallbacks(9) and passes 0 as EmojiGroupAction's
        // second argument. The activity is cast to BaseActivityClass to reach preferenceManager.
        Observable.from(response.getEmojiCategory())
            .groupBy(new FireChatCallbacks(9))
            .subscribe(new EmojiGroupAction(list, 0));
        ((BaseActivityClass) subscriber.activity).preferenceManager
            .setArrayListModelEmojiHelper("emojiHelperList", list);
        subscriber.activity.initEmojiView();
        break;
      }
      case 3: {
        GroupProfileActivity.UpdateGroupSubscriber subscriber = (GroupProfileActivity.UpdateGroupSubscriber) target;
        Throwable error = (Throwable) payload;
        // Shows the error's localized message as an error toast on the profile screen.
        Tools.toast(subscriber.activity, error.getLocalizedMessage(), VariableBag.ERROR);
        break;
      }
      case 4: {
        GroupProfileActivity.UpdateGroupSubscriber subscriber = (GroupProfileActivity.UpdateGroupSubscriber) target;
        String encryptedResponse = (String) payload;
        try {
          CommonResponse response = new Gson().fromJson(GzipUtils.decrypt(encryptedResponse), CommonResponse.class);
          // The status is compared with "200" ignoring case. On a match, strGrouName and the
          // response message go to updateGroupToFirebase; otherwise the message is shown as an
          // error toast.
          if (response.getStatus().equalsIgnoreCase("200")) {
            GroupProfileActivity activity = subscriber.activity;
            activity.updateGroupToFirebase(activity.strGrouName, response.getMessage());
          } else {
            Tools.toast(subscriber.activity, response.getMessage(), VariableBag.ERROR);
          }
          break;
        } catch (Exception e) {
          throw new RuntimeException(e);
        }
      }
      case 5:
        ChatRecentMainActivity.handleResponse((ChatRecentMainActivity) target, (String) payload);
        break;
      default:
        FireChatGroupViewActivity.onListLoaded((FireChatGroupViewActivity) target, (ArrayList) payload);
        break;
    }
  }
}
