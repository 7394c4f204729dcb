package com.google.android.datatransport.runtime;

/** Stand-in of Google's transport runtime (stubs/transport): where events go, by backend name. */
public final class TransportContext {
    private final String backendName;

    public TransportContext(String backendName) {
        this.backendName = backendName;
    }

    public String getBackendName() {
        return backendName;
    }
}
