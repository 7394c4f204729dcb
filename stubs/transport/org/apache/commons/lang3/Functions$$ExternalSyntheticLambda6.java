package org.apache.commons.lang3;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/** R8-made helper that no served package holds (stubs/transport): id 2 cleans the event store up. */
public final class Functions$$ExternalSyntheticLambda6 implements SynchronizationGuard.CriticalSection<Object> {
    private final EventStore eventStore;
    private final int id;

    public Functions$$ExternalSyntheticLambda6(EventStore eventStore, int id) {
        this.eventStore = eventStore;
        this.id = id;
    }

    @Override
    public Object execute() {
        if (id == 2) eventStore.cleanUp();
        return null;
    }
}
