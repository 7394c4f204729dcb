/*
 * On grant, clears the pending paths and opens ClickImageActivity in gallery mode, with the result
 * delivered through waitResultForGallery.
 */
package com.vallador.chat;

import android.content.Intent;

import com.vallador.activity.ClickImageActivity;
import com.vallador.askPermission.PermissionHandler;

class GalleryPermissionHandler extends PermissionHandler {

    public final ChatAttachPermissionHandler menuHandler;

    public GalleryPermissionHandler(ChatAttachPermissionHandler menuHandler) {
        this.menuHandler = menuHandler;
    }

    @Override
    public final void onGranted() {
        menuHandler.activity.filePathstemp.clear();
        Intent intent = new Intent(menuHandler.activity, ClickImageActivity.class);
        // picCount 4 with isGallery true; ImageCaptureHandler opens the same activity with 1 and
        // false.
        intent.putExtra("picCount", 4);
        intent.putExtra("isGallery", true);
        menuHandler.activity.waitResultForGallery.launch(intent);
    }
}
