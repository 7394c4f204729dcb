package com.vallador.chat;

/**
 * The delete reply's subscriber (ChatViewActivity$$ExternalSyntheticLambda5 cases 5 and 6).
 * Compile-only so far: the conversation issue completes it.
 */
public class ChatViewActivity$3 {

    public final ChatViewActivity this$0;

    public ChatViewActivity$3(ChatViewActivity activity) {
        this.this$0 = activity;
    }
}
