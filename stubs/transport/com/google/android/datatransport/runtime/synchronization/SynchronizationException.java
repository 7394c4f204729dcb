package com.google.android.datatransport.runtime.synchronization;

/** Stand-in of Google's transport runtime (stubs/transport): the guard could not be entered. */
public class SynchronizationException extends RuntimeException {
    public SynchronizationException(String message) {
        super(message);
    }
}
