/*
 * Takes a payment described by intent extras, lets the member choose a gateway and hands the
 * payment to that gateway's pay screen. onCreate fills paymentPayload from the extras, stops with
 * an alert when the amount is not positive, caps the wallet share at the amount and requests the
 * gateway list. showGateways draws one button per entry in gateways, and startPayment copies the
 * chosen gateway's keys and charges into the same shared paymentPayload before launching the pay
 * screen. The launcher registered in onCreate returns the pay screen's result to onPaymentResult.
 * The receipt name and GST details are written to preferences only after the server accepts a
 * change.
 */
package com.vallador.payment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.vallador.R;
import com.vallador.network.RestCall;
import com.vallador.network.RestClient;
import com.vallador.networkResponce.CommonResponse;
import com.vallador.networkResponce.PaymentGatewayResponse.PaymentsGateway;
import com.vallador.payment.payUMoney.PayWithPayUMoneyActivity;
import com.vallador.payment.phonePe.PayWithPhonePeActivity;
import com.vallador.utils.FincasysDialog;
import com.vallador.utils.GzipUtils;
import com.vallador.utils.PreferenceManager;
import com.vallador.utils.Tools;
import com.vallador.utils.VariableBag;

import java.util.List;
import java.util.Locale;

import rx.schedulers.Schedulers;

/**
 * The gateway choice of a payment, given as string extras named after PaymentPayload's fields
 * (paymentAmount and walletAmount in rupees). A payment that reaches its result closes it with RESULT_OK.
 */
public class PaymentFetchDataActivity extends AppCompatActivity {

    /**
     * Preference key for the GST number, used both when the labels and dialog are filled and when
     * a saved number is stored, so both sides read the same entry.
     */
    private static final String GST_NUMBER = "gst_number";

