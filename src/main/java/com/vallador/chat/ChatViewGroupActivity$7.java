package com.vallador.chat;

/**
 * A sent message's subscriber (ChatViewActivity$$ExternalSyntheticLambda5 case 15). Compile-only so
 * far: the conversation issue completes it.
 */
public class ChatViewGroupActivity$7 {

    public final ChatViewGroupActivity this$0;

    public ChatViewGroupActivity$7(ChatViewGroupActivity activity) {
        this.this$0 = activity;
    }
}
