/*
 * Handles actions from the group chat list adapter against the chat activity, which it reaches
 * through the ChatGroupSubscriber it holds. Several callbacks start an activity for an intent or
 * hand a Uri to the activity's openFile. Deleting goes to the server, and the reply comes back
 * through ChatDeleteSubscriber. Selection state lives on the activity: a long press enters
 * multi-select and starts the action mode, after which plain clicks go to multiSelect.
 */
package com.vallador.chat;

import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;
import android.provider.ContactsContract;

import com.vallador.chat.adaptor.ChatViewGroupAdapter;
import com.vallador.fragment.ImageViewFragment;
import com.vallador.memberProfile.NewMemberDetailsActivity;
import com.vallador.networkResponce.ChatResponse;

import java.io.File;
import java.util.ArrayList;

import rx.schedulers.Schedulers;

class ChatItemClickListener implements ChatViewGroupAdapter.ChatDelete {

    public final ChatGroupSubscriber subscriber;

    public ChatItemClickListener(ChatGroupSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final void chatClick(ChatResponse.Chat object, int position, String id) {
        Intent intent = new Intent(this.subscriber.activity, NewMemberDetailsActivity.class);
        // The name extra comes from getMsgFor and the id extra from getMsgBy; position and id are
        // unused.
        intent.putExtra("recidentName", object.getMsgFor());
        intent.putExtra("recidentId", object.getMsgBy());
        this.subscriber.activity.startActivity(intent);
    }

    @Override
    public final void chatDel(int flag, String id) {
        ChatViewGroupActivity activity = this.subscriber.activity;
        // Subscribed on io and observed on a new thread, so ChatDeleteSubscriber must post to the
        // UI thread itself; flag becomes its position.
        activity.call.chat_delete_group("getdelChat", id, activity.preferenceManager.getSocietyId(), this.subscriber.activity.preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new ChatDeleteSubscriber(this, flag));
    }

    @Override
    public final void loadmore(int currentPage, int totalItemsCount) {
    }

    @Override
    public final void ContactAdd(String number) {
        try {
            // Splits at the first @ only: "Sam@555@1" gives name "Sam" and phone "555@1"; with no
            // @ there is no index 1, and the catch just prints the trace.
            String[] myString = number.split("@", 2);
            Intent addIntent = new Intent(Intent.ACTION_INSERT);
            addIntent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
            addIntent.putExtra(ContactsContract.Intents.Insert.NAME, myString[0]);
            addIntent.putExtra(ContactsContract.Intents.Insert.PHONE, myString[1]);
            addIntent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
            this.subscriber.activity.startActivity(addIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void locationDiration(String data, String id) {
        // data is appended as given, so "12.5,77.3" gives q=loc:12.5,77.3; id is unused.
        String uri = "http://maps.google.com/maps?q=loc:" + data;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        this.subscriber.activity.startActivity(intent);
    }

    @Override
    public final void onReplyMessageClick(int position, ChatResponse.Chat item) {
        int i = 0;
        // Scrolls to the first chat whose id matches the tapped item's reply id. If nothing
        // matches, nothing happens.
        while (i < this.subscriber.activity.chatResponse.getChat().size()) {
            if (!this.subscriber.activity.chatResponse.getChat().get(i).getChatId().equalsIgnoreCase(item.getChatIdReply())) {
                i++;
            } else {
                this.subscriber.activity.recy_chat_quotation.smoothScrollToPosition(i);
                return;
            }
        }
    }

    @Override
    public final void onImageClick(String url) {
        new ImageViewFragment(url, false).show(this.subscriber.activity.getSupportFragmentManager(), "dialogPop");
    }

    @Override
    public final void onDocClick(String urlDoc) {
        this.subscriber.activity.openFile(Uri.parse(urlDoc));
    }

    @Override
    public final void playVideo(int i, String uri, ChatResponse.Chat item) {
        // A default builder gives a policy with no checks, dropping any file-URI exposure
        // detection set earlier, before a file Uri is built from the raw path.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Uri uri1 = Uri.fromFile(new File(uri));
        this.subscriber.activity.openFile(uri1);
    }

    @Override
    public final void playingView(int pos) {
        // When a different position starts playing, the old one is refreshed before palyView
        // moves; the same position again does nothing.
        if (this.subscriber.activity.palyView != pos) {
            if (this.subscriber.activity.chatViewAdapter != null) {
                this.subscriber.activity.chatViewAdapter.notifyItemChanged(this.subscriber.activity.palyView);
            }
            this.subscriber.activity.palyView = pos;
        }
    }

    @Override
    public final void onClick(int position) {
        if (this.subscriber.activity.isMultiSelect) {
            this.subscriber.activity.multiSelect(position);
        }
    }

    @Override
    public final void onLongClick(int position) {
        // Only the first long press makes a new selection list and starts the action mode with the
        // activity as its callback.
        if (!this.subscriber.activity.isMultiSelect) {
            this.subscriber.activity.selectedMessage = new ArrayList();
            this.subscriber.activity.isMultiSelect = true;
            if (this.subscriber.activity.actionMode == null) {
                ChatViewGroupActivity chatViewGroupActivity = this.subscriber.activity;
                chatViewGroupActivity.actionMode = chatViewGroupActivity.startSupportActionMode(chatViewGroupActivity);
            }
        }
        // Runs on every long press, including the one that starts the mode.
        this.subscriber.activity.multiSelect(position);
    }
}
