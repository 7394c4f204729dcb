package com.vallador.chat;

/**
 * A reply's subscriber (ChatViewActivity$$ExternalSyntheticLambda5 case 16). Compile-only so far:
 * the conversation issue completes it.
 */
public class ChatViewGroupActivity$8 {

    public final ChatViewGroupActivity this$0;

    public ChatViewGroupActivity$8(ChatViewGroupActivity activity) {
        this.this$0 = activity;
    }
}
