package com.google.android.gms.location;

import android.app.Activity;

/** Stand-in for play-services-location's LocationServices (see FusedLocationProviderClient). */
public final class LocationServices {

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        // Client reads LocationManager, not Play services.
        return new FusedLocationProviderClient(activity);
    }
}
