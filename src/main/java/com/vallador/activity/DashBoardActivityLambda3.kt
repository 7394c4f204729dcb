package com.vallador.activity

import android.app.Dialog
import android.view.View

/**
 * Dialog button listener. classId 0 and 1 go to DashBoardActivity, and any other value goes to
 * ProfileSetupScreenActivity.
 */
class DashBoardActivityLambda3(
    private val dialog: Dialog,
    private val classId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (classId) {
            0 -> DashBoardActivity.onFirstDialogButtonClick(dialog, view)
            1 -> DashBoardActivity.onSecondDialogButtonClick(dialog, view)
            else -> ProfileSetupScreenActivity.onDialogButtonClick(dialog, view)
        }
    }
}
