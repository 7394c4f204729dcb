package com.google.android.libraries.places.widget;

import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import com.vallador.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Places SDK's AutocompleteSupportFragment (Google's Places service is not served):
 * a search box (res/layout/places_autocomplete_fragment.xml) whose text Android's Geocoder looks up;
 * the first match is the selected Place, with the fields of setPlaceFields. Its views exist from its
 * attachment on, so a screen can style them right after adding it.
 */
public class AutocompleteSupportFragment extends Fragment {

    private List<Place.Field> placeFields = new ArrayList<>();
    private PlaceSelectionListener listener;
    private View root;

    public static AutocompleteSupportFragment newInstance() {
        return new AutocompleteSupportFragment();
    }

    public void setPlaceFields(List<Place.Field> fields) {
        placeFields = fields;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener placeSelectionListener) {
        listener = placeSelectionListener;
    }

    @Override
    public View getView() {
        // Android's Fragment.getView is null until onCreateView returns; this one inflates the
        // search box whenever a context exists, so views exist from attachment.
        if (root == null && getContext() != null) {
            root = LayoutInflater.from(getContext()).inflate(R.layout.places_autocomplete_fragment, null, false);
            EditText input = root.findViewById(R.id.places_autocomplete_search_input);
            View clear = root.findViewById(R.id.places_autocomplete_clear_button);
            root.findViewById(R.id.places_autocomplete_search_button).setOnClickListener(v -> search(input, clear));
            input.setOnEditorActionListener((v, actionId, event) -> search(input, clear));
            clear.setOnClickListener(v -> {
                input.getText().clear();
                clear.setVisibility(View.GONE);
            });
        }
        return root;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        root = null;
    }

    private boolean search(EditText input, View clear) {
        String name = input.getText().toString().trim();
        if (name.isEmpty() || listener == null) return false;
        Handler main = new Handler(Looper.getMainLooper());
        Geocoder.GeocodeListener found = new Geocoder.GeocodeListener() {
            @Override
            public void onGeocode(List<Address> addresses) {
                main.post(() -> select(addresses, name, input, clear));
            }

            @Override
            public void onError(String message) {
                main.post(() -> listener.onError(new Status(CommonStatusCodes.NETWORK_ERROR, message)));
            }
        };
        Geocoder geocoder = new Geocoder(requireContext());
        // Instead of the Places service this asks Android's Geocoder for one match; below API 33
        // the blocking lookup runs on the caller's thread.
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocationName(name, 1, found);
        } else {
            try {
                found.onGeocode(geocoder.getFromLocationName(name, 1));
            } catch (IOException e) {
                found.onError(e.getMessage());
            }
        }
        return true;
    }

    private void select(List<Address> addresses, String name, EditText input, View clear) {
        if (addresses == null || addresses.isEmpty()) {
            listener.onError(new Status(CommonStatusCodes.ERROR, "No place found for " + name));
            return;
        }
        Address address = addresses.get(0);
        LatLng latLng = new LatLng(address.getLatitude(), address.getLongitude());
        String line = address.getAddressLine(0) != null ? address.getAddressLine(0) : name;
        input.setText(address.getFeatureName() != null ? address.getFeatureName() : name);
        clear.setVisibility(View.VISIBLE);
        // The id is the match's "latitude,longitude" text, not a Places place ID.
        listener.onPlaceSelected(new Place(field(Place.Field.ID, latLng.latitude + "," + latLng.longitude),
                field(Place.Field.NAME, input.getText().toString()), field(Place.Field.ADDRESS, line), field(Place.Field.LAT_LNG, latLng)));
    }

    private <T> T field(Place.Field field, T value) {
        return placeFields.contains(field) ? value : null;
    }
}
