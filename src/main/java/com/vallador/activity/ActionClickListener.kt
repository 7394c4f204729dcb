/*
 * Routes one view click to a handler chosen by classId: 0 acts on a dashboard snackbar, 1 opens an
 * attachment path, and any other value confirms a profile-setup save dialog. receiver and argument
 * are held untyped and cast inside each branch, so they must match the classId given at
 * construction or the click throws ClassCastException.
 */
package com.vallador.activity

import android.app.Dialog
import android.view.View
import com.vallador.fragment.ImageViewFragment
import com.google.android.material.snackbar.Snackbar
import java.util.Locale

class ActionClickListener(
    private val classId: Int,
    private val receiver: Any?,
    private val argument: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (classId) {
            0 -> DashBoardActivity.onSnackbarClick(
                receiver as DashBoardActivity,
                argument as Snackbar,
                view
            )

            1 -> {
                val listener = receiver as NoticeBinder
                // The check reads the extension (jpg, jpeg or png in any case).
                val filePath = argument as String
                // Images are shown in a viewer dialog, anything else is opened as a file
                if (!filePath.lowercase(Locale.getDefault()).endsWith(".jpg")
                    && !filePath.lowercase(Locale.getDefault()).endsWith(".jpeg")
                    && !filePath.lowercase(Locale.getDefault()).endsWith(".png")
                ) {
                    // Example: "scan.PDF" lowers to "scan.pdf", matches none of the three endings
                    // and lands here, while "PHOTO.JPG" lowers to "photo.jpg" and goes to the
                    // viewer below.
                    listener.`$owner`.`$owner`.openFile(filePath)
                } else {
                    // The viewer is shown through the supportFragmentManager of the same object
                    // reached by the two `$owner` hops, under the tag "dialogPop".
                    ImageViewFragment(filePath, false, true)
                        .show(listener.`$owner`.`$owner`.supportFragmentManager, "dialogPop")
                }
            }

            else -> ProfileSetupScreenActivity.onSaveConfirm(
                receiver as ProfileSetupScreenActivity,
                argument as Dialog,
                view
            )
        }
    }
}
