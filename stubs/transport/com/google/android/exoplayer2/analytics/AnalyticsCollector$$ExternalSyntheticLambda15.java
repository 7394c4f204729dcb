package com.google.android.exoplayer2.analytics;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/** R8-made helper that no served package holds (stubs/transport): with no network, plans the upload's next attempt. */
public final class AnalyticsCollector$$ExternalSyntheticLambda15 implements SynchronizationGuard.CriticalSection<Object> {
    private final int attemptNumber;
    private final Uploader uploader;
    private final TransportContext context;

    public AnalyticsCollector$$ExternalSyntheticLambda15(int attemptNumber, Uploader uploader, TransportContext context) {
        this.attemptNumber = attemptNumber;
        this.uploader = uploader;
        this.context = context;
    }

    @Override
    public Object execute() {
        uploader.workScheduler.schedule(context, attemptNumber + 1);
        return null;
    }
}
