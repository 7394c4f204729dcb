/*
 * Exercises the place picker screen. Searching a place or taking a location fix moves the map; a
 * worker on the activity's executor then geocodes the camera target, and the result shows in the
 * address row. Geocoding returns whatever list the test puts in ShadowSharedGeocoder.addresses
 * before the activity starts, so each case picks its own answer. Save returns the last geocoded
 * address as result extras with RESULT_OK, and cancel finishes with RESULT_CANCELED. settle is
 * needed after every map move before the address can be checked.
 */
package com.vallador.placePicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.vallador.R;
import com.vallador.stub.ShadowSharedGeocoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSharedGeocoder.class)
public class SelectPlaceActivityTest {

    /**
     * The single address line that each Hazratganj result carries; it is checked against both the
     * address row and the saved extras.
     */
    private static final String LINE = "12 MG Marg, Hazratganj, Lucknow";

    private static List<Address> hazratganj() {
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, LINE);
        address.setLocality("Lucknow");
        address.setSubLocality("Hazratganj");
        address.setPostalCode("226001");
        address.setLatitude(26.85);
        address.setLongitude(80.95);
        // List.of makes the list itself immutable, but the Address inside can still be changed, as
        // the postcode test does.
        return List.of(address);
    }

    private static SelectPlaceActivity start(List<Address> geocoded) {
        // The shadow's field is static and shared across tests, so it is set on every start,
        // before any geocoding can run.
        ShadowSharedGeocoder.addresses = geocoded;
        return Robolectric.buildActivity(SelectPlaceActivity.class).setup().get();
    }

    /** Runs the camera-idle event, waits for the geocoding worker, then shows what it posted. */
    private static void settle(SelectPlaceActivity activity) throws Exception {
        // The first idle lets the camera-idle callback hand its work to the executor.
        shadowOf(Looper.getMainLooper()).idle();
        // get() blocks until the executor has run this empty task; the geocoding job was queued
        // before it.
        activity.executor.submit(() -> { }).get();
        // The second idle runs the UI update that the worker posted back to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View search(SelectPlaceActivity activity, String text) throws Exception {
        // The autocomplete fragment's view holds the Places search box; typing into it and
        // clicking its search button starts the search.
        View box = activity.autocompleteFragment.getView();
        ((EditText) box.findViewById(R.id.places_autocomplete_search_input)).setText(text);
        box.findViewById(R.id.places_autocomplete_search_button).performClick();
        // Returns only after the resulting camera move has been geocoded and shown.
        settle(activity);
        return box;
    }

    private static Intent save(SelectPlaceActivity activity) {
        activity.tvSave.performClick();
        // Save must both set RESULT_OK and finish; the extras are read from getResultIntent.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getResultIntent();
    }

    @Test
    public void searchedPlaceMovesTheMapAndSaveReturnsItsGeocodedAddress() throws Exception {
        SelectPlaceActivity activity = start(hazratganj());
        search(activity, "Hazratganj");
        // The map fragment's view must sit directly inside the R.id.map container.
        assertEquals(activity.findViewById(R.id.map), activity.getSupportFragmentManager().findFragmentById(R.id.map).getView().getParent());
        // Delta 0: the camera target must equal the geocoded latitude exactly.
        assertEquals(26.85, activity.mMap.getCameraPosition().target.latitude, 0);
        assertEquals(View.VISIBLE, activity.llAddress.getVisibility());
        assertEquals(LINE, activity.tvAddress.getText().toString());
        Intent result = save(activity);
        assertEquals(LINE, result.getStringExtra("addressStr"));
        assertEquals("Lucknow", result.getStringExtra("locality"));
        assertEquals("Hazratganj", result.getStringExtra("area"));
        // Coordinates come back as strings, e.g. latitude 26.85 as "26.85".
        assertEquals("26.85", result.getStringExtra("latitude"));
        assertEquals("80.95", result.getStringExtra("longitude"));
        assertEquals("226001", result.getStringExtra("pincode"));
    }

    @Test
    public void addressWithoutAPostcodeSavesAnEmptyPincodeAndClosingEndsTheWorker() throws Exception {
        List<Address> geocoded = hazratganj();
        // A null postcode must be saved as "" rather than null.
        geocoded.get(0).setPostalCode(null);
        ShadowSharedGeocoder.addresses = geocoded;
        // The controller is kept so the same activity can be destroyed after saving.
        ActivityController<SelectPlaceActivity> screen = Robolectric.buildActivity(SelectPlaceActivity.class).setup();
        search(screen.get(), "Hazratganj");
        assertEquals("", save(screen.get()).getStringExtra("pincode"));
        // destroy() shuts the executor down, so no worker outlives the screen.
        assertTrue(screen.destroy().get().executor.isShutdown());
    }

    @Test
    public void noGeocoderResultIsAnUnknownRoadAndCancelReturnsNothing() throws Exception {
        // With an empty geocoder result the search finds no address, so the address row stays
        // hidden.
        SelectPlaceActivity activity = start(new ArrayList<>());
        search(activity, "Nowhere");
        assertEquals(View.GONE, activity.llAddress.getVisibility());
        // Moving the camera by hand to a point with no geocoder result gives the "Unknown road"
        // text.
        activity.mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(1.5, 2.5), 18));
        settle(activity);
        assertEquals("Unknown road", activity.tvAddress.getText().toString());
        activity.tvCancel.performClick();
        assertTrue(activity.isFinishing());
        // Cancel returns no result extras, only RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void currentLocationOnlyOnceLocationIsPermitted() throws Exception {
        SelectPlaceActivity activity = start(hazratganj());
        String[] fine = {Manifest.permission.ACCESS_FINE_LOCATION};
        // Request code 1 answered with a denial: the screen must not follow location updates.
        activity.onRequestPermissionsResult(1, fine, new int[]{PackageManager.PERMISSION_DENIED});
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(26.85);
        fix.setLongitude(80.95);
        fix.setTime(System.currentTimeMillis());
        // A fresh GPS fix is fed through the LocationManager shadow; without the permission the
        // camera ignores it and stays at latitude 0.
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        settle(activity);
        assertEquals(0, activity.mMap.getCameraPosition().target.latitude, 0);

        // After the permission is granted, tapping the geolocate menu item makes the screen use
        // the location, which moves the camera to 26.85.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(fine);
        shadowOf(activity).clickMenuItem(R.id.action_geolocate);
        settle(activity);
        assertEquals(26.85, activity.mMap.getCameraPosition().target.latitude, 0);
        // Saving after the fix returns the postcode that the geocoder gave for that point.
        assertEquals("226001", save(activity).getStringExtra("pincode"));
    }

    @Test
    public void clearButtonHidesTheAddressButKeepsItForSave() throws Exception {
        SelectPlaceActivity activity = start(hazratganj());
        View box = search(activity, "Hazratganj");
        View clear = box.findViewById(R.id.places_autocomplete_clear_button);
        // Clear empties the search box and hides both the address row and the clear button.
        clear.performClick();
        assertEquals(View.GONE, activity.llAddress.getVisibility());
        assertEquals(View.GONE, clear.getVisibility());
        assertEquals("", ((EditText) box.findViewById(R.id.places_autocomplete_search_input)).getText().toString());
        // The last geocoded address is kept, so Save still returns it after clearing.
        assertEquals(LINE, save(activity).getStringExtra("addressStr"));
    }
}
