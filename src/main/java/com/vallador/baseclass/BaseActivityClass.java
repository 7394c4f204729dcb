/*
 * Runs a fixed start-up order for every screen: set the layout from getContentView, bind views
 * with ButterKnife, create the preference and tool helpers, then call onViewReady with the launch
 * intent. Subclasses do their work in onViewReady, where the views and preferenceManager are
 * already set.
 */
package com.vallador.baseclass;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.vallador.network.RestCall;
import com.vallador.network.RestClient;
import com.vallador.utils.PreferenceManager;
import com.vallador.utils.Tools;
import com.vallador.utils.VariableBag;

import butterknife.ButterKnife;

/**
 * A screen: sets getContentView(), binds its views, then hands over to onViewReady.
 */
public abstract class BaseActivityClass extends AppCompatActivity {

    public PreferenceManager preferenceManager;
    public Tools tools;

    public abstract int getContentView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        ButterKnife.bind(this);
        preferenceManager = new PreferenceManager(this);
        tools = new Tools(this);
        onViewReady(savedInstanceState, getIntent());
    }

    public void onViewReady(Bundle savedInstanceState, Intent intent) {
    }

    /** The server of the signed-in society, as the signed-in member. */
    public RestCall getCallSociety() {
        // Builds a new client on every call from the stored base URL, API key and user id, with a
        // password derived from the society id, user id and stored mobile number.
        return RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
    }
}
