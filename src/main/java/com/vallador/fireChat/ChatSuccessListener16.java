package com.vallador.fireChat;

import com.vallador.fireChat.model.ChatData;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * The chat is fixed at construction; success reads that chat's id.
 */
class ChatSuccessListener16 implements OnSuccessListener<Void> {
    private final ChatData chat;

    ChatSuccessListener16(ChatData chatData) {
        chat = chatData;
    }

    @Override
    public void onSuccess(Void runnable) {
        chat.getChatId();
    }
}
