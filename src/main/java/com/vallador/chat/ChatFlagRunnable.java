package com.vallador.chat;

/**
 * Runnable that passes a showSnack flag and an index to one of two activity handlers.
 */
public final class ChatFlagRunnable implements Runnable {
    public final int $id;
    public final ChatViewGroupActivity activity;
    public final boolean showSnack;
    public final int index;

    public ChatFlagRunnable(ChatViewGroupActivity chatViewGroupActivity, boolean showSnack, int index, int classId) {
        this.$id = classId;
        this.activity = chatViewGroupActivity;
        this.showSnack = showSnack;
        this.index = index;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.$id;
        boolean showSnack = this.showSnack;
        ChatViewGroupActivity activity = this.activity;
        // Only $id 0 selects the first handler, and any other value takes the default. Both
        // handlers get showSnack and index unchanged.
        switch (i) {
            case 0:
                ChatViewGroupActivity.$r8$lambda$ZvlcOAqDYKFqdXBVOhzn97_vBwk(activity, showSnack, this.index);
                return;
            default:
                ChatViewGroupActivity.$r8$lambda$9FE0OMEONDgjmH3EkQhSV7CtHkI(activity, showSnack, this.index);
                return;
        }
    }
}
