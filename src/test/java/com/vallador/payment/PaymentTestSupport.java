/*
 * Builds the shared fixture for the payment screen tests: a ServerStandIn started in a temporary
 * directory, with the app's base URL and user id written to the "vallador" preferences so the
 * screens under test talk to it. fetch launches the gateway screen with payment extras and waits
 * until its gateways load or a new dialog appears. pay then clicks a gateway button and returns
 * the Intent of the pay screen, which start launches. waitFor drives the main looper while
 * polling, and every asynchronous step here is awaited through it.
 */
package com.vallador.payment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.vallador.R;
import com.vallador.stub.ServerStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/** The server stand-in, and the gateway screen started as the app starts it. */
public class PaymentTestSupport {

    /**
     * Robolectric's application for the current test: its string resources supply the API key and
     * its preferences hold the server address.
     */
    public final Application app = RuntimeEnvironment.getApplication();
    public final ServerStandIn server;

    public PaymentTestSupport() throws Exception {
        server = ServerStandIn.start(0, app.getString(R.string.api_key), Files.createTempDirectory("server"));
        // apply() writes to disk asynchronously but updates the in-memory preferences at once, so
        // screens built right after this read the new base_url and user_id.
        app.getSharedPreferences("vallador", Context.MODE_PRIVATE).edit()
                .putString("base_url", "http://127.0.0.1:" + server.port() + "/").putString("user_id", "5").apply();
    }

    /**
     * Polls done up to 600 times with a 25 ms sleep each, about 15 s in all, idling the main
     * looper after each sleep so callbacks posted by background work run. It returns quietly on
     * timeout, so callers must assert the outcome themselves.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // This last idle runs anything posted by the step that made done true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The gateway screen for a payment of type, amount and wallet balance, once its gateways or an alert show. */
    public PaymentFetchDataActivity fetch(String type, String amount, String wallet) throws InterruptedException {
        Intent intent = new Intent(app, PaymentFetchDataActivity.class).putExtra("paymentTypeFor", type)
                .putExtra("paymentFor", "12").putExtra("paymentForName", "Maintenance").putExtra("paymentAmount", amount)
                .putExtra("walletAmount", wallet);
        // Dialogs shown earlier in the test are counted here, so only a dialog raised by this
        // launch ends the wait.
        int dialogs = ShadowDialog.getShownDialogs().size();
        // setup() takes the activity through create, start, resume and visible, which starts its
        // gateway request.
        PaymentFetchDataActivity activity = Robolectric.buildActivity(PaymentFetchDataActivity.class, intent).setup().get();
        // Stops waiting once the gateways field is filled or a new alert shows, whichever comes
        // first; the caller checks which one happened.
        waitFor(() -> activity.gateways != null || ShadowDialog.getShownDialogs().size() > dialogs);
        return activity;
    }

    /** Clicks gateway button i and returns the Intent of the pay screen it starts. */
    public static Intent pay(PaymentFetchDataActivity activity, int i) {
        // The button's click handler may post work, so the looper is idled before reading what it
        // started.
        activity.llGateways.getChildAt(i).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the Intent from the shadow's queue, so a second call
        // would not return it again.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Builds and fully sets up an activity of the given class from the Intent, e.g. the pay-screen
     * Intent returned by pay.
     */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Children of llGateways are cast to Button, so index i must point at a button row.
     */
    public static String label(PaymentFetchDataActivity activity, int i) {
        return ((Button) activity.llGateways.getChildAt(i)).getText().toString();
    }
}
