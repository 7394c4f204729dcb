package lambdas;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/** R8-made helper of the transport runtime (stubs/transport): id 4 stores a scheduled event and plans its first upload. */
public final class CriticalSectionLambda implements SynchronizationGuard.CriticalSection<Object> {
    private final DefaultScheduler scheduler;
    private final int id;
    private final TransportContext context;
    private final EventInternal event;

    public CriticalSectionLambda(DefaultScheduler scheduler, int id, TransportContext context, EventInternal event) {
        this.scheduler = scheduler;
        this.id = id;
        this.context = context;
        this.event = event;
    }

    @Override
    public Object execute() {
        if (id == 4) {
            scheduler.eventStore.persist(context, event);
            scheduler.workScheduler.schedule(context, 1);
        }
        return null;
    }
}
