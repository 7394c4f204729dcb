/*
 * Runs once storage permission is granted for the gallery option. It closes the chooser dialog,
 * then starts ClickImageActivity for one picture in gallery mode through the activity's
 * waitResultForGallery launcher, whose callback receives the result.
 */
package com.vallador.registration;

import android.content.DialogInterface;
import android.content.Intent;

import com.vallador.activity.ClickImageActivity;
import com.vallador.askPermission.PermissionHandler;

class DocumentGalleryHandler extends PermissionHandler {
    public final DocumentClickListener this$1;
    public final DialogInterface val$dialog2;

    public DocumentGalleryHandler(DocumentClickListener listener, DialogInterface dialogInterface) {
        this.this$1 = listener;
        this.val$dialog2 = dialogInterface;
    }

    @Override // com.vallador.askPermission.PermissionHandler
    public final void onGranted() {
        this.val$dialog2.dismiss();
        Intent intent = new Intent(this.this$1.this$0, ClickImageActivity.class);
        intent.putExtra("picCount", 1);
        intent.putExtra("isGallery", true);
        this.this$1.this$0.waitResultForGallery.launch(intent);
    }
}
