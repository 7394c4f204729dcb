/*
 * Clicking opens an item dialog with four choices, and id 2 sends the pick to
 * ChooserClickListener's default branch.
 */
package com.vallador.registration;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * The document chooser: photo, gallery, file or cancel, handled by
 * ChooserClickListener with the next document's index.
 */
class DocumentClickListener implements View.OnClickListener {
    public final PrimaryUserRegistrationActivity this$0;

    public DocumentClickListener(PrimaryUserRegistrationActivity primaryUserRegistrationActivity) {
        this.this$0 = primaryUserRegistrationActivity;
    }

    @Override
    public void onClick(View view) {
        // Labels are rebuilt on each click from getLangData, the same lookup the chooser uses to
        // match the picked label.
        CharSequence[] items = {this.this$0.getLangData("take_photo"), this.this$0.getLangData("choose_from_gallery"),
                this.this$0.getLangData("choose_from_file"), this.this$0.getLangData("cancel")};
        // documentPaths.size() is the count of paths already held, so a file pick is named
        // document[n] with n as the next slot.
        new AlertDialog.Builder(this.this$0).setTitle(this.this$0.getLangData("select_option"))
                .setItems(items, new ChooserClickListener(this, items, this.this$0.documentPaths.size(), 2))
                .show();
    }
}
