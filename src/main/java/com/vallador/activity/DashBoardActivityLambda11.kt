package com.vallador.activity

/**
 * Runs one of eight DashBoardActivity tasks chosen by classId. Values 0 to 6 map one to one, and
 * any other value runs the eighth task.
 */
class DashBoardActivityLambda11(
    private val activity: DashBoardActivity,
    private val classId: Int
) : Runnable {
    override fun run() {
        when (classId) {
            0 -> DashBoardActivity.runFirstTask(activity)
            1 -> DashBoardActivity.runSecondTask(activity)
            2 -> DashBoardActivity.runThirdTask(activity)
            3 -> DashBoardActivity.runFourthTask(activity)
            4 -> DashBoardActivity.runFifthTask(activity)
            5 -> DashBoardActivity.runSixthTask(activity)
            6 -> DashBoardActivity.runSeventhTask(activity)
            else -> DashBoardActivity.runEighthTask(activity)
        }
    }
}
