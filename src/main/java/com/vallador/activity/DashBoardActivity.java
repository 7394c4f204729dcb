/*
 * Runs the home screen. onViewReady binds the views, gives each header button a listener carrying
 * its index in CLICKS, shows the saved header texts, and starts the cached and the network
 * content. loadMenu and loadSlider fetch on an io thread and handle the reply on the main thread.
 * A good menu reply is stored under home_menu before it is shown, and then starts the tour. Most
 * behaviour sits in static methods that take the activity as a, next to the listener, callback and
 * runnable objects this class builds with that activity and an index.
 */
package com.vallador.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.vallador.R;
import com.vallador.adapter.HomeMenuAdapter;
import com.vallador.adapter.ImageSliderInfiniteAdapter;
import com.vallador.adapter.MemberHomeAdapter;
import com.vallador.adapter.VendorHomeAdapter;
import com.vallador.baseclass.BaseActivityClass;
import com.vallador.chat.ChatMainActivity;
import com.vallador.chat.ChatViewGroupActivity;
import com.vallador.chat.NewMessageListActivity;
import com.vallador.fireChat.ChatRecentMainActivity;
import com.vallador.fragment.AdvertismentDialogFragment;
import com.vallador.loopingviewpager.LoopingViewPager;
import com.vallador.loopingviewpager.indicator.CustomShapePagerIndicator;
import com.vallador.memberProfile.NewMemberDetailsActivity;
import com.vallador.networkResponce.CommonResponse;
import com.vallador.networkResponce.HomeMenuResponse;
import com.vallador.networkResponce.ServiceProviderDetailsResponse;
import com.vallador.networkResponce.SliderResponse;
import com.vallador.payment.PaymentFetchDataActivity;
import com.vallador.pinLocker.LockPinDialogFragment;
import com.vallador.placePicker.SelectPlaceActivity;
import com.vallador.registration.PrimaryUserRegistrationActivity;
import com.vallador.serviceProviderOld.ServiceProviderActivity;
import com.vallador.serviceProviderOld.ServiceProviderDetailActivity;
import com.vallador.serviceProviderOld.ServiceProviderSearchActivity;
import com.vallador.utils.FincasysDialog;
import com.vallador.utils.GzipUtils;
import com.vallador.utils.Tools;
import com.vallador.utils.VariableBag;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kotlin.jvm.functions.Function2;
import me.toptas.fancyshowcase.FancyShowCaseView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The app's home: slider, menu, members and vendors from the server (cached ones first), a notice,
 * a tour, and the ways to the app's other screens. A menu item opens the screen its app_id names.
 */
public class DashBoardActivity extends BaseActivityClass {

    /**
     * Map.of gives an unmodifiable map and rejects duplicate keys. An app_id not listed here makes
     * openMenu show menu_not_active instead of starting a screen.
     */
    static final Map<String, Class<?>> SCREENS = Map.of("service_provider", ServiceProviderActivity.class, "chat", ChatMainActivity.class,
            "fire_chat", ChatRecentMainActivity.class, "payment", PaymentFetchDataActivity.class, "registration", PrimaryUserRegistrationActivity.class,
            "tenant", AddTenantActivity.class, "place", SelectPlaceActivity.class);
    /**
     * Each view gets a DashBoardClickListener built with its position in this array, so the
     * position, not the id, is what the listener receives. Every id must exist in
     * activity_dash_board, or findViewById returns null and setOnClickListener throws.
     */
    private static final int[] CLICKS = {R.id.btnProfile, R.id.btnLocation, R.id.btnTour, R.id.btnExit, R.id.tvMembers, R.id.tvVendors, R.id.btnRefresh, R.id.btnSearch};

