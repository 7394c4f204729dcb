/*
 * Sends a dialog button click, with the stored dialog, to a handler picked by classId: the
 * dashboard exit handlers or the profile setup handler.
 */
package com.vallador.activity

import android.app.Dialog
import android.view.View

class DialogButtonListener(
    private val dialog: Dialog,
    private val classId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (classId) {
            0 -> DashBoardActivity.onExitYes(dialog, view)
            1 -> DashBoardActivity.onExitNo(dialog, view)
            else -> ProfileSetupScreenActivity.onDialogButtonClick(dialog, view)
        }
    }
}
