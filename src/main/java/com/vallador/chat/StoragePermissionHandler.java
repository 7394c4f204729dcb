/*
 * Chains a second permission request: once its own check passes, it asks for read and write
 * external storage with the storage rationale string and hands a new ImageCaptureHandler to that
 * check as its handler.
 */
package com.vallador.chat;

import android.Manifest;

import com.vallador.R;
import com.vallador.askPermission.PermissionHandler;
import com.vallador.askPermission.Permissions;

class StoragePermissionHandler extends PermissionHandler {

    public final ChatAttachPermissionHandler menuHandler;

    public StoragePermissionHandler(ChatAttachPermissionHandler menuHandler) {
        this.menuHandler = menuHandler;
    }

    @Override
    public final void onGranted() {
        ChatViewGroupActivity chatViewGroupActivity = menuHandler.activity;
        Permissions.check(chatViewGroupActivity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, chatViewGroupActivity.getString(R.string.storege_per), null, new ImageCaptureHandler(this));
    }
}
