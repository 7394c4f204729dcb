package com.google.android.datatransport;

/** Stand-in of Google's transport runtime (stubs/transport): told how scheduling an event ended, null on success. */
public interface TransportScheduleCallback {
    void onSchedule(Exception error);
}
