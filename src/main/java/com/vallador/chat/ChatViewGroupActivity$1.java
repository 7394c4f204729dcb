package com.vallador.chat;

/**
 * Its refresh ends through ChatMainActivity$$ExternalSyntheticLambda2 case 3. Compile-only so far:
 * the conversation issue completes it.
 */
public class ChatViewGroupActivity$1 {

    public final ChatViewGroupActivity this$0;

    public ChatViewGroupActivity$1(ChatViewGroupActivity activity) {
        this.this$0 = activity;
    }
}
