package com.google.android.datatransport.runtime.backends;

import com.google.android.datatransport.runtime.EventInternal;

import java.util.List;

/** Stand-in of Google's transport runtime (stubs/transport): a destination that decorates and sends events. */
public interface TransportBackend {
    EventInternal decorate(EventInternal event);

    /** True when the batch was delivered. */
    boolean send(List<EventInternal> events);
}
