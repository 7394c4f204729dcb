/*
 * Searches service providers as the member types. onCreate binds the views, builds the RestCall
 * client and hooks both the text listener and pull-to-refresh to search with the field's current
 * text. Every text change sends its own request, and ProviderSearchSubscriber receives each reply
 * on a background thread.
 */
package com.vallador.serviceProviderOld;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vallador.R;
import com.vallador.network.RestCall;
import com.vallador.network.RestClient;
import com.vallador.networkResponce.ServiceProviderDetailsResponse;
import com.vallador.serviceProviderOld.adapter.ServiceProviderSearchAdapter;
import com.vallador.serviceProviderOld.adapter.ServiceProviderSearchDetailAdapter;
import com.vallador.spsEditText.SpsEditText;
import com.vallador.utils.PreferenceManager;
import com.vallador.utils.Tools;
import com.vallador.utils.VariableBag;

import java.util.List;

import rx.schedulers.Schedulers;

/**
 * Searches categories and service providers as the member types; each reply comes to
 * ProviderSearchSubscriber.
 */
public class ServiceProviderSearchActivity extends AppCompatActivity {
    /**
     * GetText returns an empty string rather than null while the field has no text, so search
     * always gets a string.
     */
    public SpsEditText edtClassifiedSearch;
    public SwipeRefreshLayout swipeSearchSP;
    /** ServiceProviderDetailActivitylinLayNoData: the blank state before the first reply. */
    public View ServiceProviderDetailActivitylinLayNoData, linLayNoData, ps_classified;
    public RecyclerView rvCategory, rvSearchedList;
    public ServiceProviderSearchAdapter serviceProviderSearchAdapter;
    public ServiceProviderSearchDetailAdapter serviceProviderSearchDetailAdapter;
    public List<ServiceProviderDetailsResponse.LocalServiceProvider> localServiceProviders;
    private PreferenceManager preferenceManager;
    private RestCall api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_provider_search);
        edtClassifiedSearch = findViewById(R.id.edtClassifiedSearch);
        swipeSearchSP = findViewById(R.id.swipeSearchSP);
        ServiceProviderDetailActivitylinLayNoData = findViewById(R.id.ServiceProviderDetailActivitylinLayNoData);
        linLayNoData = findViewById(R.id.linLayNoData);
        ps_classified = findViewById(R.id.ps_classified);
        rvCategory = findViewById(R.id.rvCategory);
        rvSearchedList = findViewById(R.id.rvSearchedList);
        preferenceManager = new PreferenceManager(this);
        // Built once from stored settings, as on the detail screen.
        api = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        edtClassifiedSearch.setHint(preferenceManager.getJSONKeyStringObject("search_service_provider"));
        ((TextView) findViewById(R.id.tvSearchNoData)).setText(preferenceManager.getJSONKeyStringObject("no_data"));
        findViewById(R.id.imgBack).setOnClickListener(new SearchBackClickListener(this, 0));
        // Pull-to-refresh repeats the search for the text now in the field, not a full reload.
        swipeSearchSP.setOnRefreshListener(() -> search(edtClassifiedSearch.GetText()));
        // Fires on every onTextChanged, so each typed or deleted character sends a request.
        edtClassifiedSearch.setOnChangeTextListener(() -> search(edtClassifiedSearch.GetText()));
    }

    void search(String text) {
        // The progress view is shown before each request; this method never hides it.
        ps_classified.setVisibility(View.VISIBLE);
        // The text is trimmed first, so "  plumber " is sent as "plumber" and a space-only entry
        // as an empty query.
        api.searchLocalServiceProvider("searchLocalServiceProvider", preferenceManager.getSocietyId(), text.trim(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new ProviderSearchSubscriber(this));
    }

    /** The back arrow. */
    public static void goBack(ServiceProviderSearchActivity activity, View view) {
        // view is not read; the method only finishes the activity.
        activity.finish();
    }
}
