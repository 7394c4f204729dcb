package com.vallador.chat;

/**
 * The reply's subscriber (ChatViewActivity$$ExternalSyntheticLambda5 case 9). Compile-only so far:
 * the conversation issue completes it.
 */
public class ChatViewActivity$8 {

    public final ChatViewActivity this$0;

    public ChatViewActivity$8(ChatViewActivity activity) {
        this.this$0 = activity;
    }
}
