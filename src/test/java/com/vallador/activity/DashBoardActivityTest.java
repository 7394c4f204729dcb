/*
 * Robolectric tests that drive DashBoardActivity, and ProfileSetupScreenActivity reached from it,
 * against a local ServerStandIn whose address goes into the app's "vallador" preferences before
 * any activity is built. Each test calls start(), which waits until the menu and vendor lists have
 * adapters. The tests then click rows, buttons and dialog buttons through small helpers and check
 * the started intents, dialogs, preferences and views. waitFor polls while draining the main
 * looper so server responses reach the UI; the click helpers drain it once after acting.
 */
package com.vallador.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.vallador.R;
import com.vallador.chat.ChatMainActivity;
import com.vallador.fireChat.ChatRecentMainActivity;
import com.vallador.networkResponce.SliderResponse;
import com.vallador.stub.ServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class DashBoardActivityTest {

    private ServerStandIn server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The base URL below is built from server.port() rather than from the 0 passed here, so
        // the port the server really listens on is read back after start.
        server = ServerStandIn.start(0, app.getString(R.string.api_key), Files.createTempDirectory("server"));
        // apply() writes to disk in the background but updates the in-memory preferences at once,
        // so base_url and user_id are visible when the activity is built next.
        app.getSharedPreferences("vallador", Context.MODE_PRIVATE).edit().putString("base_url", "http://127.0.0.1:" + server.port() + "/")
                .putString("user_id", "12").apply();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Checks the condition up to 600 times, sleeping 25 ms and draining the main looper
        // between tries, which gives about 600 × 25 = 15000 ms for responses to be posted and
        // handled.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The check after the loop turns a timeout into an assertion failure instead of letting
        // the test go on.
        assertTrue(done.getAsBoolean());
    }

    private static DashBoardActivity start() throws InterruptedException {
        DashBoardActivity a = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        // Rows are clicked only after both lists have adapters; before that getChildAt would find
        // no rows to click.
        waitFor(() -> a.recyclerMenu.getAdapter() != null && a.recyclerVendor.getAdapter() != null);
        return a;
    }

    private static void click(RecyclerView list, int position) {
        // Forcing a measure and a layout into a 1080 × 1920 box makes sure the rows exist as child
        // views before getChildAt picks one by its child index.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Presses the positive button of the most recent dialog, so the dialog must already be showing
     * and no later dialog may have opened.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * The latest dialog must hold its input in a view with the id android.R.id.edit; the typed PIN
     * is submitted by confirm().
     */
    private static void pin(String pin) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(android.R.id.edit)).setText(pin);
        confirm();
    }

    @Test
    public void homeTourListsAndMenu() throws Exception {
        DashBoardActivity a = start();
        // The tour has three steps; step n shows the language string tour_n in tvShowcase, and
        // Next moves on to the following step.
        for (int step = 0; step < 3; step++) {
            waitFor(() -> a.findViewById(R.id.tvShowcase) != null);
            assertEquals(a.lang("tour_" + step), ((TextView) a.findViewById(R.id.tvShowcase)).getText().toString());
            a.findViewById(R.id.btnShowcaseNext).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A dialog after the third step ends the tour; confirming it stores done under
        // dashboard_tour.
        confirm();
        assertEquals("done", a.preferenceManager.getKeyValueString("dashboard_tour"));
        assertEquals(2, a.viewPager.getIndicatorCount());
        assertEquals("AGM minutes", a.tvNotice.getText().toString());
        click(a.recyclerMenu, 1);
        // getNextStartedActivity removes the intent it returns, so each assertion sees only the
        // activity started by the click just before it.
        assertEquals(ChatMainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a.recyclerMember, 0);
        assertEquals("11", shadowOf(a).getNextStartedActivity().getStringExtra("recidentId"));
        click(a.recyclerVendor, 2);
        assertEquals("2", shadowOf(a).getNextStartedActivity().getStringExtra("catId"));
        click(a.recyclerMenu, 2);
        assertEquals(ChatRecentMainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a.recyclerMoreMenu, 0);
        assertEquals(a.lang("menu_not_active"), dialogText());
        a.tvNotice.performClick();
        // Tapping the notice opens its PDF by starting an activity whose data is the file's URL.
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().endsWith("/uploads/agm_minutes.pdf"));
        // Binding a slider whose image path ends in .PNG to the activity's sliderSubscriber
        // changes what the next notice tap does: it shows the fragment tagged dialogPop instead of
        // starting an activity.
        new NoticeBinder(a.sliderSubscriber, new Gson().fromJson("{\"slider_image\":\"/x/plan.PNG\"}", SliderResponse.Slider.class));
        a.tvNotice.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("dialogPop"));
    }

    @Test
    public void pinPlaceSnackbarAndExit() throws Exception {
        DashBoardActivity a = start();
        click(a.recyclerMenu, 3);
        // PIN 2580 opens payment with an amount of 1500; PIN 1111 below starts nothing and shows
        // the wrong_pin message, which is then dismissed.
        pin("2580");
        assertEquals("1500", shadowOf(a).getNextStartedActivity().getStringExtra("paymentAmount"));
        click(a.recyclerMenu, 3);
        pin("1111");
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(a.lang("wrong_pin"), dialogText());
        confirm();

        a.findViewById(R.id.btnLocation).performClick();
        // The picker started by btnLocation is answered with an addressStr extra, and that text
        // ends up in tvAddress.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("addressStr", "Main Road"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Main Road", a.tvAddress.getText().toString());

        // With the server stopped the refresh request fails, and the failure is shown as a
        // snackbar with an action button.
        server.stop();
        a.findViewById(R.id.btnRefresh).performClick();
        waitFor(() -> a.findViewById(com.google.android.material.R.id.snackbar_action) != null);

        a.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirmYes).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void profileSetup() throws Exception {
        DashBoardActivity a = start();
        a.findViewById(R.id.btnProfile).performClick();
        // The profile screen is built from the exact intent the dashboard started, so its result
        // can later be delivered against that same intent.
        Intent open = shadowOf(a).getNextStartedActivity();
        ProfileSetupScreenActivity p = Robolectric.buildActivity(ProfileSetupScreenActivity.class, open).setup().get();
        p.etName.setText("Ravi K");
        p.tvArea.performClick();
        waitFor(() -> p.areaDialog != null);
        // The area dialog's list is the first child of its content view; choosing row 1 sets the
        // area text to B.
        click((RecyclerView) ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0), 1);
        assertEquals("B", p.tvArea.getText().toString());
        p.findViewById(R.id.btnSave).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirmYes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dashboard sees the saved profile only once the result is handed over by
        // receiveResult, and then shows the new name in tvUserName.
        shadowOf(a).receiveResult(open, Activity.RESULT_OK, shadowOf(p).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ravi K", a.tvUserName.getText().toString());
    }
}
