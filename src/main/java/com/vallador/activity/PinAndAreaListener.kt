/*
 * Adapts pin-lock, dialog and area-pick callbacks to static handlers. There is no classId: the
 * interface method that is called picks the target, and bac and o are cast to suit it.
 */
package com.vallador.activity

import com.vallador.adapter.SpinAdapter
import com.vallador.baseclass.BaseActivityClass
import com.vallador.pinLocker.LockPinDialogFragment
import com.vallador.utils.FincasysDialog

class PinAndAreaListener(
    private val bac: BaseActivityClass,
    private val o: Any?
) : FincasysDialog.FincasysDialogListener, LockPinDialogFragment.LockInterface,
    SpinAdapter.AreaSingleClickListener {
    /**
     * Here bac must be a DashBoardActivity and o a String.
     */
    override fun lockinter(op: Boolean) {
        DashBoardActivity.onPinLockResult(
            bac as DashBoardActivity,
            o as String,
            op
        )
    }

    /**
     * The handler gets both o, cast to FincasysDialog, and the dialog that was clicked.
     */
    override fun onClick(dialog: FincasysDialog) {
        DashBoardActivity.onWrongPinConfirm(
            bac as DashBoardActivity,
            o as FincasysDialog,
            dialog
        )
    }

    override fun onItemClickListener(title: String, id: String, position: Int) {
        ProfileSetupScreenActivity.onAreaItemClick(
            bac as ProfileSetupScreenActivity,
            o as SpinAdapter,
            title,
            id,
            position
        )
    }
}
