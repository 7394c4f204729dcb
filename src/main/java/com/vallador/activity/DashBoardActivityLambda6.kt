package com.vallador.activity

import android.view.View

/**
 * Eight click handlers are chosen by classId. Values 0 to 6 map one to one, and any other value,
 * including a negative one, runs onEighthViewClick.
 */
class DashBoardActivityLambda6(
    private val activity: DashBoardActivity,
    private val classId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (classId) {
            0 -> DashBoardActivity.onFirstViewClick(activity, view)
            1 -> DashBoardActivity.onSecondViewClick(activity, view)
            2 -> DashBoardActivity.onThirdViewClick(activity, view)
            3 -> DashBoardActivity.onFourthViewClick(activity, view)
            4 -> DashBoardActivity.onFifthViewClick(activity, view)
            5 -> DashBoardActivity.onSixthViewClick(activity, view)
            6 -> DashBoardActivity.onSeventhViewClick(activity, view)
            else -> DashBoardActivity.onEighthViewClick(activity, view)
        }
    }
}
