package com.vallador.chat;

/**
 * The delete reply's subscriber (ChatViewActivity$$ExternalSyntheticLambda5 cases 10 and 11).
 * Compile-only so far: the conversation issue completes it.
 */
public class ChatViewGroupActivity$3 {

    public final ChatViewGroupActivity this$0;

    public ChatViewGroupActivity$3(ChatViewGroupActivity activity) {
        this.this$0 = activity;
    }
}
