/*
 * Shows one category's service providers with an image slider above them and a call-back request
 * button. onCreate binds the views, reads catId, serProSubID and catName from the intent, builds
 * the RestCall client from stored settings, then starts loading through ProviderDetailRunnable.
 * getServiceProviderDetails and requestCallBack each send one request through subscribe, and the
 * reply goes to ProviderDetailsSubscriber or CallBackSubscriber. setSlider fills the slider from a
 * reply and feeds its scroll progress to the dot indicator through SliderProgressListener and
 * scrollIndicator.
 */
package com.vallador.serviceProviderOld;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vallador.R;
import com.vallador.adapter.ImageSliderInfiniteAdapter;
import com.vallador.fragment.AdvertismentDialogFragment;
import com.vallador.loopingviewpager.LoopingViewPager;
import com.vallador.loopingviewpager.indicator.CustomShapePagerIndicator;
import com.vallador.network.RestCall;
import com.vallador.network.RestClient;
import com.vallador.networkResponce.ServiceProviderDetailsResponse;
import com.vallador.serviceProviderOld.adapter.ServiceProviderDetailAdapter;
import com.vallador.utils.PreferenceManager;
import com.vallador.utils.Tools;
import com.vallador.utils.VariableBag;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * The providers of a category (extras catName, catId, serProSubID: "0" for the whole category),
 * its slider and a call-back request.
 */
public class ServiceProviderDetailActivity extends AppCompatActivity {
    public SwipeRefreshLayout pullToRefresh;
    public View psBar, relLayToolBar, linRoot, relLayViewpagerToolbar, relLayCallBack, linLayNoData, relativeSearchCart;
    public TextView ServiceProviderDetailActivitytvNodataAvailable;
    public RecyclerView recyclerServiceProvider;
    public LoopingViewPager viewPager;
    public CustomShapePagerIndicator indicator;
    public PreferenceManager preferenceManager;
    public Tools tools;
    public ServiceProviderDetailAdapter serviceProviderDetailAdapter;
    public List<ServiceProviderDetailsResponse.LocalServiceProvider> localServiceProviders;
    public AdvertismentDialogFragment advertismentDialogFragment;
    private RestCall api;
    /**
     * Read once from the intent in onCreate and sent unchanged with every request; a missing extra
     * stays null.
     */
    private String catId, serProSubID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_provider_detail);
        pullToRefresh = findViewById(R.id.pullToRefresh);
        psBar = findViewById(R.id.psBar);
        relLayToolBar = findViewById(R.id.relLayToolBar);
        linRoot = findViewById(R.id.linRoot);
        relLayViewpagerToolbar = findViewById(R.id.relLayViewpagerToolbar);
        relLayCallBack = findViewById(R.id.relLayCallBack);
        linLayNoData = findViewById(R.id.linLayNoData);
        relativeSearchCart = findViewById(R.id.relativeSearchCart);
        ServiceProviderDetailActivitytvNodataAvailable = findViewById(R.id.ServiceProviderDetailActivitytvNodataAvailable);
        recyclerServiceProvider = findViewById(R.id.recyclerServiceProvider);
        viewPager = findViewById(R.id.viewPager);
        indicator = findViewById(R.id.indicator);
        preferenceManager = new PreferenceManager(this);
        tools = new Tools(this);
        catId = getIntent().getStringExtra("catId");
        serProSubID = getIntent().getStringExtra("serProSubID");
        ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("catName"));
        ((TextView) findViewById(R.id.tvCallBack)).setText(preferenceManager.getJSONKeyStringObject("request_call_back"));
        // Built once here from the stored base URL, API key, user id and a password derived from
        // society id, user id and mobile, so a sign-in change after onCreate is not picked up by
        // this screen.
        api = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        // Every tap calls requestCallBack, which sends its own request.
        relLayCallBack.setOnClickListener(v -> requestCallBack());
        pullToRefresh.setOnRefreshListener(new DetailRefreshListener(this));
        // onCreate runs on the main thread, so runOnUiThread runs the runnable at once, before
        // onCreate returns, rather than posting it.
        runOnUiThread(new ProviderDetailRunnable(this, 0));
    }

    /**
     * Only starts the request and returns at once; the reply goes to ProviderDetailsSubscriber.
     */
    void getServiceProviderDetails() {
        subscribe(api.getLocalServiceProviderDetails("getLocalServiceProviderDetails", preferenceManager.getSocietyId(), catId, serProSubID, preferenceManager.getLanguageId()), new ProviderDetailsSubscriber(this));
    }

    /** Asks the category's providers to call the member back. */
    void requestCallBack() {
        // The loading view goes up before the request is sent; this method does not take it down.
        tools.showLoading();
        subscribe(api.addServiceProviderCallBack("addServiceProviderCallBack", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), catId, serProSubID, preferenceManager.getLanguageId()), new CallBackSubscriber(this));
    }

    /**
     * The request runs on an I/O thread and the subscriber's callbacks run on a new background
     * thread, not the main thread, so any view change in a subscriber has to be moved to the UI
     * thread.
     */
    private static void subscribe(Observable<String> call, Subscriber<String> subscriber) {
        call.subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(subscriber);
    }

    public void setSlider(ServiceProviderDetailsResponse response) {
        ImageSliderInfiniteAdapter adapter = new ImageSliderInfiniteAdapter(this, response.getSlider(), true);
        viewPager.setAdapter(adapter);
        // Layout params take raw pixels, so each dot is 15 by 15 pixels and looks smaller on
        // denser screens; each delegate call builds a fresh View.
        indicator.setHighlighterViewDelegate(frameLayout -> dot(R.drawable.circle_selected, new FrameLayout.LayoutParams(15, 15)));
        indicator.setUnselectedViewDelegate(linearLayout -> dot(R.drawable.circle_unselected, new LinearLayout.LayoutParams(15, 15)));
        // SliderProgressListener passes each scroll step's page index and offset to
        // scrollIndicator, which moves the highlighted dot.
        viewPager.setOnIndicatorProgress(new SliderProgressListener(this, 0));
        // Read after setAdapter, so the count is taken with the new slides in place.
        indicator.updateIndicatorCounts(viewPager.getIndicatorCount());
        viewPager.resumeAutoScroll();
        adapter.setUpInterface((pos, slider) -> {
            // A slide tap opens a dialog only when none was opened yet or the last one is no
            // longer visible, so quick repeated taps don't stack dialogs.
            if (advertismentDialogFragment == null || !advertismentDialogFragment.isVisible()) {
                advertismentDialogFragment = new AdvertismentDialogFragment(slider);
                advertismentDialogFragment.show(getSupportFragmentManager(), "");
            }
        });
    }

    private View dot(int background, ViewGroup.LayoutParams params) {
        View view = new View(this);
        view.setLayoutParams(params);
        view.setBackgroundResource(background);
        return view;
    }

    /** The slider's scroll progress, passed to the dot indicator. */
    public static Object scrollIndicator(ServiceProviderDetailActivity activity, Integer current, Float offset) {
        activity.indicator.onPageScrolled(current, offset);
        // Returns null as the value that SliderProgressListener.invoke hands back.
        return null;
    }

    /**
     * Reloads the provider list with the activity's current catId and serProSubID.
     */
    public static void loadDetails(ServiceProviderDetailActivity activity) {
        activity.getServiceProviderDetails();
    }
}
