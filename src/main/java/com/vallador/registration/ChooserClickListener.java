/*
 * Handles taps in a list-choice dialog. Ids 0 and 1 pass the tapped index, the item labels and an
 * extra int to the activity's profile and ID-proof handlers. Any other id runs the document
 * chooser: it matches the tapped label against localized strings, and for photo, gallery or file
 * it asks for storage permissions through Permissions.check, with a handler that acts once they
 * are granted.
 */
package com.vallador.registration;

import android.content.Context;
import android.content.DialogInterface;

import com.vallador.R;
import com.vallador.askPermission.Permissions;

public final class ChooserClickListener implements DialogInterface.OnClickListener {
    // selects which lambda body this instance runs
    public final int $r8$classId;
    public final Object f$0;
    /**
     * Labels shown in the dialog, read by the tapped position, so this array must follow the
     * dialog's item order.
     */
    public final CharSequence[] f$1;
    /**
     * Used only by the file option and the two activity handlers; the photo and gallery options
     * ignore it.
     */
    public final int f$2;

    public ChooserClickListener(Object target, CharSequence[] items, int extraValue, int classId) {
        this.$r8$classId = classId;
        this.f$0 = target;
        this.f$1 = items;
        this.f$2 = extraValue;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Ids 0 and 1 expect the activity as target. Any other id expects a
        // DocumentClickListener.
        switch (this.$r8$classId) {
            case 0:
                PrimaryUserRegistrationActivity.onProfileOption((PrimaryUserRegistrationActivity) this.f$0, this.f$1, this.f$2, dialogInterface, i);
                return;
            case 1:
                PrimaryUserRegistrationActivity.onIdProofOption((PrimaryUserRegistrationActivity) this.f$0, this.f$1, this.f$2, dialogInterface, i);
                return;
            default: {
                DocumentClickListener outer = (DocumentClickListener) this.f$0;
                CharSequence[] items = this.f$1;
                int extraValue = this.f$2;
                // Options are told apart by label, not by position, so a tapped label that matches
                // none of the four localized strings does nothing and leaves the dialog open.
                if (items[i].equals(outer.this$0.getLangData("take_photo"))) {
                    Context context = outer.this$0;
                    // The chooser stays open here; the photo handler dismisses it only after
                    // permission is granted.
                    Permissions.check(context, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, context.getString(R.string.storege_per), null, new DocumentPhotoHandler(outer, dialogInterface));
                } else if (items[i].equals(outer.this$0.getLangData("choose_from_gallery"))) {
                    Context context = outer.this$0;
                    Permissions.check(context, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, context.getString(R.string.storege_per), null, new DocumentGalleryHandler(outer, dialogInterface));
                } else if (items[i].equals(outer.this$0.getLangData("choose_from_file"))) {
                    Context context = outer.this$0;
                    Permissions.check(context, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, context.getString(R.string.storege_per), null, new DocumentFileHandler(outer, dialogInterface, extraValue));
                } else if (items[i].equals(outer.this$0.getLangData("cancel"))) {
                    // Cancel needs no permission, so it closes the dialog directly.
                    dialogInterface.dismiss();
                }
                return;
            }
        }
    }
}
