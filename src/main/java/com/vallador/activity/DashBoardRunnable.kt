/*
 * Runs one DashBoardActivity step picked by classId, always passing the held activity: values 0 to
 * 6 map one to one, and any other value, negatives included, runs reload.
 */
package com.vallador.activity

class DashBoardRunnable(
    private val activity: DashBoardActivity,
    private val classId: Int
) : Runnable {
    /**
     * Nothing is returned; each step acts only on the activity passed in.
     */
    override fun run() {
        when (classId) {
            0 -> DashBoardActivity.loadMenu(activity)
            1 -> DashBoardActivity.loadSlider(activity)
            2 -> DashBoardActivity.showCached(activity)
            3 -> DashBoardActivity.resumeSlider(activity)
            4 -> DashBoardActivity.startTour(activity)
            5 -> DashBoardActivity.showOffline(activity)
            6 -> DashBoardActivity.askExit(activity)
            else -> DashBoardActivity.reload(activity)
        }
    }
}
