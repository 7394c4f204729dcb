/*
 * Last link of the capture chain: StoragePermissionHandler creates it for a second permission
 * check, and once that passes it clears the pending paths and opens ClickImageActivity for a
 * single image, reported through waitResultForPhoto.
 */
package com.vallador.chat;

import android.content.Intent;

import com.vallador.activity.ClickImageActivity;
import com.vallador.askPermission.PermissionHandler;

class ImageCaptureHandler extends PermissionHandler {

    public final StoragePermissionHandler storageHandler;

    public ImageCaptureHandler(StoragePermissionHandler storageHandler) {
        this.storageHandler = storageHandler;
    }

    @Override
    public final void onGranted() {
        storageHandler.menuHandler.activity.filePathstemp.clear();
        Intent intent = new Intent(storageHandler.menuHandler.activity, ClickImageActivity.class);
        intent.putExtra("picCount", 1);
        intent.putExtra("isGallery", false);
        storageHandler.menuHandler.activity.waitResultForPhoto.launch(intent);
    }
}
