/*
 * Tests PaymentFetchDataActivity through PaymentTestSupport, which owns the local server and
 * provides fetch, start, label, pay and waitFor. The tests cover the gateway buttons and their
 * charges, and the receipt-name and GST dialogs that save to the server. They also cover alerts
 * that close the screen and the per-case results of PaymentToneFunction. setUp creates a new
 * support object for each test, and tearDown stops its server.
 */
package com.vallador.payment;

import static com.vallador.payment.PaymentTestSupport.label;
import static com.vallador.payment.PaymentTestSupport.pay;
import static com.vallador.payment.PaymentTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.android.material.color.utilities.SchemeTonalSpot;
import com.vallador.R;
import com.vallador.payment.payUMoney.PayWithPayUMoneyActivity;

import net.one97.paytm.nativesdk.instruments.upicollect.models.UpiOptionsModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaymentFetchDataActivityTest {

    private PaymentTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new PaymentTestSupport();
    }

    @After
    public void tearDown() {
        support.server.stop();
    }

    /**
     * Idling after the click lets the dialogs, fragments and toasts it posted appear before the
     * assertions.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * fetch's second and third arguments are the amount and the wallet balance, as the info text
     * shows. The PhonePe figures fit a 2% charge on what is left to pay: 1500 gives 1530.00.
     * Ticking the wallet takes 200 off, so 1300 gives 1326.00. A cancelled PayUMoney result only
     * toasts and leaves the screen open.
     */
    @Test
    public void gatewaysShowWhatTheyCostAndOpenTheirPayScreens() throws Exception {
        PaymentFetchDataActivity activity = support.fetch("0", "1500", "200");
        assertEquals("Pay ₹1530.00 with PhonePe", label(activity, 0));
        assertEquals("Pay ₹1537.50 with PayUMoney", label(activity, 1));
        click(activity.cbWallet);
        assertEquals("Pay ₹1326.00 with PhonePe", label(activity, 0));

        // pay taps gateway 1 and returns the started intent. Its PaymentPayload carries the charge
        // as a string.
        Intent payU = pay(activity, 1);
        assertEquals(PayWithPayUMoneyActivity.class.getName(), payU.getComponent().getClassName());
        assertEquals("32.50", ((PaymentPayload) payU.getSerializableExtra("paymentPayload")).getTransaction_charges());
        shadowOf(activity).receiveResult(payU, Activity.RESULT_CANCELED, null);
        assertEquals("Payment cancelled", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // The info text lists purpose, amount and wallet balance. Cancel removes the fragment
        // tagged paymentInfo.
        click(activity.findViewById(R.id.paymentFetchDataActivityTvInfo));
        TextView info = activity.paymentInfoFragment.requireView().findViewById(R.id.paymentInfoFragmentTvInfo);
        assertEquals("Payment for: Maintenance\n\nAmount: ₹1500.00\nWallet balance: ₹200.00", info.getText().toString());
        click(activity.paymentInfoFragment.requireView().findViewById(R.id.paymentInfoFragmentBtnCancel));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("paymentInfo"));
    }

    /**
     * Saving an empty name sets a field error and keeps the dialog open. A name is sent as
     * user_full_name; the dialog then closes and both tvName and a toast show it.
     */
    @Test
    public void nameAndGstDialogsAreSavedOnTheServer() throws Exception {
        PaymentFetchDataActivity activity = support.fetch("0", "1500", "0");
        click(activity.tvName);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.et_g_name);
        click(dialog.findViewById(R.id.dialogPaymentDetailsBtnSave));
        assertEquals("Please enter the name", name.getError().toString());
        name.setText("Ana Ruiz");
        click(dialog.findViewById(R.id.dialogPaymentDetailsBtnSave));
        waitFor(() -> !dialog.isShowing());
        assertEquals("Ana Ruiz", support.server.received("updateUserName").get(0).get("user_full_name"));
        assertEquals("Receipt name: Ana Ruiz", activity.tvName.getText().toString());
        assertEquals("Name saved", ShadowToast.getTextOfLatestToast());

        // The GST dialog opens with the saved name filled in. A 14-character number is refused.
        // The 15-character one typed in lower case is accepted, then sent and shown in upper case.
        click(activity.tvGst);
        Dialog gst = ShadowDialog.getLatestDialog();
        assertEquals("Ana Ruiz", ((EditText) gst.findViewById(R.id.et_g_name)).getText().toString());
        ((EditText) gst.findViewById(R.id.property_company)).setText("Ruiz Traders");
        EditText number = gst.findViewById(R.id.property_gst_no);
        number.setText("27ABCDE1234F1Z");
        click(gst.findViewById(R.id.dialogPaymentDetailsBtnSave));
        assertEquals("Please enter a valid GST number", number.getError().toString());
        number.setText("27abcde1234f1z5");
        click(gst.findViewById(R.id.dialogPaymentDetailsBtnSave));
        waitFor(() -> !gst.isShowing());
        assertEquals("27ABCDE1234F1Z5", support.server.received("updateGstDetails").get(0).get("gst_number"));
        assertEquals("Ruiz Traders, GSTIN 27ABCDE1234F1Z5", activity.tvGst.getText().toString());

        // With the server stopped, save shows a toast starting "Something went wrong", and the
        // dialog stays open until cancel.
        support.server.stop();
        click(activity.tvName);
        Dialog offline = ShadowDialog.getLatestDialog();
        click(offline.findViewById(R.id.dialogPaymentDetailsBtnSave));
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("Something went wrong"));
        assertTrue(offline.isShowing());
        click(offline.findViewById(R.id.dialogPaymentDetailsBtnCancel));
        assertFalse(offline.isShowing());
    }

    /** OK on a payment alert closes the screen: missing data, an unreachable server, or a callback's own alert. */
    @Test
    public void alertsCloseTheScreen() throws Exception {
        // An empty amount shows an alert at once, and its OK finishes the activity. With the
        // server stopped, the fetch fails into an alert whose OK both dismisses it and finishes
        // the screen.
        PaymentFetchDataActivity missing = support.fetch("0", "", "0");
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(missing.isFinishing());

        support.server.stop();
        PaymentFetchDataActivity offline = support.fetch("0", "1500", "0");
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        click(alert.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(alert.isShowing());
        assertTrue(offline.isFinishing());

        // An owner whose parent holds the activity is built by hand. PaymentAlertListener with
        // case 1 finishes that activity on the positive button. The dismissed alert from above
        // serves only as the DialogInterface argument.
        PaymentFetchDataActivity activity = PaymentTestSupport.start(PaymentFetchDataActivity.class, new Intent());
        PaymentFetchDataActivity$12$1 owner = new PaymentFetchDataActivity$12$1();
        owner.parent = new PaymentFetchDataActivity$12();
        owner.parent.activity = activity;
        new PaymentAlertListener(owner, 1).onClick(alert, DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void toneFunctionGivesUpiAppNamesTonesAndColours() {
        UpiOptionsModel upi = new UpiOptionsModel();
        upi.appName = "BHIM";
        SchemeTonalSpot scheme = new SchemeTonalSpot(Hct.fromInt(0xFF1565C0), false, 0.0);
        assertEquals("BHIM", new PaymentToneFunction(0).apply(upi));
        assertEquals(10.0, new PaymentToneFunction(18).apply(null));
        assertEquals(98.0, new PaymentToneFunction(13).apply(scheme));
        assertEquals(MaterialDynamicColors.secondaryFixedDarker, new PaymentToneFunction(22).apply(null));
        assertEquals(MaterialDynamicColors.surfaceDim, new PaymentToneFunction(-1).apply(scheme));
        assertNull(new PaymentToneFunction(2).apply(scheme));
    }
}
