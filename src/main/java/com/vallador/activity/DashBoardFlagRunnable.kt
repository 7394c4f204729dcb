package com.vallador.activity

/**
 * classId 0 passes flag to showLoading, and any other value passes it to showNoData.
 */
class DashBoardFlagRunnable(
    private val activity: DashBoardActivity,
    private val flag: Boolean,
    private val classId: Int
) : Runnable {
    override fun run() {
        when (classId) {
            0 -> DashBoardActivity.showLoading(activity, flag)
            else -> DashBoardActivity.showNoData(activity, flag)
        }
    }
}
