/*
 * Success listener for a Void task that, on success, only reads the held chat's id and reports to
 * no screen.
 */
package com.vallador.fireChat;

import com.vallador.fireChat.model.ChatData;
import com.google.android.gms.tasks.OnSuccessListener;

class NoOpSuccessListener implements OnSuccessListener<Void> {
    private final ChatData chat;

    NoOpSuccessListener(ChatData chatData) {
        chat = chatData;
    }

    @Override
    public void onSuccess(Void result) {
        chat.getChatId();
    }
}
