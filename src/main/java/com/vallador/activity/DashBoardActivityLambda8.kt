package com.vallador.activity

/**
 * classId 0 runs runFirstTextTask with the label, and any other value runs runSecondTextTask.
 */
class DashBoardActivityLambda8(
    private val classId: Int,
    private val activity: DashBoardActivity,
    private val label: String
) : Runnable {
    override fun run() {
        when (classId) {
            0 -> DashBoardActivity.runFirstTextTask(activity, label)
            else -> DashBoardActivity.runSecondTextTask(activity, label)
        }
    }
}
