/*
 * After its permission check succeeds, opens the system contact picker; the pick comes back
 * through the activity's waitResultForContact launcher.
 */
package com.vallador.chat;

import android.content.Intent;
import android.provider.ContactsContract;

import com.vallador.askPermission.PermissionHandler;

class ContactPermissionHandler extends PermissionHandler {

    public final ChatAttachPermissionHandler menuHandler;

    public ContactPermissionHandler(ChatAttachPermissionHandler menuHandler) {
        this.menuHandler = menuHandler;
    }

    @Override
    public final void onGranted() {
        // filePathstemp is emptied before each launch, as in the file, gallery and capture
        // handlers.
        menuHandler.activity.filePathstemp.clear();
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        menuHandler.activity.waitResultForContact.launch(intent);
    }
}
