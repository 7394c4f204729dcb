package com.vallador.registration;

import android.content.DialogInterface;
import android.content.Intent;

import com.vallador.PickFileActivity;
import com.vallador.askPermission.PermissionHandler;

/**
 * Runs once storage permission is granted for the file option. It closes the chooser and opens
 * PickFileActivity, whose part is named by the document's index, returning to waitResultForFile.
 */
class DocumentFileHandler extends PermissionHandler {
    public final DocumentClickListener this$1;
    public final DialogInterface val$dialog2;
    public final int val$extraValue;

    public DocumentFileHandler(DocumentClickListener listener, DialogInterface dialogInterface, int extraValue) {
        this.this$1 = listener;
        this.val$dialog2 = dialogInterface;
        this.val$extraValue = extraValue;
    }

    @Override
    public final void onGranted() {
        this.val$dialog2.dismiss();
        Intent intent = new Intent(this.this$1.this$0, PickFileActivity.class);
        intent.putExtra("partValue", "document[" + this.val$extraValue + "]");
        this.this$1.this$0.waitResultForFile.launch(intent);
    }
}
