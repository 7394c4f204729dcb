/*
 * Robolectric tests run the service provider screens against a local ServerStandIn that each test
 * starts with port 0: the home fragment, the category picker, and the detail and search
 * activities. setUp points the app's "vallador" preferences at that server and stores user id 5.
 * To reach the no-data and no-internet branches, tests break the link by switching to the /common/
 * path, marking the server offline or stopping it. Replies arrive off the main thread, so await
 * polls a condition while idling the main looper. Clicks that start an activity are checked by
 * taking the next started intent from its shadow.
 */
package com.vallador.serviceProviderOld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.vallador.R;
import com.vallador.networkResponce.ServiceProviderResponse;
import com.vallador.stub.ServerStandIn;
import com.vallador.utils.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ServiceProviderTest {

    private ServerStandIn server;
    /**
     * JUnit builds a new instance for every test, so each test reads the application Robolectric
     * set up for it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Port 0 is passed, and the port actually used is read back through server.port() when the
        // base URL is built.
        server = ServerStandIn.start(0, app.getString(R.string.api_key), Files.createTempDirectory("server"));
        // user_id "5" is what the call-back test later expects the server to have received.
        app.getSharedPreferences("vallador", Context.MODE_PRIVATE).edit()
                .putString("base_url", "http://127.0.0.1:" + server.port() + "/").putString("user_id", "5").apply();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The stand-in's /common/ path answers plain JSON, a reply these calls can't decode. */
    private void unreadableReplies() {
        app.getSharedPreferences("vallador", Context.MODE_PRIVATE).edit()
                .putString("base_url", "http://127.0.0.1:" + server.port() + "/common/").apply();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls for at most 600 × 25 ms, about 15 seconds. It does not throw on timeout; the
        // assertions after the call report the failure instead.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            // Sleeping lets the network thread make progress, and idling then runs the callbacks
            // it posted to the main looper, which update the views being checked.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private ServiceProviderFragment startHome() throws InterruptedException {
        ServiceProviderActivity activity = Robolectric.buildActivity(ServiceProviderActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ServiceProviderFragment fragment = (ServiceProviderFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // A first reply has been handled once the progress bar is hidden, or once the no-data
        // layout shows, for replies that never hide the bar.
        await(() -> fragment.ps_bar.getVisibility() == View.GONE || fragment.linLayNoData.getVisibility() == View.VISIBLE);
        return fragment;
    }

    private static ServiceProviderDetailActivity detail(String catId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceProviderDetailActivity.class)
                .putExtra("catName", "Plumber").putExtra("catId", catId).putExtra("serProSubID", "0");
        ServiceProviderDetailActivity activity = Robolectric.buildActivity(ServiceProviderDetailActivity.class, intent).setup().get();
        await(() -> activity.psBar.getVisibility() == View.GONE);
        return activity;
    }

    private static void clickItem(RecyclerView list, int position) {
        // The list is measured and laid out on a 1080 × 1920 screen so that view holders exist. A
        // position outside that area has no holder, and the click then fails with a
        // NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent nextStarted(Activity activity) {
        // The shadow hands out each started intent once, so a second call returns the next launch
        // or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeShowsCategoriesSliderAndSearches() throws Exception {
        ServiceProviderFragment fragment = startHome();
        // These counts come from the server's data: 4 categories and 2 slider images. The reply is
        // also cached in PreferenceManager under "serviceProviderResponse".
        assertEquals(4, fragment.recyclerServiceProvider.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, fragment.relLayViewpagerToolbar.getVisibility());
        assertEquals(2, fragment.viewPager.getIndicatorCount());
        assertEquals(4, new PreferenceManager(app).getObject("serviceProviderResponse", ServiceProviderResponse.class).getLocalServiceProvider().size());
        fragment.viewPager.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.advertismentDialogFragment.isAdded());

        fragment.etSearch.setText("elec");
        // No await is needed, because filtering happens synchronously on the text change: "elec"
        // leaves 1 of the 4 categories.
        assertEquals(1, fragment.recyclerServiceProvider.getAdapter().getItemCount());
        fragment.etSearch.setText("zzz");
        assertEquals(View.VISIBLE, fragment.linLayNoData.getVisibility());
        fragment.etSearch.performClick();
        assertEquals(ServiceProviderSearchActivity.class.getName(), nextStarted(fragment.requireActivity()).getComponent().getClassName());
    }

    @Test
    public void cachedListShowsFirstThenNon200AndFailedRepliesShowNoData() throws Exception {
        PreferenceManager preferences = new PreferenceManager(app);
        preferences.setObject("serviceProviderResponse", new Gson().fromJson(
                "{\"status\":\"200\",\"local_service_provider\":[{\"category_name\":\"Kept\"}]}", ServiceProviderResponse.class));
        // A wrong api_key makes the server answer with status 401, not 200.
        app.getSharedPreferences("vallador", Context.MODE_PRIVATE).edit().putString("api_key", "wrong").apply();
        ServiceProviderFragment fragment = startHome();
        // The fragment stores even the non-200 reply over the cached one. Waiting until the stored
        // status reads "401" shows that the reply has been handled.
        await(() -> "401".equals(preferences.getObject("serviceProviderResponse", ServiceProviderResponse.class).getStatus()));
        // The cached "Kept" item is still in the adapter from the first render, but the list is
        // hidden and the no-data text is shown.
        assertEquals(1, fragment.recyclerServiceProvider.getAdapter().getItemCount());
        assertEquals(View.GONE, fragment.recyclerServiceProvider.getVisibility());
        assertEquals("No data available", fragment.ServiceProviderFragment_tvno_Data_availabe.getText().toString());

        unreadableReplies();
        // Each startHome builds a new activity and fragment, so they read the changed base_url.
        assertEquals(View.VISIBLE, startHome().linLayNoData.getVisibility());
        server.offline = true; // a refused connection fails before the new fragment counts as visible
        assertEquals(View.VISIBLE, startHome().linLayNoData.getVisibility());
        // The refused connection reaches the failure branch, which shows this toast as well as the
        // no-data layout.
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void categoryWithSubCategoriesOpensPickerAndOneWithoutOpensDetail() throws Exception {
        ServiceProviderFragment fragment = startHome();
        clickItem(fragment.recyclerServiceProvider, 0);
        Intent detail = nextStarted(fragment.requireActivity());
        assertEquals(ServiceProviderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Both extras are joined so one assertion checks them: category 1 has no subcategories, so
        // it goes straight to the detail screen with subcategory id "0".
        assertEquals("1 0", detail.getStringExtra("catId") + " " + detail.getStringExtra("serProSubID"));

        clickItem(fragment.recyclerServiceProvider, 2);
        // Category 2 has subcategories, so the click adds the picker as the fragment's first child
        // fragment instead of starting an activity.
        ServiceProviderCategoryFragment picker = (ServiceProviderCategoryFragment) fragment.getChildFragmentManager().getFragments().get(0);
        clickItem(picker.requireView().findViewById(R.id.recyclerSubCategory), 1);
        detail = nextStarted(fragment.requireActivity());
        // Picking item 1 in the picker passes category 3 with subcategory 32 to the detail screen.
        assertEquals("3 32", detail.getStringExtra("catId") + " " + detail.getStringExtra("serProSubID"));
    }

    @Test
    public void detailShowsProvidersWithSliderRefreshesAndRequestsACallBackOnce() throws Exception {
        ServiceProviderDetailActivity activity = detail("1");
        // Category 1 has 2 providers, and with a slider the viewpager toolbar replaces the plain
        // one.
        assertEquals(2, activity.recyclerServiceProvider.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.relLayViewpagerToolbar.getVisibility());
        assertEquals(View.GONE, activity.relLayToolBar.getVisibility());
        // Calling the refresh listener directly fires a second detail request, so the server must
        // log 2 such calls in all.
        new DetailRefreshListener(activity).onRefresh();
        await(() -> server.received("getLocalServiceProviderDetails").size() == 2 && !activity.pullToRefresh.isRefreshing());

        activity.relLayCallBack.performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Call back requested: 2 service providers will call you", ShadowToast.getTextOfLatestToast());
        // The call-back request carries the user id stored in setUp.
        assertEquals("5", server.received("addServiceProviderCallBack").get(0).get("user_id"));
        // Clearing the toast makes the next await wait for the second reply instead of passing on
        // the first toast.
        ShadowToast.reset();
        activity.relLayCallBack.performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("You have already requested a call back for this service", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailWithoutProvidersShowsNoDataAndAFailureToasts() throws Exception {
        ServiceProviderDetailActivity empty = detail("4");
        // Category 4 has no providers, so no data is shown and there is nothing to request a call
        // back from.
        assertEquals(View.VISIBLE, empty.linLayNoData.getVisibility());
        assertEquals(View.GONE, empty.relLayCallBack.getVisibility());
        unreadableReplies();
        assertEquals("No data available", detail("1").ServiceProviderDetailActivitytvNodataAvailable.getText().toString());
        server.stop();
        // Only the failure toast matters here, so the returned activity is ignored.
        detail("1");
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchShowsCategoriesAndProvidersAndNoDataOtherwise() throws Exception {
        ServiceProviderSearchActivity activity = Robolectric.buildActivity(ServiceProviderSearchActivity.class).setup().get();
        // The progress bar being hidden marks that a search reply was handled.
        BooleanSupplier replied = () -> activity.ps_classified.getVisibility() == View.GONE;
        activity.edtClassifiedSearch.setText("zzz");
        await(replied);
        assertEquals(View.VISIBLE, activity.linLayNoData.getVisibility());

        activity.edtClassifiedSearch.setText("plumb");
        await(replied);
        assertEquals(1, activity.rvCategory.getAdapter().getItemCount());
        // "plumb" matches 1 category and 2 providers, both shown, with the no-data layout hidden.
        assertEquals(2, activity.rvSearchedList.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.linLayNoData.getVisibility());
        clickItem(activity.rvCategory, 0);
        assertEquals("1", nextStarted(activity).getStringExtra("catId"));

        server.stop();
        // With the server stopped, the search fails: the no-data layout shows and the provider
        // list is hidden.
        activity.edtClassifiedSearch.setText("plumbing");
        await(replied);
        assertEquals(View.VISIBLE, activity.linLayNoData.getVisibility());
        assertEquals(View.GONE, activity.rvSearchedList.getVisibility());
    }
}
