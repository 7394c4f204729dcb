/*
 * Sends a view click to a static handler chosen by classId: 0 calls
 * ChatMainActivity.onNewMessageClick, and any other value calls
 * BottomSheetMenuPickFragment.onOptionClick. In each case target is cast to the matching type.
 */
package com.vallador.chat;

import android.view.View;

public final class ChatButtonClickListener implements View.OnClickListener {
    public final int classId;
    public final Object target;

    public ChatButtonClickListener(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (classId) {
            case 0:
                ChatMainActivity.onNewMessageClick((ChatMainActivity) target, view);
                return;
            default:
                // Every classId other than 0 lands here, so target must be a
                // BottomSheetMenuPickFragment or the cast throws ClassCastException.
                BottomSheetMenuPickFragment.onOptionClick((BottomSheetMenuPickFragment) target,
                        view);
                return;
        }
    }
}