    public PreferenceManager preferenceManager;
    public RestCall call;
    public PaymentPayload paymentPayload;
    /**
     * Gateway entries that showGateways turns into buttons; it must hold a list before
     * showGateways runs, because the loop calls size() on it.
     */
    public List<PaymentsGateway> gateways;
    public TextView tvName;
    public TextView tvGst;
    public CheckBox cbWallet;
    public LinearLayout llGateways;
    /**
     * Replaced each time the info label is tapped, so dismissPaymentInfo closes the most recently
     * shown fragment.
     */
    public PaymentInfoFragment paymentInfoFragment;
    /**
     * Launcher for the pay screens; its callback is PaymentFetchCallback id 1, whose
     * onActivityResult reaches onPayScreenResult and then onPaymentResult.
     */
    private ActivityResultLauncher<Intent> waitPayment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_fetch_data);
        preferenceManager = new PreferenceManager(this);
        // The REST client gets the stored base URL, API key and user id, plus a password that
        // Tools derives from the society id, user id and stored mobile number.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        paymentPayload = PaymentPayload.fromExtras(getIntent().getExtras());
        // AndroidX requires registerForActivityResult to be called before the activity is started,
        // which is why it sits in onCreate rather than in startPayment.
        waitPayment = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PaymentFetchCallback(this, 1));
        tvName = findViewById(R.id.paymentFetchDataActivityTvName);
        tvGst = findViewById(R.id.paymentFetchDataActivityTvGst);
        cbWallet = findViewById(R.id.paymentFetchDataActivityCbWallet);
        llGateways = findViewById(R.id.paymentFetchDataActivityLlGateways);
        // The name label opens the dialog with only the name field, and the GST label opens it
        // with the company and GST fields as well.
        tvName.setOnClickListener(v -> showDetailsDialog(false));
        tvGst.setOnClickListener(v -> showDetailsDialog(true));
        findViewById(R.id.paymentFetchDataActivityTvInfo).setOnClickListener(v -> {
            // Id 6 is not among the ids listed in onCancel, so it takes the default branch, and
            // the fragment's cancel button dismisses this fragment through dismissPaymentInfo.
            paymentInfoFragment = new PaymentInfoFragment(paymentPayload, new PaymentFetchCallback(this, 6));
            paymentInfoFragment.show(getSupportFragmentManager(), "paymentInfo");
        });
        // Runs before the amount check, so the receipt labels are filled even when the alert below
        // ends setup.
        showReceiptDetails();
        double amount = number(paymentPayload.getPaymentAmount());
        // The negated comparison also rejects NaN, so an empty, missing or unreadable amount
        // triggers the alert the same way 0 or -5 does.
        if (!(amount > 0)) {
            FincasysDialog dialog = new FincasysDialog(this, VariableBag.ERROR);
            dialog.setTitleText("Payment Alert");
            dialog.setContentText("Payment data missing");
            dialog.setConfirmText("OK");
            dialog.setCancelable(false);
            // Id 0 makes onClick call dismissAndFinish, and with cancel disabled the only way out
            // of this alert is OK, which closes the screen; the return means gateways are never
            // requested.
            dialog.setConfirmClickListener(new PaymentFetchCallback(this, 0));
            dialog.show();
            return;
        }
        // Keeps the wallet share between 0 and the amount: with amount 300 a wallet of 500 gives
        // 300, and a wallet of -20 gives 0.
        double wallet = Math.min(Math.max(number(paymentPayload.getWalletAmount()), 0), amount);
        // Locale.US keeps a dot as the decimal separator whatever the device's language, so
        // 123.456 is sent as "123.46".
        paymentPayload.setWalletAmountUsed(String.format(Locale.US, "%.2f", wallet));
        ((TextView) findViewById(R.id.paymentFetchDataActivityTvFor)).setText(String.format(Locale.US, "%s\n₹%.2f\n%s",
                paymentPayload.getPaymentForName(), amount, paymentPayload.getPaymentDesc()));
        // The checkbox appears only when some wallet balance can actually be used.
        cbWallet.setVisibility(wallet > 0 ? View.VISIBLE : View.GONE);
        cbWallet.setText(String.format(Locale.US, "Use wallet balance (₹%.2f)", wallet));
        // Toggling stores the choice in the payload and redraws the buttons, so each price follows
        // the wallet choice; startPayment reads the same flag when it picks the charges.
        cbWallet.setOnCheckedChangeListener((button, checked) -> {
            paymentPayload.setUseWalletBalance(checked);
            showGateways();
        });
        // The server receives the capped wallet share set above, not the raw balance.
        call.getPaymentGateway("getPaymentGateway", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                        preferenceManager.getUnitId(), paymentPayload.getPaymentTypeFor(), paymentPayload.getPaymentAmount(),
                        paymentPayload.getWalletAmountUsed(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .subscribe(new GatewayListSubscriber(this));
    }

    /**
     * Returns NaN instead of throwing when the text is null or not a number, so callers can test
     * it with a comparison.
     */
    static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException | NullPointerException e) {
            return Double.NaN;
        }
    }

    /** The server's reply as type, or null when it can't be read. */
    static <T> T read(String body, Class<T> type) {
        try {
            // The body is decrypted by GzipUtils before Gson parses it; any failure at either step
            // yields null, so callers must check for null.
            return new Gson().fromJson(GzipUtils.decrypt(body), type);
        } catch (Exception e) {
            return null;
        }
    }

    /** One button a gateway, with what the payment costs through it. */
    void showGateways() {
        // Clearing first keeps the buttons from piling up when the wallet checkbox redraws the
        // list.
        llGateways.removeAllViews();
        for (int i = 0; i < gateways.size(); i++) {
            PaymentsGateway gateway = gateways.get(i);
            Button button = new Button(this);
            // The price is the gateway's own amount text, with or without the wallet, chosen by
            // the payload's flag.
            button.setText(String.format("Pay ₹%s with %s", paymentPayload.isUseWalletBalance() ? gateway.getTransactionAmountUsingWallet() : gateway.getTransactionAmount(), gateway.getPaymentGetwayName()));
            button.setOnClickListener(new GatewayClickListener(this, gateway, i));
            llGateways.addView(button);
        }
    }

    /** Hands the payment to the pay screen of the gateway: PhonePe's, else PayU's. */
    void startPayment(PaymentsGateway gateway) {
        // The order id is "ORD" followed by the current time in milliseconds, so a time of 1234
        // gives "ORD1234".
        paymentPayload.setOrderId("ORD" + System.currentTimeMillis());
        paymentPayload.setPayment_getway_master_id(gateway.getPaymentGetwayMasterId());
        paymentPayload.setMerchant_id(gateway.getMerchantId());
        paymentPayload.setMerchant_key(gateway.getMerchantKey());
        paymentPayload.setSalt_key(gateway.getSaltKey());
        paymentPayload.setUpi_id(gateway.getUpiId());
        // The charges follow the wallet choice made at the moment of the click.
        paymentPayload.setTransaction_charges(paymentPayload.isUseWalletBalance() ? gateway.getTransactionChargesUsingWallet() : gateway.getTransactionCharges());
        // The payload must be complete before this call, since it is put into the intent here. The
        // name is compared ignoring case, so "phonepe" opens the PhonePe screen; any other name,
        // including null, opens the PayU screen.
        waitPayment.launch(new Intent(this, "PhonePe".equalsIgnoreCase(gateway.getPaymentGetwayName()) ? PayWithPhonePeActivity.class : PayWithPayUMoneyActivity.class)
                .putExtra("paymentPayload", paymentPayload).putExtra("payCurrentGateway", gateway));
    }

    /** A pay screen came back: a payment that reached its result closes this screen too. */
    void onPaymentResult(ActivityResult result) {
        // Only RESULT_OK counts as done; a cancel or any other code leaves this screen open so
        // another gateway can be tried.
        if (result.getResultCode() == RESULT_OK) {
            setResult(RESULT_OK, result.getData());
            finish();
        } else {
            Tools.toast(this, "Payment cancelled", VariableBag.INFO);
        }
    }

    void showReceiptDetails() {
        String name = preferenceManager.getKeyValueString("fullName");
        String company = preferenceManager.getKeyValueString(VariableBag.Company_Name);
        // An empty stored name or company shows a prompt to add it instead of the details.
        tvName.setText(name.isEmpty() ? "Add the name for the receipt" : "Receipt name: " + name);
        tvGst.setText(company.isEmpty() ? "Add GST details" : company + ", GSTIN " + preferenceManager.getKeyValueString(GST_NUMBER));
    }

    /** The receipt's name, or with gst its name, company and GST number. */
    void showDetailsDialog(boolean gst) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_payment_details);
        EditText etName = dialog.findViewById(R.id.et_g_name);
        EditText etCompany = dialog.findViewById(R.id.property_company);
        EditText etGstNo = dialog.findViewById(R.id.property_gst_no);
        etName.setText(preferenceManager.getKeyValueString("fullName"));
        etCompany.setText(preferenceManager.getKeyValueString(VariableBag.Company_Name));
        etGstNo.setText(preferenceManager.getKeyValueString(GST_NUMBER));
        // One layout serves both modes: in name mode the company and GST fields are hidden, though
        // they are still filled from preferences.
        etCompany.setVisibility(gst ? View.VISIBLE : View.GONE);
        etGstNo.setVisibility(gst ? View.VISIBLE : View.GONE);
        dialog.findViewById(R.id.dialogPaymentDetailsBtnSave).setOnClickListener(gst
                ? new GstSaveListener(dialog, etName, etCompany, etGstNo, this)
                : new NameSaveListener(dialog, etName, this));
        dialog.findViewById(R.id.dialogPaymentDetailsBtnCancel).setOnClickListener(new DetailsCancelListener(this, dialog, gst ? 1 : 0));
        dialog.show();
    }

    private static String text(EditText editText) {
        // Trimmed, so input of only spaces counts as empty.
        return editText.getText().toString().trim();
    }

    void saveName(EditText etName, Dialog dialog) {
        // An empty name puts an error on the field and sends nothing to the server.
        if (text(etName).isEmpty()) {
            etName.setError("Please enter the name");
            return;
        }
        call.updateUserName("updateUserName", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), text(etName))
                .subscribeOn(Schedulers.io())
                .subscribe(new NameSaveSubscriber(dialog, etName, this));
    }

    void saveGst(EditText etName, EditText etCompany, EditText etGstNo, Dialog dialog) {
        // Locale.ROOT keeps the uppercasing independent of the device language, so letters such as
        // i map to I.
        String gstNo = text(etGstNo).toUpperCase(Locale.ROOT);
        if (text(etName).isEmpty()) {
            etName.setError("Please enter the name");
        } else if (text(etCompany).isEmpty()) {
            etCompany.setError("Please enter the company name");
        } else if (!gstNo.matches("\\d{2}[A-Z]{5}\\d{4}[A-Z][1-9A-Z]Z[0-9A-Z]")) {
            etGstNo.setError("Please enter a valid GST number");
        } else {
            call.updateGstDetails("updateGstDetails", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), text(etName), text(etCompany), gstNo)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new GstSaveSubscriber(dialog, etName, etCompany, etGstNo, this));
        }
    }

    /** The server's answer to a name or GST change; on success the receipt details are kept and shown. */
    void onDetailsSaved(String body, Dialog dialog, EditText etName, EditText etCompany, EditText etGstNo) {
        CommonResponse response = read(body, CommonResponse.class);
        // On an unreadable reply or a non-success status the dialog stays open so the member can
        // retry.
        if (response == null || !VariableBag.SUCCESS_CODE.equals(response.getStatus())) {
            Tools.toast(this, response == null ? "Something went wrong" : response.getMessage(), VariableBag.ERROR);
            return;
        }
        preferenceManager.writeKey("fullName", text(etName));
        // A null company field means a name-only save, so the stored company and GST number stay
        // as they were.
        if (etCompany != null) {
            preferenceManager.writeKey(VariableBag.Company_Name, text(etCompany));
            // Stored uppercased, matching the value that saveGst sent.
            preferenceManager.writeKey(GST_NUMBER, text(etGstNo).toUpperCase(Locale.ROOT));
        }
        dialog.dismiss();
        showReceiptDetails();
        Tools.toast(this, response.getMessage(), VariableBag.SUCCESS);
    }

    // The handlers that the listener classes call.
    static void onGatewayClick(PaymentFetchDataActivity a, PaymentsGateway g, View v) { a.startPayment(g); }

    static void onPayScreenResult(PaymentFetchDataActivity a, ActivityResult r) { a.onPaymentResult(r); }

    /**
     * Reads the field set when the info fragment was opened.
     */
    static void dismissPaymentInfo(PaymentFetchDataActivity a) { a.paymentInfoFragment.dismiss(); }

    static void dismissAndFinish(PaymentFetchDataActivity a, FincasysDialog dialog) {
        // Closes the dialog before finishing the activity that hosts it.
        dialog.dismiss();
        a.finish();
    }

    static void dismissDialog(PaymentFetchDataActivity a, Dialog dialog, View v) { dialog.dismiss(); }
    static void onSaveNameClick(PaymentFetchDataActivity a, EditText etName, Dialog dialog, View v) { a.saveName(etName, dialog); }

    static void onSaveGstClick(PaymentFetchDataActivity a, EditText etName, EditText etCompany, EditText etGstNo, Dialog dialog, View v) {
        a.saveGst(etName, etCompany, etGstNo, dialog);
    }
}
