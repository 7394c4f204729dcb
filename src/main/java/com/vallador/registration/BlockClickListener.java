package com.vallador.registration;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;

/**
 * Click listener whose two captured objects change meaning with $r8$classId.
 */
public final class BlockClickListener implements View.OnClickListener {
    // selects which lambda body this instance runs
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;

    public BlockClickListener(int classId, Object first, Object second) {
        this.$r8$classId = classId;
        this.f$0 = first;
        this.f$1 = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                // Id 0 expects the activity and a Snackbar.
                PrimaryUserRegistrationActivity.retryBlockList((PrimaryUserRegistrationActivity) this.f$0, (Snackbar) this.f$1, view);
                return;
            default: {
                // Any other id expects a BlockListSubscriber and a List, and opens
                // the block dialog on its enclosing activity with that list.
                BlockListSubscriber outer = (BlockListSubscriber) this.f$0;
                List list = (List) this.f$1;
                outer.this$0.showDialogBlock(list);
                return;
            }
        }
    }
}
