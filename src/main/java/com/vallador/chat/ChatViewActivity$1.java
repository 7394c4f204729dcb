package com.vallador.chat;

/**
 * Its refresh ends through ChatMainActivity$$ExternalSyntheticLambda2 case 1. Compile-only so far:
 * the conversation issue completes it.
 */
public class ChatViewActivity$1 {

    public final ChatViewActivity this$0;

    public ChatViewActivity$1(ChatViewActivity activity) {
        this.this$0 = activity;
    }
}
