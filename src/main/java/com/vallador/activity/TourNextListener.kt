package com.vallador.activity

import android.view.View

/**
 * Passes the stored index and label, with the clicked view, to onTourNextClick.
 */
class TourNextListener(
    private val index: Int,
    private val activity: DashBoardActivity,
    private val label: String
) : View.OnClickListener {
    override fun onClick(view: View) {
        DashBoardActivity.onTourNextClick(
            activity,
            index, label, view
        )
    }
}
