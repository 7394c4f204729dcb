package com.vallador.chat;

/**
 * The messages' subscriber (ChatViewActivity$$ExternalSyntheticLambda5 case 8 on failure). Compile-
 * only so far: the conversation issue completes it.
 */
public class ChatViewActivity$6 {

    public final ChatViewActivity this$0;

    public ChatViewActivity$6(ChatViewActivity activity) {
        this.this$0 = activity;
    }
}
