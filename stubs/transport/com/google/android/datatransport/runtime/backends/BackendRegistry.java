package com.google.android.datatransport.runtime.backends;

import java.util.HashMap;
import java.util.Map;

/** Stand-in of Google's transport runtime (stubs/transport): the backends by name. */
public class BackendRegistry {
    private final Map<String, TransportBackend> backends = new HashMap<>();

    public void register(String name, TransportBackend backend) {
        backends.put(name, backend);
    }

    public TransportBackend get(String name) {
        return backends.get(name);
    }
}
