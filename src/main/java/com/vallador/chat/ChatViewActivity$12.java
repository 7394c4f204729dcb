package com.vallador.chat;

/**
 * A sent message's subscriber (ChatViewActivity$$ExternalSyntheticLambda5 case 3). Compile-only so
 * far: the conversation issue completes it.
 */
public class ChatViewActivity$12 {

    public final ChatViewActivity this$0;

    public ChatViewActivity$12(ChatViewActivity activity) {
        this.this$0 = activity;
    }
}
