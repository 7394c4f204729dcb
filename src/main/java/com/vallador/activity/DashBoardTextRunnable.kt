package com.vallador.activity

/**
 * classId 0 runs showRefusal with the label, and any other value runs saveAddress.
 */
class DashBoardTextRunnable(
    private val classId: Int,
    private val activity: DashBoardActivity,
    private val label: String
) : Runnable {
    override fun run() {
        when (classId) {
            0 -> DashBoardActivity.showRefusal(activity, label)
            else -> DashBoardActivity.saveAddress(activity, label)
        }
    }
}
