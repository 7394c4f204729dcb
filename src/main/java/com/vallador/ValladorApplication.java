package com.vallador;

import android.app.Application;

import com.vallador.utils.VariableBag;

/**
 * The app: points the common server (VariableBag.COMMON_URL and MAIN_KEY) at its settings.
 */
public class ValladorApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        VariableBag.COMMON_URL = getString(R.string.common_url);
        VariableBag.MAIN_KEY = getString(R.string.api_key);
    }
}
