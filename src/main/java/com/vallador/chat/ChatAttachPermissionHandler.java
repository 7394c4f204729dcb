/*
 * Runs after a permission grant and opens the attachment picker sheet on the chat activity.
 */
package com.vallador.chat;

import com.vallador.askPermission.PermissionHandler;

class ChatAttachPermissionHandler extends PermissionHandler {

    public final ChatViewGroupActivity activity;

    public ChatAttachPermissionHandler(ChatViewGroupActivity chatViewGroupActivity) {
        this.activity = chatViewGroupActivity;
    }

    @Override
    public final void onGranted() {
        activity.bottomSheetDialog = BottomSheetMenuPickFragment.newInstance(false);
        activity.bottomSheetDialog.show(activity.getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
        activity.bottomSheetDialog.setCancelable(true);
        // The listener is attached after show; the handlers in this package that take this object
        // reach the activity through its field.
        activity.bottomSheetDialog.setup(new ChatPickListener(this, 3));
    }
}
