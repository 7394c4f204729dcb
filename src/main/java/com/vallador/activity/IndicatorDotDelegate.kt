package com.vallador.activity

import android.widget.FrameLayout
import android.widget.LinearLayout

/**
 * classId 0 expects a FrameLayout and any other value a LinearLayout. Returns whatever the
 * matching dot method returns.
 */
class IndicatorDotDelegate(
    private val activity: DashBoardActivity,
    private val classId: Int
) : Function1<Any?, Any?> {
    override fun invoke(layout: Any?): Any? {
        return when (classId) {
            0 -> DashBoardActivity.selectedDot(
                activity,
                layout as FrameLayout
            )
            else -> DashBoardActivity.unselectedDot(
                activity,
                layout as LinearLayout
            )
        }
    }
}
