package com.vallador.chat;

/**
 * Runnable whose action on the activity is chosen by $id when it is built.
 */
public final class ChatRunnable implements Runnable {
    public final int $id;
    public final ChatViewGroupActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.$id;
        ChatViewGroupActivity activity = this.activity;
        // Cases 0 to 4 each have a fixed target, and case 4 reloads chats through getChats. Any
        // other value, negatives included, runs the default branch.
        switch (i) {
            case 0:
                ChatViewGroupActivity.$r8$lambda$JYe3O7rE8pQ_o6U1AuZU1hbIILQ(activity);
                return;
            case 1:
                ChatViewGroupActivity.$r8$lambda$n5eRnPhiuhMO_8O2nE4ejgPySKA(activity);
                return;
            case 2:
                ChatViewGroupActivity.$r8$lambda$oPU0dLC1zVRTWHP0llJuTK2IB1U(activity);
                return;
            case 3:
                ChatViewGroupActivity.$r8$lambda$Kwj9wJp00gavxM6_JF5sWCnlzxw(activity);
                return;
            case 4:
                activity.getChats();
                return;
            default:
                ChatViewGroupActivity.$r8$lambda$CoUO3V6QFIgfXMpbPBgO2xxZ4_Q(activity);
                return;
        }
    }

    public ChatRunnable(ChatViewGroupActivity chatViewGroupActivity, int classId) {
        this.$id = classId;
        this.activity = chatViewGroupActivity;
    }
}
