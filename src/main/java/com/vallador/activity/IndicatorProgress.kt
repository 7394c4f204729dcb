/*
 * Passes a scroll callback's position (p1, an Int) and offset (p2, a Float) on: classId 0 sends
 * them to DashBoardActivity, and any other value sends them to the indicator of target's owner.
 */
package com.vallador.activity

class IndicatorProgress(
    private val target: Any?,
    private val classId: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (classId) {
            // A target or argument of the wrong type throws ClassCastException.
            0 -> DashBoardActivity.onIndicatorPageScrolled(target as DashBoardActivity, p1 as Int, p2 as Float)
            else -> {
                (target as SliderSubscriber).`$owner`.indicator.onPageScrolled(p1 as Int, p2 as Float)
                null
            }
        }
    }
}
