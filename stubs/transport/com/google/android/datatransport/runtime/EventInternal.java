package com.google.android.datatransport.runtime;

/** Stand-in of Google's transport runtime (stubs/transport): one event, its payload and when it happened. */
public final class EventInternal {
    public final String payload;
    public final long eventMillis;

    public EventInternal(String payload, long eventMillis) {
        this.payload = payload;
        this.eventMillis = eventMillis;
    }
}
