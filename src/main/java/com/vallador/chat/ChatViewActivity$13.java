package com.vallador.chat;

/**
 * A sent message's subscriber (ChatViewActivity$$ExternalSyntheticLambda5 case 4). Compile-only so
 * far: the conversation issue completes it.
 */
public class ChatViewActivity$13 {

    public final ChatViewActivity this$0;

    public ChatViewActivity$13(ChatViewActivity activity) {
        this.this$0 = activity;
    }
}
