/*
 * Shows a grid of local service provider categories, with an optional image slider above it. When
 * the view is created it first renders any response cached in PreferenceManager. initCode then
 * fetches fresh data through RestCall on a background thread, decrypts and parses it, caches it
 * again and passes it to initView, which creates or refreshes the ServiceAdapter and wires
 * category taps. The search box cannot be typed into here: tapping or focusing it opens
 * ServiceProviderSearchActivity, while text changes still filter the adapter. Pull-to-refresh
 * clears the search and runs initCode again.
 */
package com.vallador.serviceProviderOld;

import android.util.Log;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallador.R;
import com.vallador.adapter.ImageSliderInfiniteAdapter;
import com.vallador.fragment.AdvertismentDialogFragment;
import com.vallador.loopingviewpager.LoopingViewPager;
import com.vallador.loopingviewpager.indicator.CustomShapePagerIndicator;
import com.vallador.network.RestCall;
import com.vallador.network.RestClient;
import com.vallador.networkResponce.ServiceProviderResponse;
import com.vallador.serviceProviderOld.adapter.ServiceAdapter;
import com.vallador.spsEditText.SpsEditText;
import com.vallador.utils.GzipUtils;
import com.vallador.utils.PreferenceManager;
import com.vallador.utils.Tools;
import com.vallador.utils.VariableBag;
import com.google.gson.Gson;

import java.util.ArrayList;

import rx.schedulers.Schedulers;

@SuppressLint({"NonConstantResourceId", "NotifyDataSetChanged"})
public class ServiceProviderFragment extends Fragment {
    @BindView(R.id.ServiceProviderFragment_linLayNoData)
    public LinearLayout linLayNoData;
    @BindView(R.id.ServiceProviderFragment_tvno_Data_availabe)
    public TextView ServiceProviderFragment_tvno_Data_availabe;
    @BindView(R.id.etSearch)
    public EditText etSearch;
    @BindView(R.id.spEditText)
    public SpsEditText spsEditText;
    @BindView(R.id.imgClose)
    public ImageView imgClose;
    @BindView(R.id.llSearch)
    public LinearLayout llSearch;
    @BindView(R.id.ServiceProviderFragment_recyclerServiceProvider)
    public RecyclerView recyclerServiceProvider;
    @BindView(R.id.ServiceProviderFragment_ps_bar)
    public LinearLayout ps_bar;
    @BindView(R.id.ServiceProviderFragment_pullToRefresh)
    public SwipeRefreshLayout pullToRefresh;
    @BindView(R.id.ServiceProviderFragment_rel_root)
    public RelativeLayout rel_root;
    @BindView(R.id.relLayViewpagerToolbar)
    public RelativeLayout relLayViewpagerToolbar;
    // Holds the advertisement dialog opened from a slider tap, so setSlider can avoid opening a
    // second one while this one is still added.
    public AdvertismentDialogFragment advertismentDialogFragment;

    @BindView(R.id.ServiceProviderFragment_relativeSearchCart)
    public RelativeLayout relativeSearchCart;

