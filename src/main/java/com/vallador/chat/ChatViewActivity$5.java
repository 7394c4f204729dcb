package com.vallador.chat;

/**
 * The emoji set's subscriber (ChatViewActivity$$ExternalSyntheticLambda5 case 7). Compile-only so
 * far: the conversation issue completes it.
 */
public class ChatViewActivity$5 {

    public final ChatViewActivity this$0;

    public ChatViewActivity$5(ChatViewActivity activity) {
        this.this$0 = activity;
    }
}
