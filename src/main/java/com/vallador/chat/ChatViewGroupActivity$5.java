package com.vallador.chat;

/**
 * The emoji set's subscriber (ChatViewActivity$$ExternalSyntheticLambda5 case 12). Compile-only so
 * far: the conversation issue completes it.
 */
public class ChatViewGroupActivity$5 {

    public final ChatViewGroupActivity this$0;

    public ChatViewGroupActivity$5(ChatViewGroupActivity activity) {
        this.this$0 = activity;
    }
}
