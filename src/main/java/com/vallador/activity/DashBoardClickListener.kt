package com.vallador.activity

import android.view.View

/**
 * Eight click handlers are chosen by classId. Values 0 to 6 map one to one, and any other value,
 * including a negative one, runs onSearchClick.
 */
class DashBoardClickListener(
    private val activity: DashBoardActivity,
    private val classId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (classId) {
            0 -> DashBoardActivity.onProfileClick(activity, view)
            1 -> DashBoardActivity.onLocationClick(activity, view)
            2 -> DashBoardActivity.onTourClick(activity, view)
            3 -> DashBoardActivity.onExitClick(activity, view)
            4 -> DashBoardActivity.onMembersClick(activity, view)
            5 -> DashBoardActivity.onVendorsClick(activity, view)
            6 -> DashBoardActivity.onRefreshClick(activity, view)
            else -> DashBoardActivity.onSearchClick(activity, view)
        }
    }
}
