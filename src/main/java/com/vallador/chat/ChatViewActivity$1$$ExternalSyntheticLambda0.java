package com.vallador.chat;

/**
 * The attachment sheet's callback: picks the permission handler of the chosen kind for the screen
 * that f$0 reaches (ChatAttachPermissionHandler for a group). Compile-only so far: the
 * conversation issue completes it.
 */
public final class ChatViewActivity$1$$ExternalSyntheticLambda0 implements BottomSheetMenuPickFragment.PickListener {

    public final int $r8$classId;
    public final Object f$0;

    public ChatViewActivity$1$$ExternalSyntheticLambda0(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public void onPick(int option) {}
}
