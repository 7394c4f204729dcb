package com.vallador.activity

/**
 * Page-scroll callback. p1 must be an Int position and p2 a Float offset, or the casts throw.
 */
class DashBoardActivityLambda18(
    private val target: Any?,
    private val classId: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (classId) {
            0 -> {
                val activity = target as DashBoardActivity
                val valueOf = p1 as Int
                DashBoardActivity.onIndicatorPageScrolled(activity, valueOf, p2 as Float)
            }
            else -> {
                target as DashBoardActivity33
                val valueOf2 = p1 as Int
                val floatValue = (p2 as Float).toFloat()
                target.`$owner`.indicator.onPageScrolled(valueOf2, floatValue)
                // This branch only forwards to the indicator and always returns null.
                null
            }
        }
    }
}
