package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.content.Context;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.List;

/**
 * Stand-in of Google's transport runtime (stubs/transport), whose Uploader keeps these members
 * private: sends a backend's pending events and reschedules what fails.
 */
public class Uploader {
    public final Context context;
    public final BackendRegistry backendRegistry;
    public final EventStore eventStore;
    public final WorkScheduler workScheduler;
    public final SynchronizationGuard guard;

    public Uploader(Context context, BackendRegistry backendRegistry, EventStore eventStore, WorkScheduler workScheduler, SynchronizationGuard guard) {
        this.context = context;
        this.backendRegistry = backendRegistry;
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
        this.guard = guard;
    }

    public void logAndUpdateState(TransportContext context, int attemptNumber) {
        List<EventInternal> batch = guard.runCriticalSection(() -> eventStore.loadBatch(context));
        if (batch.isEmpty()) return;
        // A backend name that is not registered gives null here and then a NullPointerException,
        // unlike the library's Uploader, which treats a missing backend as a fatal send error for
        // the batch.
        if (backendRegistry.get(context.getBackendName()).send(batch)) {
            guard.runCriticalSection(() -> { eventStore.recordSuccess(context, batch); return null; });
        } else {
            workScheduler.schedule(context, attemptNumber + 1);
        }
    }
}
