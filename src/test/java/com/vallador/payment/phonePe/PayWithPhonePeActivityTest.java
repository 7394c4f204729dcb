/*
 * Drives the PhonePe pay screen from a gateway click to the result screen against ServerStandIn,
 * with https routed to a closed local port so that PhonePe's status check fails. openPhonePe waits
 * until the screen starts the PhonePe app or shows an alert. returnFromPhonePe feeds back
 * PhonePe's result and takes the result-screen Intent once the activity finishes. The tests then
 * read what the server received: first the initiate request, then the update that reports the
 * payment as failed. Each test builds a fresh PaymentTestSupport in setUp, and tearDown stops its
 * server and clears the proxy properties.
 */
package com.vallador.payment.phonePe;

import static com.vallador.payment.PaymentTestSupport.pay;
import static com.vallador.payment.PaymentTestSupport.start;
import static com.vallador.payment.PaymentTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.widget.TextView;

import com.vallador.R;
import com.vallador.payment.PaymentFetchDataActivity;
import com.vallador.payment.PaymentResultActivity;
import com.vallador.payment.PaymentTestSupport;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PayWithPhonePeActivityTest {

    private PaymentTestSupport support;

    @Before
    public void setUp() throws Exception {
        // A new server per test means received() lists only this test's calls, which is why the
        // tests can read index 0.
        support = new PaymentTestSupport();
        // PhonePe's status server can't be had: https goes to a closed port, as on a closed network.
        try (ServerSocket closed = new ServerSocket(0)) {
            // These are the standard Java system properties for the HTTPS proxy used by URL
            // connections.
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(closed.getLocalPort()));
        }
    }

    @After
    public void tearDown() {
        support.server.stop();
        // Clearing both properties keeps the dead proxy from reaching later tests in the same JVM.
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
    }

    /** Pays through the PhonePe button and waits for the PhonePe app's Intent. */
    private PayWithPhonePeActivity openPhonePe(Intent payScreen) throws InterruptedException {
        // Counting dialogs first means only an alert raised by this screen ends the wait.
        int dialogs = ShadowDialog.getShownDialogs().size();
        PayWithPhonePeActivity activity = start(PayWithPhonePeActivity.class, payScreen);
        // peekNextStartedActivity leaves the PhonePe Intent queued, so callers can still take it
        // with getNextStartedActivity.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null || ShadowDialog.getShownDialogs().size() > dialogs);
        return activity;
    }

    /** Returns from PhonePe (paid or backed out) and waits for the result screen; the status check fails, so the payment is reported failed. */
    private Intent returnFromPhonePe(PayWithPhonePeActivity activity, Intent phonePe, int resultCode) throws InterruptedException {
        // The PhonePe Intent is passed as the request, so the screen's onActivityResult sees the
        // result of the call it made.
        shadowOf(activity).receiveResult(phonePe, resultCode, new Intent());
        // Finishing marks the end of the status check and the update call; by then the result
        // screen has been started.
        waitFor(activity::isFinishing);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void missingExtrasToastAndFinish() {
        // An empty Intent lacks every payment extra the screen needs.
        PayWithPhonePeActivity activity = start(PayWithPhonePeActivity.class, new Intent());
        assertEquals("Payment data missing", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void initiatedTransactionOpensPhonePeAndItsReturnLeadsToTheResult() throws Exception {
        PaymentFetchDataActivity fetch = support.fetch("0", "1500", "200");
        // Ticking the wallet box makes the 200 wallet balance count toward the payment, and the
        // initiate call reports it as wallet_amount_used "200.00".
        fetch.cbWallet.performClick();
        Intent payScreen = pay(fetch, 0);
        PayWithPhonePeActivity activity = openPhonePe(payScreen);
        Map<String, String> initiated = support.server.received("initiateTransaction").get(0);
        assertEquals("1326.0", initiated.get("transaction_amount"));
        assertEquals("200.00", initiated.get("wallet_amount_used"));

        Intent phonePe = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.phonepe.app", phonePe.getPackage());
        String data = phonePe.getStringExtra("data");
        // The data extra is the JSON pay request encoded as Base64 without line wraps.
        JSONObject request = new JSONObject(new String(Base64.decode(data, Base64.NO_WRAP), StandardCharsets.UTF_8));
        // The request amount is the transaction amount in hundredths: 1326.0 becomes 132600.
        assertEquals(132600, request.getLong("amount"));
        assertEquals(activity.orderId, request.getString("merchantTransactionId"));
        // The expected checksum is the SHA-256 hex of the data extra followed by the "/pg/v1/pay"
        // path and the salt key, then "###1".
        assertEquals(sha256(data + "/pg/v1/pay" + "stub-salt-key") + "###1", phonePe.getStringExtra("checksum"));

        // RESULT_OK from PhonePe still leads to a failed payment, because the status server is
        // unreachable; the update below records that.
        Intent result = returnFromPhonePe(activity, phonePe, Activity.RESULT_OK);
        Map<String, String> update = support.server.received("payUpdate").get(0);
        assertEquals("TXN1", update.get("transection_id"));
        assertEquals("Failed", update.get("payment_status"));
        assertEquals(PaymentResultActivity.class.getName(), result.getComponent().getClassName());
        // The result Intent is started by hand, since Robolectric only records which activities
        // were started.
        PaymentResultActivity screen = start(PaymentResultActivity.class, result);
        assertEquals("Payment failed", ((TextView) screen.findViewById(R.id.paymentResultTvTitle)).getText().toString());
        assertEquals("Payment Failed", ((TextView) screen.findViewById(R.id.paymentResultTvMessage)).getText().toString());
        // The detail lines hold the payment name from the fetch extras, the amount with a rupee
        // sign and two decimals, and the order id that the PhonePe request used.
        assertEquals("Maintenance\n₹1326.00\nOrder " + activity.orderId,
                ((TextView) screen.findViewById(R.id.paymentResultTvDetail)).getText().toString());

        // The pay screen also returns RESULT_OK to its caller. Passing its result Intent back to
        // the gateway screen under the pay-screen request makes that screen finish too.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        shadowOf(fetch).receiveResult(payScreen, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        assertTrue(fetch.isFinishing());
    }

    @Test
    public void failedStatusReportStillShowsTheResult() throws Exception {
        PayWithPhonePeActivity activity = openPhonePe(pay(support.fetch("0", "1500", "0"), 0));
        // Set after initiation has succeeded, so only the status update after PhonePe's return
        // fails.
        support.server.offline = true;
        Intent result = returnFromPhonePe(activity, shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK);
        // With the update refused, the result screen gets the generic "Something went wrong"
        // message instead of "Payment Failed".
        assertEquals("Something went wrong", result.getStringExtra("message"));
    }

    @Test
    public void refusedInitiationShowsTheAlert() throws Exception {
        PaymentFetchDataActivity fetch = support.fetch("0", "1500", "1500");
        // With the wallet box ticked, a wallet of 1500 against an amount of 1500 leads the server
        // to refuse initiation with the message checked below.
        fetch.cbWallet.performClick();
        PayWithPhonePeActivity activity = openPhonePe(pay(fetch, 0));
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("The order id and a positive amount are required", shadowOf(alert).getMessage().toString());
        // The positive button dismisses the alert, and the screen is finishing once the looper has
        // run.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /** Each payment type starts and reports its transaction through its own calls. */
    @Test
    public void paymentTypesUseTheirOwnInitiateAndUpdateCalls() throws Exception {
        // Each row holds a payment type code, its initiate call and its update call; e.g. type "6"
        // initiates with initiatePenaltyTransaction and reports through UpdatePayPenalty.
        String[][] types = {{"4", "initiateBuySellTransaction", "UpdateBuySellPlan"},
                {"6", "initiatePenaltyTransaction", "UpdatePayPenalty"}, {"7", "initiateRenewPackage", "payPacakgeUpdate"},
                {"8", "initiateRegistration", "payPacakgeregistrationUpdate"}};
        for (String[] type : types) {
            // The server is shared across rows, but each row uses different endpoints, so index 0
            // of each list is that row's own request.
            PayWithPhonePeActivity activity = openPhonePe(pay(support.fetch(type[0], "1500", "0"), 0));
            Map<String, String> initiated = support.server.received(type[1]).get(0);
            assertEquals(type[0], initiated.get("payment_type_for"));
            assertEquals("1530.0", initiated.get("transaction_amount"));
            // RESULT_CANCELED means backing out of PhonePe, and the update then sends status "2".
            Intent result = returnFromPhonePe(activity, shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED);
            assertEquals("2", support.server.received(type[2]).get(0).get("status"));
            // The type code is the assertion message, so a failure names the row that failed.
            assertEquals(type[0], "Payment Failed", result.getStringExtra("message"));
        }
    }

    /**
     * Returns the lowercase hex SHA-256 of the UTF-8 bytes, in the form the checksum extra is
     * compared against.
     */
    private static String sha256(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
            // %02x pads each byte to two digits and formats negative bytes as unsigned, e.g. byte
            // 10 gives "0a" and byte -1 gives "ff".
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
