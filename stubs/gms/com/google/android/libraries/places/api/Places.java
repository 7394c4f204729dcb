package com.google.android.libraries.places.api;

import android.content.Context;

/**
 * Stand-in for the Places SDK's entry point (Google's Places service is not served): keeps the key
 * it is started with; AutocompleteSupportFragment's searches go to Android's Geocoder.
 */
public final class Places {

    private static String apiKey;

    public static boolean isInitialized() {
        return apiKey != null;
    }

    public static void initialize(Context context, String key) {
        if (key == null || key.isEmpty()) throw new IllegalArgumentException("Places needs an API key");
        apiKey = key;
    }

    /** The app keeps no client: the fragment searches by itself. */
    public static void createClient(Context context) {
        if (!isInitialized()) throw new IllegalStateException("Places.initialize must be called first");
    }
}
