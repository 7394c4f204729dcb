package com.vallador.utils;

import android.content.Context;
import android.net.ConnectivityManager;

public class AppUtility {

    /** Whether the device is on a network. */
    public static boolean isNetworkAvailable(Context context) {
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetwork() != null;
    }
}
