/*
 * Lets the user choose a location on a Google map by panning it, by picking a result from a Places
 * autocomplete search, or by jumping to the device's last known location, and returns the choice
 * to the calling activity. onCreate wires up the map fragment, the autocomplete fragment and the
 * Save and Cancel buttons, and onMapReady then checks location permission and installs a
 * camera-idle listener. Whenever the camera stops, setTextAddress reverse-geocodes the map centre
 * on a worker thread, stores the result in shared fields and shows the address on the UI thread
 * through setAddress. Save puts whatever those fields hold at that moment into a RESULT_OK intent.
 */
package com.vallador.placePicker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.vallador.R;
import com.vallador.baseclass.BaseActivityClass;
import com.vallador.utils.OnSingleClickListener;
import com.vallador.utils.Tools;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The public fields hold the current selection and are written both on the main thread, by place
 * selection, and on the executor thread, by reverse geocoding.
 */
public class SelectPlaceActivity extends BaseActivityClass implements OnMapReadyCallback {

    public GoogleMap mMap;
    /**
     * A single thread runs geocode requests one at a time, in the order they were submitted. It is
     * shut down in onDestroy.
     */
    public ExecutorService executor;
    public Handler handler;
    public String addressStr;
    private static final String TAG = "MapsActivity";
    public AutocompleteSupportFragment autocompleteFragment;
    /**
     * The fields start empty, but setTextAddress copies the Geocoder getters into them directly,
     * and those getters return null when a part is absent.
     */
    public String locality = "", area = "", pincode = "";
    public double  longitude= 0.0, latitude= 0.0;
    public TextView tvLocation, tvAddress, tvSave, tvCancel;
    public LinearLayout llAddress;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The executor and handler are created before getMapAsync so they exist by the time
        // onMapReady's camera-idle listener submits work.
        executor = Executors.newSingleThreadExecutor();
        handler = new Handler(Looper.getMainLooper());
        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // If the layout has no map fragment, mMap stays null and pickCurrentPlace returns early.
        if (supportMapFragment != null) {
            supportMapFragment.getMapAsync(this);
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        tvLocation = findViewById(R.id.tvLocation);
        tvAddress =  findViewById(R.id.tvAddress);
        tvCancel =  findViewById(R.id.tvCancel);
        tvSave =  findViewById(R.id.tvSave);
        llAddress =  findViewById(R.id.llAddress);;
        setSupportActionBar(toolbar);
        String apiKey = Tools.getMapKey(SelectPlaceActivity.this);
        // Places must be initialised once per process with the key, so the guard skips
        // initialisation when the activity is recreated.
        if (!Places.isInitialized()) {
            Places.initialize(this, apiKey);
        }
        Places.createClient(this);
        autocompleteFragment = (AutocompleteSupportFragment) getSupportFragmentManager().findFragmentById(R.id.autocomplete_fragment);
        autocompleteFragment = AutocompleteSupportFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.autocomplete_fragment, autocompleteFragment, null);
        // commitNow, rather than commit, attaches the fragment synchronously, so getView below
        // already returns the inflated view.
        transaction.commitNow();
        View view = autocompleteFragment.getView();
        if (view != null) {
            // These are the autocomplete widget's own view ids, used to restyle its input, search
            // and clear views.
            EditText etTextInput = view.findViewById(R.id.places_autocomplete_search_input);
            etTextInput.setTextSize(15f);
            etTextInput.setPadding(7, 0, 0, 0);
            ImageView ivSearch = view.findViewById(R.id.places_autocomplete_search_button);
            ivSearch.setPadding(0, 0, 0, 0);
            ivSearch.setVisibility(View.VISIBLE);
            ImageView ivClear = view.findViewById(R.id.places_autocomplete_clear_button);
            ivClear.setPadding(7, 0, 0, 0);
            // Clearing hides the address panel and empties the search text, but the stored address
            // fields keep their last values, so Save still returns them.
            ivClear.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    llAddress.setVisibility(View.GONE);
                    etTextInput.getText().clear();
                    ivClear.setVisibility(View.GONE);
                }
            });
        }
        // getLatLng and getAddress are read in onPlaceSelected, so LAT_LNG and ADDRESS must stay
        // in this list.
        autocompleteFragment.setPlaceFields(Arrays.asList(new Place.Field[]{Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG}));
        autocompleteFragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {

            @Override
            public void onPlaceSelected(Place place) {
                place.getName();
                place.getId();
                // Moving the camera fires the idle listener set in onMapReady, so the geocoded
                // address of the same point later replaces addressStr, locality, area and pincode.
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(place.getLatLng().latitude, place.getLatLng().longitude), DEFAULT_ZOOM));
               latitude = place.getLatLng().latitude;
               longitude = place.getLatLng().longitude;
                addressStr = place.getAddress();
                // The selected place carries no area or locality, so the values left by an earlier
                // geocode are cleared. Pincode is not cleared.
                area = "";
                locality = "";
                setAddress(place.getAddress());
            }

            @Override
            public void onError(Status status) {
                Objects.toString(status);
            }
        });
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Select Location");

        tvCancel.setOnClickListener(v -> {
            finish();
        });
        // Coordinates are sent as strings, so 12.5 becomes "12.5". Objects.toString turns a null
        // pincode into "", but locality and area are passed as they are.
        tvSave.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("addressStr", addressStr);
            intent.putExtra("locality", locality);
            intent.putExtra("area", area);
            intent.putExtra("longitude", ""+longitude);
            intent.putExtra("latitude", ""+latitude);
            intent.putExtra("pincode", Objects.toString(pincode, ""));
            setResult(Activity.RESULT_OK, intent);
            finish();
        });

        // The client is used only in getDeviceLocation, after permission has been granted.
        this.mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
    }

    /**
     * The request code must match the check in onRequestPermissionsResult.
     */
    private static final int PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1;
    private static final int DEFAULT_ZOOM = 18;
    private boolean mLocationPermissionGranted;
    private FusedLocationProviderClient mFusedLocationProviderClient;
    private Location mLastKnownLocation;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Runs on the main thread once the map is available. Until then mMap is null and the place
     * listener and pickCurrentPlace cannot use it.
     */
    public void onMapReady(@NonNull GoogleMap googleMap) {
        this.mMap = googleMap;
        mMap.getUiSettings().setZoomControlsEnabled(true);
        mMap.getUiSettings().setCompassEnabled(true);
        mMap.getUiSettings().setMapToolbarEnabled(true);
        getLocationPermission();

        // This listener lets panning choose a location: every time the camera settles, the centre
        // point is geocoded.
        mMap.setOnCameraIdleListener(() ->
                setTextAddress(
                        mMap.getCameraPosition().target.latitude,
                        mMap.getCameraPosition().target.longitude));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The geolocate action re-centres the map on the device, asking for permission first if it
        // has not been granted.
        if (menuItem.getItemId() == R.id.action_geolocate) {
            pickCurrentPlace();
            return true;
        }
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * The last location is null when the provider has none cached, and then the map stays where it
     * is. The listener is bound to this activity, so it is dropped once the activity stops.
     */
    @SuppressLint("MissingPermission")
    private void getDeviceLocation() {
        try {
            if (this.mLocationPermissionGranted) {
                this.mFusedLocationProviderClient.getLastLocation().addOnCompleteListener(this, task -> {
                    if (task.isSuccessful()) {
                        this.mLastKnownLocation = task.getResult();
                        if (this.mLastKnownLocation != null) {
                            this.mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(this.mLastKnownLocation.getLatitude(), this.mLastKnownLocation.getLongitude()), DEFAULT_ZOOM));
                            setTextAddress(this.mLastKnownLocation.getLatitude(), this.mLastKnownLocation.getLongitude());
                        }
                    } else {
                        task.getException();
                    }
                });
            }
        } catch (SecurityException e) {
            e.getMessage();
        }
    }

    /**
     * When permission is already held, this goes straight on to pickCurrentPlace. Otherwise the
     * request is asynchronous and its answer arrives in onRequestPermissionsResult.
     */
    private void getLocationPermission() {
        this.mLocationPermissionGranted = false;
        if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            this.mLocationPermissionGranted = true;
            pickCurrentPlace();
            return;
        }
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);
    }

    @Override
    protected void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int i, @NonNull String[] strArr, @NonNull int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        this.mLocationPermissionGranted = false;
        // The flag stays false for another request code, for an empty result (the dialog was
        // dismissed) and for a denial.
        if (i != PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION || iArr.length <= 0 || iArr[0] != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        this.mLocationPermissionGranted = true;
        pickCurrentPlace();
    }

    /**
     * This does not loop with getLocationPermission: that method sets the flag before calling back
     * here, so the second pass goes to getDeviceLocation.
     */
    private void pickCurrentPlace() {
        if (this.mMap == null) {
            return;
        }
        if (this.mLocationPermissionGranted) {
            getDeviceLocation();
            return;
        }
        getLocationPermission();
    }

    private void setAddress(String string) {
        // The post to the UI thread is needed because setTextAddress calls this from the executor
        // thread.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                llAddress.setVisibility(View.VISIBLE);
                tvAddress.setText("" + (string + ""));
            }
        });
    }

    // Reverse-geocodes the given position on the worker thread and shows the result
    private void setTextAddress(double latitude, double longitude) {
        // The coordinates are stored at once on the calling thread, before geocoding finishes, so
        // a quick Save can pair the new coordinates with the previous address.
        this.latitude = latitude;
        this.longitude = longitude;
        this.executor.execute(() -> {
            try {
                List<Address> address = getGeocoderAddress(latitude, longitude, this);
                // Only the first match is used. getGeocoderAddress asks for at most one.
                if (address != null && address.size() > 0 && address.get(0) != null) {
                    // When the first address line is null, the previous addressStr is kept, while
                    // the other fields are overwritten.
                    if (address.get(0).getAddressLine(0) != null) {
                        this.addressStr = address.get(0).getAddressLine(0);
                    }
                    locality = address.get(0).getLocality();
                    area = address.get(0).getSubLocality();
                    pincode = address.get(0).getPostalCode();
                } else {
                    // With no match, the fields fall back to a placeholder road name and empty
                    // parts, and the placeholder is still shown.
                    this.addressStr = "Unknown road";
                    locality = "";
                    area = "";
                    pincode = "";
                }
                setAddress(addressStr);

            } catch (Exception e) {
                e.printStackTrace();
                this.addressStr = "Unknown road";
                locality = "";
                area = "";
                pincode = "";

            }
            this.handler.post(() -> {
            });
        });
    }

    /**
     * A blocking lookup that must run off the main thread. It returns null on an IOException or
     * any other exception, and otherwise a list of at most one address.
     */
    public List<Address> getGeocoderAddress(double latitude, double longitude, Context context) {
        try {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            try {
                return geocoder.getFromLocation(latitude, longitude, 1);
            } catch (IOException e) {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    @Override
    public int getContentView() {
        return  R.layout.activity_select_place;
    }

}
