package com.vallador.activity

/**
 * classId 0 passes flag to runFirstFlagTask, and any other value passes it to runSecondFlagTask.
 */
class DashBoardActivityLambda9(
    private val activity: DashBoardActivity,
    private val flag: Boolean,
    private val classId: Int
) : Runnable {
    override fun run() {
        when (classId) {
            0 -> DashBoardActivity.runFirstFlagTask(activity, flag)
            else -> DashBoardActivity.runSecondFlagTask(activity, flag)
        }
    }
}
