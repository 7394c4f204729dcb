/*
 * Dispatches an option picked from the attachment sheet by $r8$classId. For id 3, each option maps
 * to a runtime permission and a rationale string. Permissions.check then receives a kind-specific
 * handler wrapping the group's ChatAttachPermissionHandler. A mismatched id and f$0 fail at a
 * cast.
 */
package com.vallador.chat;

import android.Manifest;

import com.vallador.R;
import com.vallador.askPermission.Permissions;

/**
 * The attachment sheet's callback: for a group (id 3, f$0 a ChatAttachPermissionHandler) it asks for
 * the permission of the chosen kind, whose handler opens the picker; for one-to-one (any other id,
 * f$0 a ChatViewActivity) the screen does so itself.
 */
public final class ChatPickListener implements BottomSheetMenuPickFragment.PickListener {

    public final int $r8$classId;
    public final Object f$0;

    public ChatPickListener(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public void onPick(int option) {
        // Every id except 3 takes this path, including 0 and negative ids.
        if ($r8$classId != 3) {
            ((ChatViewActivity) f$0).pick(option);
            return;
        }
        ChatAttachPermissionHandler handler = (ChatAttachPermissionHandler) f$0;
        // The group activity serves both as the context for the request and as the source of the
        // rationale strings.
        ChatViewGroupActivity activity = handler.activity;
        switch (option) {
            case BottomSheetMenuPickFragment.CONTACT:
                Permissions.check(activity, Manifest.permission.READ_CONTACTS, activity.getString(R.string.contact_per), new ContactPermissionHandler(handler));
                return;
            // File and gallery ask for the same storage permission with the same text; only the
            // handler differs.
            case BottomSheetMenuPickFragment.FILE:
                Permissions.check(activity, Manifest.permission.READ_EXTERNAL_STORAGE, activity.getString(R.string.storege_per), new FilePermissionHandler(handler));
                return;
            case BottomSheetMenuPickFragment.GALLERY:
                Permissions.check(activity, Manifest.permission.READ_EXTERNAL_STORAGE, activity.getString(R.string.storege_per), new GalleryPermissionHandler(handler));
                return;
            case BottomSheetMenuPickFragment.CAMERA:
                Permissions.check(activity, Manifest.permission.CAMERA, activity.getString(R.string.camera_per), new StoragePermissionHandler(handler));
                return;
            // Any option not matched above, not just a location choice, asks for fine location.
            default:
                Permissions.check(activity, Manifest.permission.ACCESS_FINE_LOCATION, activity.getString(R.string.place_current_location), new PlacePermissionHandler(handler));
        }
    }
}
