package com.vallador.chat;

/**
 * The reply to deleting the message at one position, on the UI thread. Compile-only so far: the
 * conversation issue completes it.
 */
public final class ChatViewActivity$6$2$1$$ExternalSyntheticLambda0 implements Runnable {

    public final int $r8$classId;
    public final Object f$0;
    public final String f$1;
    public final int f$2;

    public ChatViewActivity$6$2$1$$ExternalSyntheticLambda0(Object obj, String response, int position, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = response;
        this.f$2 = position;
    }

    @Override
    public void run() {}
}
