/*
 * On grant, resets the shared pick state and opens PickFileActivity for a chat document, whose
 * result arrives through waitResultForFile.
 */
package com.vallador.chat;

import android.content.Intent;

import com.vallador.PickFileActivity;
import com.vallador.askPermission.PermissionHandler;
import com.vallador.utils.VariableBag;

class FilePermissionHandler extends PermissionHandler {

    public final ChatAttachPermissionHandler menuHandler;

    public FilePermissionHandler(ChatAttachPermissionHandler menuHandler) {
        this.menuHandler = menuHandler;
    }

    @Override
    public final void onGranted() {
        menuHandler.activity.filePathstemp.clear();
        // VariableBag.partsFilePick is static shared state and is nulled before the launch; the
        // partValue extra is set to chat_doc[0].
        VariableBag.partsFilePick = null;
        Intent intent = new Intent(menuHandler.activity, PickFileActivity.class);
        intent.putExtra("partValue", "chat_doc[0]");
        menuHandler.activity.waitResultForFile.launch(intent);
    }
}