    @BindView(R.id.ServiceProviderFragment_imgIcon)
    public ImageView imgIcon;
    @BindView(R.id.viewPager)
    public LoopingViewPager viewPager;
    // Null until the first initView call. The search listeners skip filtering while it is null,
    // and later initView calls update it instead of replacing it.
    private ServiceAdapter serviceAdapter;
    // Created in onViewCreated with the fragment's context.
    public Dialog dialogBuilder;
    @BindView(R.id.indicator)
    public CustomShapePagerIndicator indicator;
    // Set only when a network response has status "200" and a non-empty provider list. Cached data
    // shown at startup does not set it.
    public ServiceProviderResponse providerResponse;
    // Reads stored settings, cached responses and localized strings by key throughout the
    // fragment.
    PreferenceManager preferenceManager;
    // Fetches the provider list from the server and updates the screen. Each call starts a new,
    // independent request.
    private void initCode() {
        // Builds the client from the stored base URL, API key and user id, plus a password that
        // Tools.getCurrentPassword derives from the society id, user id and stored mobile number.
        RestCall api = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        rx.Observable<String> getNews = api.getLocalServiceProviders("getLocalServiceProviders", preferenceManager.getSocietyId(), preferenceManager.getLanguageId());
        // Work runs on the IO scheduler and results arrive on a new background thread, so both
        // callbacks below switch to the UI thread before touching views.
        getNews.subscribeOn(Schedulers.io())
                .observeOn(rx.schedulers.Schedulers.newThread())
                .subscribe(new rx.Subscriber<String>() {
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {
                        // If the fragment is not visible when the call fails, the failure is
                        // dropped and the progress bar is left as it was.
                        if (isVisible()) {
                            requireActivity().runOnUiThread(() -> {
                                ps_bar.setVisibility(View.GONE);
                                linLayNoData.setVisibility(View.VISIBLE);
                                ServiceProviderFragment_tvno_Data_availabe.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                                recyclerServiceProvider.setVisibility(View.GONE);
                                // This toast is shown for every error that reaches onError,
                                // including decrypt or parse errors that onNext forwards here.
                                Tools.toast(requireActivity(), preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);

                                Log.d("error", "onError: " + e.getMessage());
                            });
                        }
                    }

                    @Override
                    public void onNext(String response) {
                        // A response that arrives while the fragment is hidden is discarded
                        // entirely, including the cache write below.
                        if (isVisible()) {
                            requireActivity().runOnUiThread(() -> {
                                try {
                                    @SuppressLint({"NewApi", "LocalSuppress"}) Gson gson = new Gson();
                                    String news = response;
                                    // The body arrives encoded; GzipUtils.decrypt turns it into
                                    // JSON before Gson maps it onto ServiceProviderResponse.
                                    ServiceProviderResponse NewsResponse = gson.fromJson(GzipUtils.decrypt(news), ServiceProviderResponse.class);
                                    // The response is cached before the status check, so a failed
                                    // or empty response still replaces the copy that onViewCreated
                                    // shows on the next start.
                                    preferenceManager.setObject("serviceProviderResponse", NewsResponse);
                                    // Example: status "200" with an empty provider list goes to
                                    // the else branch and shows the no-data text. Only a non-empty
                                    // list fills the grid.
                                    if (NewsResponse.getStatus().equalsIgnoreCase("200") && NewsResponse.getLocalServiceProvider() != null && !NewsResponse.getLocalServiceProvider().isEmpty()) {
                                        providerResponse = NewsResponse;
                                        ps_bar.setVisibility(View.GONE);
                                        relativeSearchCart.setVisibility(View.VISIBLE);
                                        recyclerServiceProvider.setVisibility(View.VISIBLE);
                                        linLayNoData.setVisibility(View.GONE);
                                        initView(NewsResponse);
                                        if (NewsResponse.getSlider() != null && !NewsResponse.getSlider().isEmpty()) {
                                            relLayViewpagerToolbar.setVisibility(View.VISIBLE);
                                            setSlider(NewsResponse);
                                        } else {
                                            relLayViewpagerToolbar.setVisibility(View.GONE);
                                        }
                                    } else {
                                        // The no-data text set here replaces the "no service
                                        // provider available" text that onCreateView put in the
                                        // same view.
                                        ps_bar.setVisibility(View.GONE);
                                        recyclerServiceProvider.setVisibility(View.GONE);
                                        linLayNoData.setVisibility(View.VISIBLE);
                                        ServiceProviderFragment_tvno_Data_availabe.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                                    }
                                } catch (Exception e) {
                                    // A decrypt or parse failure is shown as the no-data state.
                                    onError(e);
                                }

                            });
                        }
                    }
                });
    }

