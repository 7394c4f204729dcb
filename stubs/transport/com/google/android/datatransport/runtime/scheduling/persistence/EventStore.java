/*
 * Unlike the library, where EventStore is an interface implemented on SQLite, these events live
 * only in this process's memory and are lost on restart.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in of Google's transport runtime (stubs/transport): pending events per backend, in memory. */
public class EventStore {
    public static final long MAX_AGE_MILLIS = 7L * 24 * 60 * 60 * 1000;

    private final Map<String, List<EventInternal>> events = new LinkedHashMap<>();

    public void persist(TransportContext context, EventInternal event) {
        events.computeIfAbsent(context.getBackendName(), name -> new ArrayList<>()).add(event);
    }

    public List<EventInternal> loadBatch(TransportContext context) {
        return new ArrayList<>(events.getOrDefault(context.getBackendName(), new ArrayList<>()));
    }

    public void recordSuccess(TransportContext context, List<EventInternal> sent) {
        events.getOrDefault(context.getBackendName(), new ArrayList<>()).removeAll(sent);
    }

    /** Drops the events older than MAX_AGE_MILLIS. */
    public void cleanUp() {
        long oldest = System.currentTimeMillis() - MAX_AGE_MILLIS;
        events.values().forEach(list -> list.removeIf(event -> event.eventMillis < oldest));
    }
}
