package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

/** Stand-in of Google's transport runtime (stubs/transport): plans an upload attempt for a backend. */
public interface WorkScheduler {
    void schedule(TransportContext context, int attemptNumber);
}