    // Clearing the text fires the text watcher with an empty string, which passes an empty query
    // to the adapter's search and keeps the close icon hidden.
    @OnClick(R.id.imgClose)
    public void imgClose() {
        imgClose.setVisibility(View.GONE);
        etSearch.getText().clear();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_service, container, false);
        // Binding must happen before any annotated view field is used. Every view touched
        // afterwards comes from this inflated layout.
        ButterKnife.bind(this, rootView);
        // Must be set here because onViewCreated and initCode run later and both read settings and
        // strings from it.
        preferenceManager = new PreferenceManager(requireActivity());
        Tools.displayImage(getContext(), imgIcon, preferenceManager.getNoDataIcon());
        ServiceProviderFragment_tvno_Data_availabe.setText(preferenceManager.getJSONKeyStringObject("no_service_provider_available"));
        etSearch.setHint(preferenceManager.getJSONKeyStringObject("search_category"));
        llSearch.setVisibility(View.VISIBLE);
        // The plain EditText is the visible search box. The SpsEditText is configured but kept
        // hidden.
        spsEditText.setVisibility(View.GONE);
        spsEditText.SetHint(preferenceManager.getJSONKeyStringObject("search_category"));
        spsEditText.SetUses(false,true);
        return rootView;
    }

    @Override
    public void onPause() {
        // The keyboard is hidden both when the screen pauses and when it resumes, so it is not
        // left open over this fragment.
        Tools.hideSoftKeyboard(requireActivity(), etSearch);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Tools.hideSoftKeyboard(requireActivity(), etSearch);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dialogBuilder = new Dialog(requireContext());
        // Two-column vertical grid. initView later casts this manager to GridLayoutManager when
        // restoring the scroll position, so it must stay a GridLayoutManager.
        recyclerServiceProvider.setLayoutManager(new GridLayoutManager(requireActivity(), 2, GridLayoutManager.VERTICAL, false));
        // Start in the loading state: the spinner is shown, and the search bar, list and no-data
        // view stay hidden until cached or fresh data arrives.
        ps_bar.setVisibility(View.VISIBLE);
        relativeSearchCart.setVisibility(View.GONE);
        recyclerServiceProvider.setVisibility(View.GONE);
        linLayNoData.setVisibility(View.GONE);
        try{
            // The cached response is shown at once if it has a success status and at least one
            // provider; otherwise the spinner stays until initCode answers.
            ServiceProviderResponse storedObject = preferenceManager.getObject("serviceProviderResponse", ServiceProviderResponse.class);
            if (storedObject != null) {
                if (storedObject.getStatus() != null && storedObject.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    if (storedObject.getLocalServiceProvider() != null && storedObject.getLocalServiceProvider().size() > 0) {
                        ps_bar.setVisibility(View.GONE);
                        relativeSearchCart.setVisibility(View.VISIBLE);
                        recyclerServiceProvider.setVisibility(View.VISIBLE);
                        linLayNoData.setVisibility(View.GONE);
                        initView(storedObject);
                    }
                }
            }
        }catch (Exception exception){
            // A failure while reading or showing the cache is only logged, so the network fetch
            // below still runs.
            exception.printStackTrace();
        }

        initCode();

        // TYPE_NULL keeps the soft keyboard from opening, so the field acts as a button.
        etSearch.setInputType(InputType.TYPE_NULL);
        etSearch.setOnClickListener(v -> startActivity(new Intent(getContext(), ServiceProviderSearchActivity.class)));

        // The first tap on an unfocused EditText usually gives it focus without a click, so
        // gaining focus also opens the search screen.
        etSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                startActivity(new Intent(getContext(), ServiceProviderSearchActivity.class));
            }
        });

        // The hidden SpsEditText filters the same adapter as etSearch, reading its query through
        // GetText because the event carries no text.
        spsEditText.setOnChangeTextListener(new SpsEditText.OnChangeTextListener() {
            @Override
            public void onEvent() {
                String st = spsEditText.GetText();
                if (serviceAdapter != null) {
                    imgClose.setVisibility(View.VISIBLE);
                    serviceAdapter.search(st, linLayNoData, recyclerServiceProvider);
                }
                // The close icon is shown whenever an adapter exists and then hidden again for
                // blank text, so this blank check must run after the show.
                if (st.trim().isEmpty()) {
                    imgClose.setVisibility(View.GONE);
                }

            }
        });

        etSearch.setHint(preferenceManager.getJSONKeyStringObject("search_category"));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the SpsEditText listener: without an adapter nothing is filtered,
                // and blank or whitespace-only text hides the close icon.
                if (serviceAdapter != null) {
                    imgClose.setVisibility(View.VISIBLE);
                    serviceAdapter.search(s, linLayNoData, recyclerServiceProvider);
                }
                if (s.toString().trim().isEmpty()) {
                    imgClose.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        pullToRefresh.setOnRefreshListener(() -> {
            pullToRefresh.setRefreshing(true);
            // Clearing the box runs the text watcher, resetting the filter before the reload.
            etSearch.setText("");
            initCode();
            // The spinner stops after a fixed 2.5 seconds, whether or not the request has
            // finished.
            new Handler(Looper.getMainLooper()).postDelayed(() -> pullToRefresh.setRefreshing(false), 2500);
        });

        recyclerServiceProvider.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recycleView, int newState) {
                super.onScrollStateChanged(recycleView, newState);
                // Any scroll state change, including the start of a drag, hides the keyboard.
                Tools.hideSoftKeyboard(requireActivity(), rel_root);
            }

        });
    }



    @SuppressLint("NotifyDataSetChanged")
    final void initView(ServiceProviderResponse newsResponse) {
        if (newsResponse.getSlider() != null && newsResponse.getSlider().size() > 0) {
            relLayViewpagerToolbar.setVisibility(View.VISIBLE);
            setSlider(newsResponse);
        } else {
            relLayViewpagerToolbar.setVisibility(View.GONE);
        }
        if (serviceAdapter != null) {
            // The GridLayoutManager set in onViewCreated is a LinearLayoutManager subclass, which
            // is why both the cast and the assignment work.
            LinearLayoutManager layoutManager = (GridLayoutManager) recyclerServiceProvider.getLayoutManager();
            serviceAdapter.UpdateData(newsResponse);

            // Restore the scroll position
            if (layoutManager != null) {
                try {
                    // The first visible position is read after UpdateData and the list is scrolled
                    // back to it, keeping the user's place. Failures here are only logged.
                    int position = layoutManager.findFirstVisibleItemPosition();
                    recyclerServiceProvider.scrollToPosition(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            serviceAdapter = new ServiceAdapter(requireActivity(), newsResponse.getLocalServiceProvider());
            recyclerServiceProvider.setAdapter(serviceAdapter);
        }
        // This runs on both the create and the update path, so the tap handler is set again on
        // each initView call.
        serviceAdapter.setUpListner(new ServiceAdapter.SelectStaffClickInterFace() {
            @Override
            public void clickStaff(String categoryId, String categoryName, int position, ArrayList<ServiceProviderResponse.Category> getLocalServiceProviderCategory) {
                // A category with sub-categories opens a ServiceProviderCategoryFragment dialog
                // listing them; one without goes straight to the detail screen.
                if (getLocalServiceProviderCategory.size() > 0) {
                    ServiceProviderCategoryFragment workFragment = new ServiceProviderCategoryFragment(categoryId, categoryName, getLocalServiceProviderCategory);
                    workFragment.show(getChildFragmentManager(), "Service Provider Category");
                } else {
                    Intent intent = new Intent(requireActivity(), ServiceProviderDetailActivity.class);
                    intent.putExtra("catName", categoryName);
                    intent.putExtra("catId", categoryId);
                    // "0" is passed as the sub-category id when there is none to choose.
                    intent.putExtra("serProSubID", "0");
                    startActivity(intent);
                }
            }
        });
    }

    // Builds the looping image slider and its page indicator for the response's slides. With a
    // null or empty slide list nothing changes.
    public void setSlider(ServiceProviderResponse newsResponse) {
        if (newsResponse.getSlider() != null && newsResponse.getSlider().size() > 0) {
            ImageSliderInfiniteAdapter adapter = new ImageSliderInfiniteAdapter(getActivity(), newsResponse.getSlider(), true);
            viewPager.setAdapter(adapter);
            indicator.setHighlighterViewDelegate(frameLayout -> {
                View view = new View(getActivity());
                // Indicator dots are 15 by 15 pixels. The selected dot sits in a FrameLayout and
                // the unselected ones in a LinearLayout, so each uses that parent's LayoutParams
                // type.
                view.setLayoutParams(new FrameLayout.LayoutParams(15, 15));
                view.setBackgroundResource(R.drawable.circle_selected);
                return view;
            });

            indicator.setUnselectedViewDelegate(linearLayout -> {
                View view = new View(getActivity());
                view.setLayoutParams(new LinearLayout.LayoutParams(15, 15));
                view.setBackgroundResource(R.drawable.circle_unselected);
                return view;
            });
            // The pager reports scroll progress to the indicator. The callback must return a
            // value, so it returns null.
            viewPager.setOnIndicatorProgress((current, nextIndex) -> {
                indicator.onPageScrolled(current, nextIndex);
                return null;
            });
            // The dot count is read from the pager after its adapter is set, and then
            // auto-scrolling is restarted.
            indicator.updateIndicatorCounts(viewPager.getIndicatorCount());
            viewPager.resumeAutoScroll();
            adapter.setUpInterface((pos, slider) -> {
                if (slider != null) {
                    // A new advertisement dialog opens only when none exists or the previous one
                    // is no longer added. showNow commits at once, so a quick second tap already
                    // sees it as added.
                    if (advertismentDialogFragment == null || !advertismentDialogFragment.isAdded()) {
                        advertismentDialogFragment = new AdvertismentDialogFragment(slider);
                        advertismentDialogFragment.showNow(getChildFragmentManager(), "");
                    }
                }
            });
        }
    }

}
