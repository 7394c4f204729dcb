package com.google.android.gms.maps;

/** Stand-in for the Maps SDK's UiSettings: keeps which map controls are on (nothing draws them). */
public final class UiSettings {

    private boolean zoomControlsEnabled, compassEnabled, mapToolbarEnabled;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }
}
