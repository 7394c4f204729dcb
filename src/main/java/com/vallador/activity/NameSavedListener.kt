/*
 * Forwards a completed task, with the stored intent, to the onNameSaved handler of whichever
 * activity classId selects.
 */
package com.vallador.activity

import android.content.Intent
import com.vallador.baseclass.BaseActivityClass
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class NameSavedListener(
    private val bac: BaseActivityClass,
    private val intent: Intent,
    private val classId: Int
) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        when (classId) {
            // Here bac must be a DashBoardActivity, and for any other classId a
            // ProfileSetupScreenActivity. A mismatch throws ClassCastException when the task
            // completes.
            0 -> DashBoardActivity.onNameSaved(bac as DashBoardActivity, intent, task)
            else -> ProfileSetupScreenActivity.onNameSaved(
                bac as ProfileSetupScreenActivity,
                intent,
                task
            )
        }
    }
}