    public LoopingViewPager viewPager;
    public CustomShapePagerIndicator indicator;
    public View psBar, tvNoData, relLayViewpagerToolbar;
    public TextView tvSocietyName, tvUserName, tvAddress, tvNotice;
    public RecyclerView recyclerMenu, recyclerMoreMenu, recyclerMember, recyclerVendor;
    public FancyShowCaseView showcase;
    public SliderSubscriber sliderSubscriber;
    /**
     * The launchers are registered as field initializers, during construction, which
     * registerForActivityResult needs before the activity starts. The raw ActivityResultCallback
     * cast is what needs the unchecked suppression.
     */
    @SuppressWarnings("unchecked")
    public final ActivityResultLauncher<Intent> profileLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResultCallback) new DashBoardCallbacks(this, 4)),
            placeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResultCallback) new DashBoardCallbacks(this, 5)),
            menuLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResultCallback) new DashBoardCallbacks(this, 6));

    @Override
    public int getContentView() {
        return R.layout.activity_dash_board;
    }

    @Override
    public void onViewReady(android.os.Bundle savedInstanceState, Intent intent) {
        viewPager = findViewById(R.id.viewPager);
        indicator = findViewById(R.id.indicator);
        relLayViewpagerToolbar = findViewById(R.id.relLayViewpagerToolbar);
        psBar = findViewById(R.id.psBar);
        tvNoData = findViewById(R.id.tvNoData);
        tvSocietyName = findViewById(R.id.tvSocietyName);
        tvUserName = findViewById(R.id.tvUserName);
        tvAddress = findViewById(R.id.tvAddress);
        tvNotice = findViewById(R.id.tvNotice);
        recyclerMenu = list(R.id.recyclerMenu);
        recyclerMoreMenu = list(R.id.recyclerMoreMenu);
        recyclerMember = list(R.id.recyclerMember);
        recyclerVendor = list(R.id.recyclerVendor);
        for (int i = 0; i < CLICKS.length; i++) findViewById(CLICKS[i]).setOnClickListener(new DashBoardClickListener(this, i));
        showTexts();
        runOnUiThread(new DashBoardRunnable(this, 2));
        runOnUiThread(new DashBoardRunnable(this, 7));
    }

    private RecyclerView list(int id) {
        RecyclerView view = findViewById(id);
        view.setLayoutManager(new LinearLayoutManager(this));
        return view;
    }

    /**
     * The texts are read from preferences on every call, so they reflect the latest writes, such
     * as the address stored by saveAddress.
     */
    void showTexts() {
        runOnUiThread(new HeaderTextsRunnable(this, preferenceManager.getSocietyName(), preferenceManager.getKeyValueString("fullName"),
                preferenceManager.getKeyValueString("address"), 0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting on the pager delays the task until the pager has been laid out after the screen
        // returns.
        viewPager.post(new DashBoardRunnable(this, 3));
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never closes the screen directly; it goes through the exit
        // question instead.
        runOnUiThread(new DashBoardRunnable(this, 6));
    }

    /** Opens a file in an app that views it. */
    public void openFile(String path) {
        ChatViewGroupActivity.viewFile(this, Uri.parse(path));
    }

    String lang(String key) {
        return preferenceManager.getJSONKeyStringObject(key);
    }

    /**
     * The slider area is shown only when the slider list is non-empty; otherwise its visibility is
     * left as it was. The indicator count is read after the adapter is set, and the member and
     * vendor adapters are replaced whenever their lists are non-null, even when empty.
     */
    static void showHome(DashBoardActivity a, SliderResponse response, Function2<? super Integer, ? super Float, ?> progress) {
        if (response.slider != null && !response.slider.isEmpty()) {
            a.relLayViewpagerToolbar.setVisibility(View.VISIBLE);
            ImageSliderInfiniteAdapter adapter = new ImageSliderInfiniteAdapter(a, response.slider, true);
            a.viewPager.setAdapter(adapter);
            a.indicator.setHighlighterViewDelegate(new IndicatorDotDelegate(a, 0));
            a.indicator.setUnselectedViewDelegate(new IndicatorDotDelegate(a, 1));
            a.viewPager.setOnIndicatorProgress(progress);
            a.indicator.updateIndicatorCounts(a.viewPager.getIndicatorCount());
            a.viewPager.resumeAutoScroll();
            adapter.setUpInterface(new DashBoardCallbacks(a, 1));
        }
        if (response.member != null) a.recyclerMember.setAdapter(new MemberHomeAdapter(response.member, new DashBoardCallbacks(a, 1)));
        if (response.vendor != null) a.recyclerVendor.setAdapter(new VendorHomeAdapter(response.vendor, new DashBoardCallbacks(a, 1)));
    }

    static void showMenu(DashBoardActivity a, HomeMenuResponse response) {
        // A null appmenu counts as empty. Items with status "1" fill the main list and all others
        // the more list, so statuses 1, 0, 1 give two main items and one more. The no-data text
        // shows only when the whole list is empty.
        List<HomeMenuResponse.Appmenu> menu = response.appmenu == null ? List.of() : response.appmenu;
        a.recyclerMenu.setAdapter(new HomeMenuAdapter(menu.stream().filter(item -> "1".equals(item.status)).collect(Collectors.toList()), new DashBoardCallbacks(a, 2)));
        a.recyclerMoreMenu.setAdapter(new HomeMenuAdapter(menu.stream().filter(item -> !"1".equals(item.status)).collect(Collectors.toList()), new DashBoardCallbacks(a, 3)));
        new DashBoardFlagRunnable(a, menu.isEmpty(), 1).run();
    }

    /** The screen of a menu item, with the key=value pairs of its url as extras; Firebase chat once the member is listed there. */
    static void openMenu(DashBoardActivity a, String appid, String url) {
        Class<?> screen = SCREENS.get(appid);
        if (screen == null) {
            new DashBoardTextRunnable(0, a, a.lang("menu_not_active")).run();
            return;
        }
        Intent intent = new Intent(a, screen);
        // The url is split into &-separated pairs, each cut at its first '=': "id=5&name=A=B"
        // gives id "5" and name "A=B". Pairs without '=' are dropped, a null url gives no extras,
        // and all values are strings.
        for (String pair : url == null ? new String[0] : url.split("&")) {
            if (pair.contains("=")) intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        // The member's fullName is written under users/<registered user id>, and the completion
        // listener then opens the chat screen. Completion listeners run on failure as well as
        // success, and the screen is started without menuLauncher, so onMenuResult never sees its
        // result.
        if (screen == ChatRecentMainActivity.class) {
            ((Task) FirebaseDatabase.getInstance().getReference("users").child(a.preferenceManager.getRegisteredUserId())
                    .setValue(a.preferenceManager.getKeyValueString("fullName"))).addOnCompleteListener((OnCompleteListener) new NameSavedListener(a, intent, 0))
                    .addOnFailureListener(new IgnoreFailureListener());
        } else {
            a.menuLauncher.launch(intent);
        }
    }

    /** The tour's step: 0 the menu, 1 the members, 2 the vendors. */
    static void showShowcase(DashBoardActivity a, int step) {
        // Any step other than 0 or 1 focuses the vendor list.
        View focus = step == 0 ? a.recyclerMenu : step == 1 ? a.recyclerMember : a.recyclerVendor;
        FancyShowCaseView showcase = new FancyShowCaseView.Builder(a).focusOn(focus).customView(R.layout.layout_showcase, new DashBoardCallbacks(a, step)).build();
        // Posting on the focused view shows the showcase only after that view is laid out.
        focus.post(new ShowcaseRunnable(a, focus, step, showcase, 0));
    }

    static void bindShowcase(DashBoardActivity a, View view, int step) {
        ((TextView) view.findViewById(R.id.tvShowcase)).setText(a.lang("tour_" + step));
        TextView next = view.findViewById(R.id.btnShowcaseNext);
        next.setText(a.lang("ok"));
        // The next button carries step + 1, so the button on step 2 passes 3, which makes
        // onTourNextClick end the tour.
        next.setOnClickListener(new TourNextListener(step + 1, a, a.lang("tour_done")));
    }

    // Tasks (DashBoardRunnable): the menu, the slider and lists, the cached ones, auto-scroll, the
    // tour on first start, the offline snackbar, the exit question, reload.
    public static void loadMenu(DashBoardActivity a) {
        // The progress bar is hidden by the loading flag on a reply, or by showOffline on an
        // error.
        a.psBar.setVisibility(View.VISIBLE);
        a.getCallSociety().getDashboard("getHomeMenu", a.preferenceManager.getSocietyId(), a.preferenceManager.getRegisteredUserId(), a.preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(body -> {
                    new DashBoardFlagRunnable(a, false, 0).run();
                    HomeMenuResponse response = read(body, HomeMenuResponse.class);
                    // A reply that does not decode comes back from read with status 201, so it
                    // shows a refusal dialog. A reply that is not 200 is never cached, so
                    // home_menu keeps the last good menu.
                    if (!"200".equals(response.getStatus())) {
                        new DashBoardTextRunnable(0, a, response.getMessage()).run();
                        return;
                    }
                    a.preferenceManager.setObject("home_menu", response);
                    showMenu(a, response);
                    // The tour starts only after a good menu reply, posted on the menu list so it
                    // runs after that list is laid out.
                    a.recyclerMenu.post(new DashBoardRunnable(a, 4));
                }, error -> a.runOnUiThread(new DashBoardRunnable(a, 5)));
    }

    /** The reply, or a refusal when it doesn't decode. */
    static <T extends CommonResponse> T read(String body, Class<T> type) {
        try {
            // The body is decrypted by GzipUtils before Gson reads it. Any IOException or
            // RuntimeException, malformed JSON included, yields an object whose status is 201 and
            // whose other fields are unset.
            return new Gson().fromJson(GzipUtils.decrypt(body), type);
        } catch (IOException | RuntimeException e) {
            return new Gson().fromJson("{\"status\":\"201\"}", type);
        }
    }

    public static void loadSlider(DashBoardActivity a) {
        a.sliderSubscriber = new SliderSubscriber(a);
        a.getCallSociety().getDashboard("getSlider", a.preferenceManager.getSocietyId(), a.preferenceManager.getRegisteredUserId(), a.preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(a.sliderSubscriber);
    }

    public static void showCached(DashBoardActivity a) {
        // On first start either cached object can be missing, and each one is shown only if
        // present.
        HomeMenuResponse menu = a.preferenceManager.getObject("home_menu", HomeMenuResponse.class);
        SliderResponse home = a.preferenceManager.getObject("home_slider", SliderResponse.class);
        if (menu != null) showMenu(a, menu);
        if (home != null) showHome(a, home, new IndicatorProgress(a, 0));
    }

    public static void resumeSlider(DashBoardActivity a) {
        a.viewPager.resumeAutoScroll();
    }

    public static void startTour(DashBoardActivity a) {
        String step = a.preferenceManager.getKeyValueString("dashboard_tour");
        // dashboard_tour holds "done" or the last step shown. An empty value starts at step 0 and
        // "1" resumes at the member step; any other text that is not a number throws
        // NumberFormatException.
        if (!"done".equals(step)) showShowcase(a, step.isEmpty() ? 0 : Integer.parseInt(step));
    }

    public static void showOffline(DashBoardActivity a) {
        a.psBar.setVisibility(View.GONE);
        // The snackbar stays until it is acted on. Its retry goes through ActionClickListener 0 to
        // onSnackbarClick, which dismisses it and reloads.
        Snackbar snackbar = Snackbar.make(a.findViewById(android.R.id.content), a.lang("no_internet_connection"), Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(a.lang("retry"), new ActionClickListener(0, a, snackbar)).show();
    }

    public static void askExit(DashBoardActivity a) {
        Dialog dialog = question(a, "exit_app_question");
        // Button listener 0 goes with yes and 1 with no.
        dialog.findViewById(R.id.dialogConfirmYes).setOnClickListener(new DialogButtonListener(dialog, 0));
        dialog.findViewById(R.id.dialogConfirmNo).setOnClickListener(new DialogButtonListener(dialog, 1));
        dialog.show();
    }

    /** A yes/no dialog (dialog_confirm) asking the language text of key; the caller sets its buttons. */
    static Dialog question(BaseActivityClass a, String key) {
        Dialog dialog = new Dialog(a);
        // The owner is recorded so that onExitYes can finish the activity through
        // dialog.getOwnerActivity().
        dialog.setOwnerActivity(a);
        dialog.setContentView(R.layout.dialog_confirm);
        ((TextView) dialog.findViewById(R.id.dialogConfirmText)).setText(a.preferenceManager.getJSONKeyStringObject(key));
        ((TextView) dialog.findViewById(R.id.dialogConfirmYes)).setText(a.preferenceManager.getJSONKeyStringObject("yes"));
        ((TextView) dialog.findViewById(R.id.dialogConfirmNo)).setText(a.preferenceManager.getJSONKeyStringObject("no"));
        return dialog;
    }

    public static void reload(DashBoardActivity a) {
        // Both requests run independently, so the menu and slider replies can arrive in either
        // order.
        loadMenu(a);
        loadSlider(a);
    }

    // A server's refusal, shown with a retry (DashBoardTextRunnable 0); the place picked, kept and
    // shown (DashBoardTextRunnable 1).
    public static void showRefusal(DashBoardActivity a, String label) {
        FincasysDialog dialog = new FincasysDialog(a, VariableBag.ERROR);
        dialog.setTitleText(a.lang("error"));
        dialog.setContentText(label);
        dialog.setConfirmText(a.lang("retry"));
        // Confirming goes through DashBoardCallbacks 8 to onRetryConfirm, which dismisses the
        // dialog and reloads.
        dialog.setConfirmClickListener(new DashBoardCallbacks(a, 8));
        dialog.show();
    }

    public static void saveAddress(DashBoardActivity a, String label) {
        // The address is saved first so that showTexts reads the new value.
        a.preferenceManager.writeKey("address", label);
        a.showTexts();
    }

    // Loading (DashBoardFlagRunnable 0) and no menu (DashBoardFlagRunnable 1).
    public static void showLoading(DashBoardActivity a, boolean flag) {
        a.psBar.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    public static void showNoData(DashBoardActivity a, boolean flag) {
        a.tvNoData.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    public static void setHeaderTexts(DashBoardActivity a, String society, String name, String address) {
        a.tvSocietyName.setText(society);
        a.tvUserName.setText(name);
        a.tvAddress.setText(address);
    }

    // Dots of the slider's indicator (IndicatorDotDelegate) and its progress (IndicatorProgress 0).
    public static View selectedDot(DashBoardActivity a, FrameLayout layout) {
        // Layout params take pixels, so each dot is 15 by 15 pixels, not dp.
        return dot(a, new FrameLayout.LayoutParams(15, 15), R.drawable.circle_selected);
    }

    public static View unselectedDot(DashBoardActivity a, LinearLayout layout) {
        return dot(a, new LinearLayout.LayoutParams(15, 15), R.drawable.circle_unselected);
    }

    private static View dot(DashBoardActivity a, android.view.ViewGroup.LayoutParams params, int background) {
        View view = new View(a);
        view.setLayoutParams(params);
        view.setBackgroundResource(background);
        return view;
    }

    public static Object onIndicatorPageScrolled(DashBoardActivity a, int position, float offset) {
        a.indicator.onPageScrolled(position, offset);
        // The callback has a function type and must return a value, so this returns null.
        return null;
    }

    // Slider, member and vendor clicks (DashBoardCallbacks).
    public static void onSliderClick(DashBoardActivity a, int pos, SliderResponse.Slider slider) {
        new AdvertismentDialogFragment(slider).show(a.getSupportFragmentManager(), "");
    }

    public static void onMemberClick(DashBoardActivity a, SliderResponse.Member member) {
        // The extras use the keys recidentId and recidentName exactly as spelled, which the member
        // screen must read.
        a.startActivity(new Intent(a, NewMemberDetailsActivity.class).putExtra("recidentId", member.userId).putExtra("recidentName", member.userFullName));
    }

    public static void onVendorClick(DashBoardActivity a, ServiceProviderDetailsResponse.LocalServiceProvider vendor) {
        // serProSubID is always "0" when opening from the home list.
        a.startActivity(new Intent(a, ServiceProviderDetailActivity.class).putExtra("catName", vendor.getServiceProviderName())
                .putExtra("catId", vendor.categoryId).putExtra("serProSubID", "0"));
    }

    // Menu clicks (DashBoardCallbacks): an active item, behind the pin when locked; an inactive one.
    public static void onActiveMenuClick(DashBoardActivity a, int i, String url, String menuname, String appid, String status, HomeMenuResponse.Appmenu appmenu) {
        // For a locked item, appid and url are joined with '&'. onPinLockResult splits at the
        // first '&', so "chat&room=3&x=1" gives appid chat and url room=3&x=1; the url may contain
        // '&' but the appid must not.
        if (appmenu.isLock) new LockPinDialogFragment(new PinAndAreaListener(a, appid + "&" + url)).show(a.getSupportFragmentManager(), "pin");
        else openMenu(a, appid, url);
    }

    public static void onInactiveMenuClick(DashBoardActivity a, int i, String url, String menuname, String appid, String status, HomeMenuResponse.Appmenu appmenu) {
        FincasysDialog dialog = new FincasysDialog(a, VariableBag.INFO);
        dialog.setTitleText(menuname);
        dialog.setContentText(a.lang("menu_not_active"));
        dialog.setConfirmText(a.lang("ok"));
        dialog.setConfirmClickListener(new DashBoardCallbacks(a, 7));
        dialog.show();
    }

    /** The pin dialog's answer (PinAndAreaListener) for "appid&url": open it, or say the pin was wrong. */
    public static void onPinLockResult(DashBoardActivity a, String menu, boolean op) {
        if (op) {
            // A right pin opens the item exactly as an unlocked click would.
            openMenu(a, menu.substring(0, menu.indexOf('&')), menu.substring(menu.indexOf('&') + 1));
            return;
        }
        FincasysDialog dialog = new FincasysDialog(a, VariableBag.ERROR);
        dialog.setContentText(a.lang("wrong_pin"));
        dialog.setConfirmText(a.lang("ok"));
        // Confirming the wrong-pin dialog only dismisses it; the pin is not asked again until the
        // item is clicked again.
        dialog.setConfirmClickListener(new PinAndAreaListener(a, dialog));
        dialog.show();
    }

    public static void onWrongPinConfirm(DashBoardActivity a, FincasysDialog shown, FincasysDialog dialog) {
        shown.dismiss();
    }

    // Dialogs' confirm (DashBoardCallbacks): an inactive item, a refusal's retry, the tour's end.
    public static void onInactiveMenuConfirm(DashBoardActivity a, FincasysDialog dialog) {
        dialog.dismiss();
    }

    public static void onRetryConfirm(DashBoardActivity a, FincasysDialog dialog) {
        dialog.dismiss();
        // A retry reloads both the menu and the slider.
        a.runOnUiThread(new DashBoardRunnable(a, 7));
    }

    public static void onTourDoneConfirm(DashBoardActivity a, FincasysDialog dialog) {
        dialog.dismiss();
        // Writing "done" stops startTour from showing the tour on later starts.
        a.preferenceManager.writeKey("dashboard_tour", "done");
    }

    // Activity results (DashBoardCallbacks): the profile, the place picked, a menu screen's message.
    public static void onProfileResult(DashBoardActivity a, ActivityResult result) {
        // Only RESULT_OK refreshes the header; a cancelled profile screen leaves it as it was.
        if (result.getResultCode() == RESULT_OK) a.showTexts();
    }

    public static void onPlaceResult(DashBoardActivity a, ActivityResult result) {
        // The picked address goes through DashBoardTextRunnable 1, which stores it and shows it in
        // the header.
        if (result.getResultCode() == RESULT_OK && result.getData() != null) a.runOnUiThread(new DashBoardTextRunnable(1, a, result.getData().getStringExtra("addressStr")));
    }

    public static void onMenuResult(DashBoardActivity a, ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null && result.getData().hasExtra("message")) {
            // A toast appears only when the result is OK and carries a message extra.
            Tools.toast(a, result.getData().getStringExtra("message"), VariableBag.SUCCESS);
        }
    }

    // The tour (ShowcaseRunnable 0, DashBoardCallbacks onViewInflated, TourNextListener its button).
    public static void runShowcase(DashBoardActivity a, View view, int number, FancyShowCaseView showcase) {
        a.showcase = showcase;
        // The step is saved before the showcase is shown, so leaving mid-tour resumes at that step
        // on the next start.
        a.preferenceManager.writeKey("dashboard_tour", String.valueOf(number));
        showcase.show();
    }

    public static void onMenuTourInflated(DashBoardActivity a, View view) {
        bindShowcase(a, view, 0);
    }

    public static void onMemberTourInflated(DashBoardActivity a, View view) {
        bindShowcase(a, view, 1);
    }

    public static void onVendorTourInflated(DashBoardActivity a, View view) {
        bindShowcase(a, view, 2);
    }

    public static void onTourNextClick(DashBoardActivity a, int index, String label, View view) {
        a.showcase.hide();
        // Steps 0 to 2 go to the next showcase. Index 3 shows the closing dialog, whose confirm
        // (callback 9) stores "done".
        if (index < 3) {
            showShowcase(a, index);
            return;
        }
        FincasysDialog dialog = new FincasysDialog(a, VariableBag.INFO);
        dialog.setContentText(label);
        dialog.setConfirmText(a.lang("ok"));
        dialog.setConfirmClickListener(new DashBoardCallbacks(a, 9));
        dialog.show();
    }

    public static void onSnackbarClick(DashBoardActivity a, Snackbar snackbar, View view) {
        snackbar.dismiss();
        a.runOnUiThread(new DashBoardRunnable(a, 7));
    }

    // Exit question (DialogButtonListener): yes leaves, no stays.
    public static void onExitYes(Dialog dialog, View view) {
        dialog.dismiss();
        dialog.getOwnerActivity().finish();
    }

    public static void onExitNo(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * The intent is started whatever the outcome of the name write.
     */
    public static void onNameSaved(DashBoardActivity a, Intent intent, Task<?> task) {
        a.startActivity(intent);
    }

    // Header clicks (DashBoardClickListener).
    public static void onProfileClick(DashBoardActivity a, View view) {
        a.profileLauncher.launch(new Intent(a, ProfileSetupScreenActivity.class));
    }

    public static void onLocationClick(DashBoardActivity a, View view) {
        a.placeLauncher.launch(new Intent(a, SelectPlaceActivity.class));
    }

    public static void onTourClick(DashBoardActivity a, View view) {
        // The tour always restarts at step 0, even after "done". runShowcase then overwrites
        // dashboard_tour, so the tour shows again on the next start unless it is finished.
        showShowcase(a, 0);
    }

    public static void onExitClick(DashBoardActivity a, View view) {
        askExit(a);
    }

    public static void onMembersClick(DashBoardActivity a, View view) {
        a.startActivity(new Intent(a, NewMessageListActivity.class));
    }

    public static void onVendorsClick(DashBoardActivity a, View view) {
        a.startActivity(new Intent(a, ServiceProviderActivity.class));
    }

    public static void onRefreshClick(DashBoardActivity a, View view) {
        a.runOnUiThread(new DashBoardRunnable(a, 7));
    }

    public static void onSearchClick(DashBoardActivity a, View view) {
        a.startActivity(new Intent(a, ServiceProviderSearchActivity.class));
    }
}
