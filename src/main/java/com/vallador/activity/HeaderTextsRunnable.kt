/*
 * Runs one of three unrelated jobs chosen by classId. The four arguments are held as Any? and cast
 * in run, so each constructor call must pass the types its branch expects.
 */
package com.vallador.activity

import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener

/**
 * classId 0 hands three strings to setHeaderTexts, and 1 schedules a transport event. Any other
 * value reports discarded upstream load data.
 */
class HeaderTextsRunnable(
    private val receiver: Any?,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val classId: Int
) :
    Runnable {
    override fun run() {
        when (classId) {
            0 -> {
                DashBoardActivity.setHeaderTexts(
                    receiver as DashBoardActivity,
                    first as String,
                    second as String,
                    third as String
                )
            }

            1 -> {
                // These casts run outside the try, so a wrong argument type throws
                // ClassCastException to the caller of run, and the callback is never called.
                receiver as DefaultScheduler
                val context = first as TransportContext
                val callback = second as TransportScheduleCallback
                val persisted = third as EventInternal

                try {
                    val scheduler = receiver as DefaultScheduler
                    val targetBackend = scheduler.backendRegistry.get(context.backendName)
                    // An unregistered backend name is logged and reported as an
                    // IllegalArgumentException. run then returns before anything is stored.
                    if (targetBackend == null) {
                        val format = String.format(
                            "Transport backend '%s' is not registered",
                            context.backendName
                        )
                        DefaultScheduler.LOGGER.warning(format)
                        callback.onSchedule(IllegalArgumentException(format))
                        return
                    }

                    val decorated = targetBackend.decorate(persisted)
                    // Persisting and scheduling run together in one critical section of the
                    // scheduler's guard, and 1 is passed as schedule's second argument.
                    scheduler.guard.runCriticalSection {
                        scheduler.eventStore.persist(context, decorated)
                        scheduler.workScheduler.schedule(context, 1)
                    }
                    // Success is reported with null, where the failure paths pass an exception.
                    callback.onSchedule(null)
                } catch (e: Exception) {
                    // An exception from the lookup, the decoration, the persist step or the
                    // scheduling is logged and passed to the callback.
                    DefaultScheduler.LOGGER.warning("Error scheduling event " + e.message)
                    callback.onSchedule(e)
                }
            }

            else -> {
                val dispatcher = receiver as MediaSourceEventListener.EventDispatcher
                val listener = first as MediaSourceEventListener
                val periodId = second as MediaSource.MediaPeriodId
                val loadData = third as MediaLoadData
                // Only the dispatcher's windowIndex is taken. The period id and load data reach
                // the listener unchanged.
                listener.onUpstreamDiscarded(dispatcher.windowIndex, periodId, loadData)
            }
        }
    }
}
