/*
 * Only holds its four dependencies; unlike the library's class, it offers no method to schedule an
 * event.
 */
package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.logging.Logger;

/**
 * Stand-in of Google's transport runtime (stubs/transport), whose DefaultScheduler keeps these
 * members private: what scheduling an event needs.
 */
public class DefaultScheduler {
    public static final Logger LOGGER = Logger.getLogger("DefaultScheduler");

    public final BackendRegistry backendRegistry;
    public final EventStore eventStore;
    public final WorkScheduler workScheduler;
    public final SynchronizationGuard guard;

    public DefaultScheduler(BackendRegistry backendRegistry, EventStore eventStore, WorkScheduler workScheduler, SynchronizationGuard guard) {
        this.backendRegistry = backendRegistry;
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
        this.guard = guard;
    }
}
