/*
 * Runs either a dashboard showcase step or one upload pass for a transport context, chosen by
 * classId. In the upload pass, stored events are cleaned up first, and then the pass either
 * reschedules itself or logs and updates state.
 */
package com.vallador.activity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import me.toptas.fancyshowcase.FancyShowCaseView

class ShowcaseRunnable(
    private val receiver: Any?,
    private val first: Any?,
    private val number: Int,
    private val second: Any?,
    private val classId: Int
) : Runnable {
    override fun run() {
        when (classId) {
            0 -> {
                DashBoardActivity.runShowcase(
                    receiver as DashBoardActivity, first as View, number, second as FancyShowCaseView
                )
            }

            else -> {
                // These casts sit outside the try, so a wrong type throws before cleanup, and the
                // callback does not run.
                val uploader = receiver as Uploader
                val transportContext = first as TransportContext
                val i = number
                val callback = second as Runnable

                try {
                    val guard: SynchronizationGuard = uploader.guard
                    val eventStore: EventStore = uploader.eventStore
                    guard.runCriticalSection { eventStore.cleanUp() }
                    val activeNetworkInfo: NetworkInfo? =
                        (uploader.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
                    // With no active network, or one that is not connected, the work is deferred:
                    // schedule gets number + 1, so a pass with number 2 queues the next one with
                    // 3.
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
                        uploader.guard.runCriticalSection { uploader.workScheduler.schedule(transportContext, i + 1) }
                    } else {
                        uploader.logAndUpdateState(transportContext, i)
                    }
                } catch (e: SynchronizationException) {
                    // A SynchronizationException from any critical section in the try also
                    // reschedules with number + 1, this time outside the guard.
                    uploader.workScheduler.schedule(transportContext, i + 1)
                } finally {
                    // The callback runs after success, after deferral and after any exception. Any
                    // exception other than SynchronizationException still leaves run after it.
                    callback.run()
                }
            }
        }
    }
}
