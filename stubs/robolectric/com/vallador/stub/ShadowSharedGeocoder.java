package com.vallador.stub;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Android's geocoding service in tests: every Geocoder answers from one list that the
 * test sets (Robolectric's ShadowGeocoder keeps its answers per instance; the app makes one per lookup).
 */
@Implements(Geocoder.class)
public class ShadowSharedGeocoder {

    public static List<Address> addresses = new ArrayList<>();

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return new ArrayList<>(addresses.subList(0, Math.min(maxResults, addresses.size())));
    }

    @Implementation
    protected void getFromLocationName(String locationName, int maxResults, Geocoder.GeocodeListener listener) {
        listener.onGeocode(getFromLocation(0, 0, maxResults));
    }
}
