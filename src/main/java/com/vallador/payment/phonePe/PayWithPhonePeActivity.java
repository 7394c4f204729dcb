/*
 * Collects a PhonePe payment for one of several kinds of charge, registering the attempt with the
 * app's backend before the payer sees PhonePe and reporting the outcome to it afterwards. onCreate
 * reads a PaymentPayload and the chosen gateway record from the intent, converts the amount to
 * hundredths and calls callInitiate, which picks an initiate helper by payment type. That helper's
 * callback stores the backend transaction id and calls startPayment, which signs a Base64 request
 * and launches PhonePe through waitForPhonePe. When PhonePe returns, a worker thread asks
 * PhonePe's status API about the order, maps the answer to "1", "2" or "3" and hands it to
 * transactionDetail, which calls the update endpoint for the same payment type and forwards the
 * server's reply to Tools.redirectToResult. The fields paymentPayload, payCurrentGateway, orderId,
 * strAmount and commonResponse are shared across these steps, so onCreate must set them before
 * anything else reads them.
 */
package com.vallador.payment.phonePe;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.vallador.R;
import com.vallador.databinding.ActivityPayWithPhonePeBinding;
import com.vallador.network.RestCall;
import com.vallador.network.RestClient;
import com.vallador.networkResponce.CommonResponse;
import com.vallador.networkResponce.LiveApiResponse;
import com.vallador.networkResponce.PaymentGatewayResponse;
import com.vallador.payment.InitiateBuySellTransaction;
import com.vallador.payment.InitiatePenaltyTransaction;
import com.vallador.payment.InitiateTransaction;
import com.vallador.payment.IntiateRegitration;
import com.vallador.payment.IntiateRenewPacakage;
import com.vallador.payment.PaymentPayload;
import com.vallador.utils.AppUtility;
import com.vallador.utils.DialogUtil;
import com.vallador.utils.EncDecHelper;
import com.vallador.utils.PreferenceManager;
import com.vallador.utils.Tools;
import com.vallador.utils.VariableBag;
import com.phonepe.intent.sdk.api.B2BPGRequestBuilder;
import com.phonepe.intent.sdk.api.PhonePe;
import com.phonepe.intent.sdk.api.PhonePeInitException;
import com.phonepe.intent.sdk.api.models.PhonePeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Hosts the whole PhonePe round trip. It must be started with "paymentPayload" and
 * "payCurrentGateway" Serializable extras, or it finishes at once with a "Payment data missing"
 * toast.
 */
public class PayWithPhonePeActivity extends AppCompatActivity {

    /**
     * Binding returned by DataBindingUtil.setContentView for the activity_pay_with_phone_pe
     * layout, assigned once in onCreate.
     */
    public ActivityPayWithPhonePeBinding b;
    /**
     * Read from the extras in onCreate and read again by every later step. onCreate writes the
     * rupee amount into it, and the initiate callbacks write the backend's transaction id into it
     * before startPayment runs.
     */
    PaymentPayload paymentPayload;
    /**
     * Copied from the payload's order id. It is the merchantTransactionId in the signed PhonePe
     * request and the last path segment of the status query, so both carry the same value and the
     * status lookup can find the payment.
     */
    public String orderId;
    /**
     * Gateway record that supplies both amount variants (with and without wallet use), both charge
     * variants, and the request/response domain given to PhonePe.init.
     */
    PaymentGatewayResponse.PaymentsGateway payCurrentGateway;
    /**
     * Amount in hundredths of the currency unit, because the PhonePe "amount" field takes a whole
     * number; a gateway amount of "250.50" becomes 25050. It is also passed to every
     * redirectToResult call.
     */
    public long strAmount;
    /**
     * Source of the stored society, block, floor, unit, user and contact values copied into the
     * backend requests.
     */
    public PreferenceManager preferenceManager;
    /**
     * Backend service built in onCreate from the stored base URL, API key, registered user id and
     * a password derived by Tools.getCurrentPassword. Its methods return observables, which this
     * class subscribes on the IO scheduler.
     */
    public RestCall call;
    /**
     * Starts null and is replaced only inside the successful onNext branches. Error paths hand the
     * current value to redirectToResult, and that value is still null unless an earlier reply set
     * it.
     */
    public CommonResponse commonResponse = null;
    /**
     * Helper whose redirectToResult ends each backend update with a message key, a status and the
     * order details.
     */
    public Tools tools;
    /**
     * Receives control when the PhonePe activity finishes. Its callback starts the status query
     * set up in onCreate.
     */
    public ActivityResultLauncher<Intent> waitForPhonePe;


    /**
     * Reads the payload, derives both amount forms, starts backend initiation and registers the
     * launcher for PhonePe's result.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = DataBindingUtil.setContentView(this, R.layout.activity_pay_with_phone_pe);
        // Null when the activity was started without extras; the outer else handles that case.
        Bundle bundle = getIntent().getExtras();
        preferenceManager = new PreferenceManager(PayWithPhonePeActivity.this);
        tools = new Tools(PayWithPhonePeActivity.this);
        // Built before the extras are checked, so the service already exists when callInitiate and
        // the result handlers use it.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        if (bundle != null) {
            // Android 13 (API 33) added the type-checked getSerializable(key, Class) overload, and
            // older releases fall back to the untyped call plus a cast. Both forms give null for
            // an absent key, which leads to the missing-data branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                paymentPayload = bundle.getSerializable("paymentPayload", PaymentPayload.class);
                payCurrentGateway = bundle.getSerializable("payCurrentGateway", PaymentGatewayResponse.PaymentsGateway.class);
            } else {
                paymentPayload = (PaymentPayload) bundle.getSerializable("paymentPayload");
                payCurrentGateway = (PaymentGatewayResponse.PaymentsGateway) bundle.getSerializable("payCurrentGateway");
            }
            // Both objects are required: the payload supplies ids and merchant values, and the
            // gateway supplies amounts and the PhonePe domain.
            if (paymentPayload != null && payCurrentGateway != null) {
                orderId = paymentPayload.getOrderId();
                // The wallet flag selects which gateway amount string is charged. The string is
                // parsed as a double, scaled by 100 and rounded to the nearest long instead of
                // truncated: "0.29" times 100 is 28.999999999999996 in double arithmetic, which
                // rounds to 29, where a cast would give 28. A non-numeric amount makes
                // Double.parseDouble throw NumberFormatException, and nothing here catches it.
                strAmount = Math.round(Double.parseDouble(paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionAmountUsingWallet() : payCurrentGateway.getTransactionAmount()) * 100);
                // The same selected amount is stored back on the payload in rupees through
                // Double's string form, so "250" becomes "250.0" and "250.50" becomes "250.5". The
                // initiate helpers and the penalty update read this value.
                paymentPayload.setPaymentTransactionsAmount(String.valueOf(paymentPayload.isUseWalletBalance() ? Double.parseDouble(payCurrentGateway.getTransactionAmountUsingWallet()) : Double.parseDouble(payCurrentGateway.getTransactionAmount())));
                // callInitiate is called before the launcher is registered further down. The
                // launcher is used only through startPayment, which only the initiate callbacks
                // call.
                callInitiate();
            } else {
                // finish() only schedules the end of the activity, so the toast that follows can
                // still use this context.
                finish();
                Tools.toast(PayWithPhonePeActivity.this, "Payment data missing", VariableBag.ERROR);
            }
        } else {
            finish();
            Tools.toast(PayWithPhonePeActivity.this, "Payment data missing", VariableBag.ERROR);
        }

        // Registered on every onCreate pass, including the missing-data paths that have already
        // called finish.
        waitForPhonePe = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                // PhonePe's status is checked on every return, a cancelled or empty result included.
                result -> {
                    // OkHttp's execute() blocks until the reply arrives, and Android forbids
                    // network I/O on the main thread, so the status query runs on a new plain
                    // thread.
                    Thread thread = new Thread(() -> {
                        OkHttpClient client = new OkHttpClient().newBuilder().build();
                        // The status URL is the merchant id and the order id appended to the
                        // status path. X-VERIFY is the lowercase hex SHA-256 of that same path
                        // (the part after the "/apis/hermes" prefix) followed by the merchant key,
                        // then "###" and the salt key.
                        Request request = new Request.Builder().url("https://api.phonepe.com/apis/hermes/pg/v1/status/" + paymentPayload.getMerchant_id() + "/" + orderId)
                                .addHeader("merchantId", paymentPayload.getMerchant_id())
                                .addHeader("merchantTransactionId", orderId)
                                .addHeader("Content-Type", "application/json")
                                .addHeader("X-VERIFY", sha256("/pg/v1/status/" + paymentPayload.getMerchant_id() + "/" + orderId + paymentPayload.getMerchant_key()) + "###" + paymentPayload.getSalt_key())
                                .addHeader("X-MERCHANT-ID", paymentPayload.getMerchant_id())
                                .build();
                        try {
                            // Synchronous call on this worker thread. A network failure surfaces
                            // as IOException and goes to the catch below.
                            Response response = client.newCall(request).execute();
                            if (response != null) {
                                // body().string() reads the whole reply. A body that is not JSON
                                // raises JSONException, which the catch maps to status "2".
                                JSONObject responseJSONObject = new JSONObject(response.body().string());
                                // Status handling moves to the main thread, so on this path
                                // transactionDetail starts from the UI thread.
                                runOnUiThread(() -> {
                                    String code = null;
                                    try {
                                        // getString throws when the reply has no "code" key. That
                                        // exception is rethrown unchecked on the UI thread instead
                                        // of being mapped to a status.
                                        code = responseJSONObject.getString("code");
                                    } catch (JSONException e) {
                                        throw new RuntimeException(e);
                                    }
                                    // Codes are compared ignoring case: PAYMENT_SUCCESS gives "1",
                                    // INTERNAL_SERVER_ERROR gives "3", and any other code gives
                                    // "2". Only "1" counts as success in transactionDetail.
                                    if (code != null && code.equalsIgnoreCase("PAYMENT_SUCCESS")) {
                                        transactionDetail(paymentPayload.getOrderId(), "1");
                                    } else if (code != null && code.equalsIgnoreCase("INTERNAL_SERVER_ERROR")) {
                                        transactionDetail(paymentPayload.getOrderId(), "3");
                                    } else {
                                        transactionDetail(paymentPayload.getOrderId(), "2");
                                    }
                                });
                            } else {
                                // Reported as failure "2". Unlike the branch above, this call runs
                                // on the worker thread.
                                transactionDetail(paymentPayload.getOrderId(), "2");
                            }
                        } catch (IOException | JSONException e) {
                            // I/O and JSON failures are reported as "2" from the worker thread, so
                            // the backend records a failure even when PhonePe's state could not be
                            // read.
                            transactionDetail(paymentPayload.getOrderId(), "2");
                            e.printStackTrace();
                        }
                    });
                    // Nothing joins this thread, so the activity-result callback returns at once.
                    thread.start();
                }
        );

    }

    /**
     * Chooses the backend initiate request by matching getPaymentTypeFor ignoring case, in this
     * order: package plan, package registration, buy-sell plan, buy-sell priority, penalty, then
     * any other type. Every branch passes "PhonePe" as the gateway name, all except registration
     * also pass orderId, and each names its own callback, which calls startPayment only when the
     * backend accepts.
     */
    private void callInitiate() {
        if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN)) {

            // Package renewal receives the payload, gateway name, activity, service and order id,
            // and replies to success_callInitiate_methode.
            new IntiateRenewPacakage(this::success_callInitiate_methode, paymentPayload, "PhonePe", PayWithPhonePeActivity.this, call, orderId).execute();

        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_REGISTARTION)) {
            // Both part lists start null and become empty lists inside the try blocks, so the
            // helper gets lists even when building parts fails partway through.
            List<MultipartBody.Part> completePartList = null;
            List<MultipartBody.Part> fileDocumentAgreePart = null;

            try {
                completePartList = new ArrayList<>();
                // A part already prepared in VariableBag.partsFilePick is sent alone. Otherwise
                // one part is built per stored path with indexed keys, so two paths give
                // joining_doc[0] and joining_doc[1].
                if (VariableBag.partsFilePick == null) {
                    for (int i = 0; i < paymentPayload.fileDocAgreePath.size(); i++) {
                        MultipartBody.Part part = prepareFilePart("joining_doc[" + i + "]", paymentPayload.fileDocAgreePath.get(i));
                        completePartList.add(part);
                    }
                } else {
                    completePartList.add(VariableBag.partsFilePick);
                }

            } catch (Exception e) {
                // A failure, such as a null path list, is only logged, and the list keeps whatever
                // parts were added before it.
                e.printStackTrace();
            }

            try {

                fileDocumentAgreePart = new ArrayList<>();
                // Same choice for the professional documents: VariableBag.partFilePick alone, or
                // professional_type_document[i] parts built from fileDocumentAgreePath.
                if (VariableBag.partFilePick == null) {
                    for (int i = 0; i < paymentPayload.fileDocumentAgreePath.size(); i++) {
                        MultipartBody.Part part = prepareFilePart("professional_type_document[" + i + "]", paymentPayload.fileDocumentAgreePath.get(i));
                        fileDocumentAgreePart.add(part);
                    }
                } else {
                    fileDocumentAgreePart.add(VariableBag.partFilePick);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // The registration branch passes the application context instead of the activity, and
            // sends both document lists along with the payload.
            new IntiateRegitration(call, PayWithPhonePeActivity.this.getApplicationContext(), paymentPayload, "PhonePe", completePartList, fileDocumentAgreePart, this::success_callInitiate_methode1).execute();


        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.BUY_SELL_PLAN)) {
            // The buy-sell plan uses payment-type code "4". The five empty strings and the literal
            // "Initiate" sit at fixed positions in this long argument list, so adding or removing
            // an argument shifts every later one. The wallet flag is sent as false with "0", and
            // the wallet amount used follows only when the payload opts into wallet use; otherwise
            // "0" is sent.
            new InitiateBuySellTransaction(paymentPayload,
                    call,
                    preferenceManager.getSocietyId(),
                    preferenceManager.getRegisteredUserId(),
                    preferenceManager.getUnitId(),
                    paymentPayload.getPaymentFor(),
                    paymentPayload.getPaymentForName(),
                    "4",
                    orderId,
                    paymentPayload.getPaymentDesc(),
                    preferenceManager.getKeyValueString("fullName"),
                    preferenceManager.getKeyValueString("mobile"),
                    preferenceManager.getKeyValueString("email"), "", "", "", "", "", "Initiate",
                    "", paymentPayload.getPaymentDiscount(),
                    paymentPayload.getPaymentTransactionsAmount(),
                    paymentPayload.getPaymentReceivedBillId(),
                    paymentPayload.getPacakgeId(),
                    paymentPayload.getPaymentBalanceSheetId(),
                    paymentPayload.getMonth(),
                    paymentPayload.getBookedDate(),
                    paymentPayload.getFacilityType(),
                    paymentPayload.getPerson(),
                    paymentPayload.getFacilityId(),
                    preferenceManager.getKeyValueString(VariableBag.Company_Name),
                    paymentPayload.getPenaltyId(),
                    paymentPayload.getPaymentBillId(),
                    paymentPayload.getPacakgeId(),
                    paymentPayload.getPaymentLateFee(),
                    paymentPayload.getEventDayId(),
                    paymentPayload.getEventId(),
                    paymentPayload.getBookingStartTimeDays(),
                    paymentPayload.getBookingEndTimeDays(),
                    paymentPayload.getCustomAmount(),
                    "PhonePe",
                    paymentPayload.getTransaction_charges(),
                    paymentPayload.getPaymentDiscountAmount(),
                    false,
                    "0",
                    paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0",
                    preferenceManager.getLanguageId(),
                    preferenceManager.getKeyValueString(VariableBag.USER_ROLE),
                    this::success_callInitiate_methode2).execute();
        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.BUY_SELL_PRIORITY)) {
            // Same argument list as the buy-sell plan branch except for type code "5" and the
            // callback, success_callInitiate_methode3, which also publishes the transaction id
            // globally.
            new InitiateBuySellTransaction(paymentPayload,
                    call,
                    preferenceManager.getSocietyId(),
                    preferenceManager.getRegisteredUserId(),
                    preferenceManager.getUnitId(),
                    paymentPayload.getPaymentFor(), paymentPayload.getPaymentForName(),
                    "5",
                    orderId,
                    paymentPayload.getPaymentDesc(),
                    preferenceManager.getKeyValueString("fullName"),
                    preferenceManager.getKeyValueString("mobile"),
                    preferenceManager.getKeyValueString("email"), "", "", "", "", "", "Initiate",
                    "", paymentPayload.getPaymentDiscount(),
                    paymentPayload.getPaymentTransactionsAmount(),
                    paymentPayload.getPaymentReceivedBillId(),
                    paymentPayload.getPacakgeId(),
                    paymentPayload.getPaymentBalanceSheetId(),
                    paymentPayload.getMonth(),
                    paymentPayload.getBookedDate(),
                    paymentPayload.getFacilityType(),
                    paymentPayload.getPerson(),
                    paymentPayload.getFacilityId(),
                    preferenceManager.getKeyValueString(VariableBag.Company_Name),
                    paymentPayload.getPenaltyId(),
                    paymentPayload.getPaymentBillId(),
                    paymentPayload.getPacakgeId(),
                    paymentPayload.getPaymentLateFee(),
                    paymentPayload.getEventDayId(),
                    paymentPayload.getEventId(),
                    paymentPayload.getBookingStartTimeDays(),
                    paymentPayload.getBookingEndTimeDays(),
                    paymentPayload.getCustomAmount(),
                    "PhonePe",
                    paymentPayload.getTransaction_charges(),
                    paymentPayload.getPaymentDiscountAmount(),
                    false,
                    "0",
                    paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0",
                    preferenceManager.getLanguageId(),
                    preferenceManager.getKeyValueString(VariableBag.USER_ROLE),
                    this::success_callInitiate_methode3).execute();
        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PENALTY)) {
            // Penalty initiation uses InitiatePenaltyTransaction with type code "6". Its callback,
            // success_callInitiate_methode4, also publishes the transaction id and sets
            // RESULT_CANCELED on rejection.
            new InitiatePenaltyTransaction(paymentPayload, call,
                    preferenceManager.getSocietyId(),
                    preferenceManager.getRegisteredUserId(),
                    preferenceManager.getUnitId(),
                    paymentPayload.getPaymentFor(), paymentPayload.getPaymentForName(),
                    "6",
                    orderId,
                    paymentPayload.getPaymentDesc(),
                    preferenceManager.getKeyValueString("fullName"),
                    preferenceManager.getKeyValueString("mobile"),
                    preferenceManager.getKeyValueString("email"), "", "", "", "", "", "Initiate",
                    "", paymentPayload.getPaymentDiscount(),
                    paymentPayload.getPaymentTransactionsAmount(),
                    paymentPayload.getPaymentReceivedBillId(),
                    paymentPayload.getPacakgeId(),
                    paymentPayload.getPaymentBalanceSheetId(),
                    paymentPayload.getMonth(),
                    paymentPayload.getBookedDate(),
                    paymentPayload.getFacilityType(),
                    paymentPayload.getPerson(),
                    paymentPayload.getFacilityId(),
                    preferenceManager.getKeyValueString(VariableBag.Company_Name),
                    paymentPayload.getPenaltyId(),
                    paymentPayload.getPaymentBillId(),
                    paymentPayload.getPacakgeId(),
                    paymentPayload.getPaymentLateFee(),
                    paymentPayload.getEventDayId(),
                    paymentPayload.getEventId(),
                    paymentPayload.getBookingStartTimeDays(),
                    paymentPayload.getBookingEndTimeDays(),
                    paymentPayload.getCustomAmount(),
                    "PhonePe",
                    paymentPayload.getTransaction_charges(),
                    paymentPayload.getPaymentDiscountAmount(),
                    false,
                    "0",
                    paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0",
                    preferenceManager.getLanguageId(),
                    preferenceManager.getKeyValueString(VariableBag.USER_ROLE),
                    this::success_callInitiate_methode4).execute();
        } else {
            // Fallback for every other payment type. The type string itself is sent instead of a
            // numeric code, and the received and paid maintenance ids take the slots that the
            // buy-sell and penalty branches fill with the package id.
            new InitiateTransaction(paymentPayload, call,
                    preferenceManager.getSocietyId(),
                    preferenceManager.getRegisteredUserId(),
                    preferenceManager.getUnitId(),
                    paymentPayload.getPaymentFor(), paymentPayload.getPaymentForName(),
                    paymentPayload.getPaymentTypeFor(),
                    orderId,
                    paymentPayload.getPaymentDesc(),
                    preferenceManager.getKeyValueString("fullName"),
                    preferenceManager.getKeyValueString("mobile"),
                    preferenceManager.getKeyValueString("email"), "", "", "", "", "", "Initiate",
                    "", paymentPayload.getPaymentDiscount(),
                    paymentPayload.getPaymentTransactionsAmount(),
                    paymentPayload.getPaymentReceivedBillId(),
                    paymentPayload.getPaymentReceivedMaintenanceId(),
                    paymentPayload.getPaymentBalanceSheetId(),
                    paymentPayload.getMonth(),
                    paymentPayload.getBookedDate(),
                    paymentPayload.getFacilityType(),
                    paymentPayload.getPerson(),
                    paymentPayload.getFacilityId(),
                    preferenceManager.getKeyValueString(VariableBag.Company_Name),
                    paymentPayload.getPenaltyId(),
                    paymentPayload.getPaymentBillId(),
                    paymentPayload.getPaymentMaintenanceId(),
                    paymentPayload.getPaymentLateFee(),
                    paymentPayload.getEventDayId(),
                    paymentPayload.getEventId(),
                    paymentPayload.getBookingStartTimeDays(),
                    paymentPayload.getBookingEndTimeDays(),
                    paymentPayload.getCustomAmount(),
                    "PhonePe",
                    paymentPayload.getTransaction_charges(),
                    paymentPayload.getPaymentDiscountAmount(),
                    false,
                    "0",
                    paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0",
                    preferenceManager.getLanguageId(),
                    preferenceManager.getKeyValueString(VariableBag.USER_ROLE),
                    this::success_callInitiate_methode5).execute();
        }
    }

    /**
     * Handles the result of the package-renewal initiation. Work is posted to the UI thread
     * because startPayment launches an activity and the failure path shows a dialog.
     */
    private void success_callInitiate_methode(CommonResponse response, boolean result) {
        runOnUiThread(() -> {
            // Only a non-null reply whose status equals VariableBag.SUCCESS_CODE, ignoring case,
            // moves on to payment.
            if (response != null && response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                // The backend's transaction id is stored before startPayment because every update
                // request in transactionDetail sends it back through getTransectionId.
                paymentPayload.setTransectionId(response.getTransection_id());
                startPayment();
            } else {
                // A non-cancelable dialog shows the server's message. Its only button closes the
                // activity, so continuing requires starting this screen again.
                new AlertDialog
                        .Builder(PayWithPhonePeActivity.this)
                        .setTitle("Payment Alert")
                        .setMessage(response.getMessage())
                        .setCancelable(false)
                        .setPositiveButton("ok", (dialog, which) -> {
                            dialog.dismiss();
                            finish();
                        })
                        .show();
            }
        });
    }

    /**
     * Handles the result of the registration initiation, with the same checks and outcomes as the
     * renewal callback.
     */
    private void success_callInitiate_methode1(CommonResponse response, boolean result) {
        runOnUiThread(() -> {
            if (response != null && response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                paymentPayload.setTransectionId(response.getTransection_id());
                startPayment();
            } else {
                new AlertDialog
                        .Builder(PayWithPhonePeActivity.this)
                        .setTitle("Payment Alert")
                        .setMessage(response.getMessage())
                        .setCancelable(false)
                        .setPositiveButton("ok", (dialog, which) -> {
                            dialog.dismiss();
                            finish();
                        })
                        .show();
            }
        });
    }

    /**
     * Handles the result of the buy-sell plan initiation. The reply's status decides between
     * startPayment and a closing alert.
     */
    private void success_callInitiate_methode2(CommonResponse response, boolean result) {
        runOnUiThread(() -> {
            if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                paymentPayload.setTransectionId(response.getTransection_id());
                startPayment();
            } else {
                new AlertDialog.Builder(PayWithPhonePeActivity.this)
                        .setTitle("Payment Alert")
                        .setMessage(response.getMessage())
                        .setCancelable(false)
                        .setPositiveButton("ok", (dialog, which) -> {
                            dialog.dismiss();
                            finish();
                        })
                        .show();
            }
        });
    }

    /**
     * Handles the result of the buy-sell priority initiation.
     */
    private void success_callInitiate_methode3(CommonResponse response, boolean result) {
        runOnUiThread(() -> {
            if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                paymentPayload.setTransectionId(response.getTransection_id());
                // The id is also written to the static VariableBag.TRANSECTION_ID, where classes
                // outside this activity can read it.
                VariableBag.TRANSECTION_ID = response.getTransection_id();
                startPayment();
            } else {
                new AlertDialog.Builder(PayWithPhonePeActivity.this)
                        .setTitle("Payment Alert")
                        .setMessage(response.getMessage())
                        .setCancelable(false)
                        .setPositiveButton("ok", (dialog, which) -> {
                            dialog.dismiss();
                            // On rejection the caller receives RESULT_CANCELED with an empty
                            // Intent. The renewal, registration, plan and fallback callbacks
                            // finish without setting a result, which leaves the activity's default
                            // RESULT_CANCELED.
                            setResult(RESULT_CANCELED, new Intent());
                            finish();
                        })
                        .show();
            }
        });
    }

    /**
     * Handles the result of the penalty initiation. Like the priority callback, it publishes the
     * id globally and returns RESULT_CANCELED on rejection.
     */
    private void success_callInitiate_methode4(CommonResponse response, boolean result) {
        runOnUiThread(() -> {
            if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                paymentPayload.setTransectionId(response.getTransection_id());
                VariableBag.TRANSECTION_ID = response.getTransection_id();
                startPayment();
            } else {
                new AlertDialog
                        .Builder(PayWithPhonePeActivity.this)
                        .setTitle("Payment Alert")
                        .setMessage(response.getMessage())
                        .setCancelable(false)
                        .setPositiveButton("ok", (dialog, which) -> {
                            dialog.dismiss();
                            setResult(RESULT_CANCELED, new Intent());
                            finish();
                        })
                        .show();
            }
        });
    }

    /**
     * Handles the result of the fallback initiation. On success it stores the id and opens PhonePe
     * without touching VariableBag.TRANSECTION_ID.
     */
    private void success_callInitiate_methode5(CommonResponse response, boolean result) {
        runOnUiThread(() -> {
            if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                paymentPayload.setTransectionId(response.getTransection_id());
                startPayment();
            } else {
                new AlertDialog.Builder(PayWithPhonePeActivity.this)
                        .setTitle("Payment Alert")
                        .setMessage(response.getMessage())
                        .setCancelable(false)
                        .setPositiveButton("ok", (dialog, which) -> {
                            dialog.dismiss();
                            finish();
                        })
                        .show();
            }
        });
    }

    /**
     * Builds and launches the PhonePe pay-page request. Only initiate callbacks call it, so the
     * backend transaction id is already on the payload.
     */
    private void startPayment() {
        // The SDK is initialised on every call with the release environment, the merchant id and
        // the gateway's request/response domain, before the implicit intent is requested below.
        PhonePe.init(PayWithPhonePeActivity.this, PhonePeEnvironment.RELEASE, paymentPayload.getMerchant_id(), payCurrentGateway.getRequestResponseDomain());
        // merchantTransactionId in this body must equal orderId, because the status query later
        // looks the payment up by that value.
        JSONObject infoJson = new JSONObject();
        try {
            infoJson.put("merchantTransactionId", orderId);
            infoJson.put("merchantId", paymentPayload.getMerchant_id());
            // The payer is identified to PhonePe by the registered user id.
            infoJson.put("merchantUserId", preferenceManager.getRegisteredUserId());
            // Amount in hundredths from strAmount, for example 25050 for 250.50.
            infoJson.put("amount", strAmount);
            // Taken from getCommonUserMobile, not from the "mobile" preference key sent in the
            // backend requests.
            infoJson.put("mobileNumber", preferenceManager.getCommonUserMobile());
            // This class does not read the callback; it learns the outcome from the status query
            // after PhonePe returns.
            infoJson.put("callbackUrl", VariableBag.CALLBACK_URL);

            JSONObject paymentInstrumentObject = new JSONObject();
            // Instrument type PAY_PAGE, nested as its own object under paymentInstrument.
            paymentInstrumentObject.put("type", "PAY_PAGE");
            infoJson.put("paymentInstrument", paymentInstrumentObject);

            // Encode the JSON payload to Base64
            String base64Body = Base64.encodeToString(infoJson.toString().getBytes(Charset.defaultCharset()), Base64.NO_WRAP);

            // Generate the checksum
            String checksum = sha256(base64Body + VariableBag.API_END_POINT + paymentPayload.getMerchant_key()) + "###" + paymentPayload.getSalt_key();

            // Build the payment request
            B2BPGRequestBuilder b2BPGRequestBuilder = new B2BPGRequestBuilder()
                    .setData(base64Body)
                    .setChecksum(checksum)
                    .setUrl(VariableBag.API_END_POINT);

            // Try to build the request and launch Intent for PhonePe app
            try {
                // Obtain the implicit intent for PhonePe
                Intent intent = PhonePe.getImplicitIntent(PayWithPhonePeActivity.this, b2BPGRequestBuilder.build(), "com.phonepe.app");

                // Starts PhonePe through the launcher registered in onCreate. Whatever PhonePe
                // returns, success, cancel or an empty result, lands in that launcher's callback.
                waitForPhonePe.launch(intent);
            } catch (PhonePeInitException e) {
                // SDK not initialised; the payment screen is not opened
            }
        } catch (JSONException e) {
            // A JSONException while building the body is only logged. Nothing is launched, and the
            // activity stays open with no message.
            e.printStackTrace();
        }
    }

    /**
     * Returns the lowercase hexadecimal SHA-256 of the input's UTF-8 bytes, or "" if the algorithm
     * is unavailable. Both X-VERIFY values are built with it.
     */
    private String sha256(String input) {
        byte[] messageDigestByteArray = input.getBytes(StandardCharsets.UTF_8);
        MessageDigest md = null;
        try {
            // Every Java platform must provide SHA-256, so the catch and the empty result below
            // are not expected to run in practice.
            md = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        if (md == null) return "";
        // The digest is 32 bytes, which the loop turns into 64 hex characters.
        byte[] digest = md.digest(messageDigestByteArray);
        StringBuilder hexString = new StringBuilder();
        for (byte b : digest) {
            // %02x on a byte prints its unsigned value as two lowercase digits with a leading
            // zero, so -1 gives "ff" and 10 gives "0a".
            hexString.append(String.format("%02x", b));
        }
        return hexString.toString();
    }

    /**
     * Reports the PhonePe outcome to the backend endpoint for the payment type and routes the
     * reply to redirectToResult. Callers pass the payload's order id as razorpayPaymentID and a
     * status of "1", "2" or "3". All six subscriptions observe on a new thread, so their onError
     * and onNext post UI work with runOnUiThread.
     */
    private void transactionDetail(String razorpayPaymentID, String status) {

        // Only "1" maps to "Success"; "2" and "3" both become "Failed". The text status therefore
        // cannot tell them apart, while the raw code still can.
        String resultStatus = status.equals("1") ? "Success" : "Failed";

        // Published in a static field before any request is sent, so it holds the outcome even
        // when the backend update later fails.
        VariableBag.PAYMENT_STATUS = resultStatus;

        // Package plan renewal sends the raw code twice, once right after the transaction id and
        // once in the slot after the five empty strings. The amount is the rupee string of the
        // gateway amount chosen by the wallet flag.
        if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN)) {
            call.payPacakgeUpdate("payPacakgeUpdate",
                    paymentPayload.getTransectionId(),
                    status,
                    paymentPayload.getPayment_getway_master_id(),
                    paymentPayload.getUpi_id(),
                    paymentPayload.getMerchant_id(),
                    paymentPayload.getMerchant_key(),
                    paymentPayload.getSalt_key(),
                    preferenceManager.getKeyValueString(VariableBag.MEMBERSHIP_JOINING_DATE),
                    preferenceManager.getSocietyId(),
                    preferenceManager.getRegisteredUserId(),
                    preferenceManager.getUnitId(),
                    paymentPayload.getPaymentFor(),
                    paymentPayload.getPaymentForName(),
                    paymentPayload.getPaymentTypeFor(), razorpayPaymentID,
                    paymentPayload.getPaymentDesc(),
                    preferenceManager.getKeyValueString("fullName"),
                    preferenceManager.getKeyValueString("mobile"),
                    preferenceManager.getKeyValueString("email"), "", "", "", "", "", status, "",
                    paymentPayload.getPaymentDiscount(),
                    paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionAmountUsingWallet() : payCurrentGateway.getTransactionAmount(),
                    paymentPayload.getPacakgeAmount(),
                    paymentPayload.getTransaction_charges(),
                    paymentPayload.getPacakgeId(),
                    paymentPayload.getPaymentBalanceSheetId(),
                    "PhonePe")

                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A transport or server error ends on the result screen with
                            // "Something_went_wrong", together with whatever commonResponse holds
                            // at that moment.
                            runOnUiThread(() -> {
                                e.printStackTrace();
                                tools.redirectToResult(razorpayPaymentID, commonResponse, "Something_went_wrong", paymentPayload, status, orderId, strAmount);
                            });
                        }

                        @Override
                        public void onNext(Object object) {
                            // Items from this service are cast to String, and that raw reply is
                            // handed to EncDecHelper.getUsableResponse.
                            String jsonString = (String) object;
                            runOnUiThread(() -> {
                                // Connectivity is checked after the reply has arrived. If the
                                // device is offline at this moment, the reply is discarded and the
                                // result screen gets "Something_went_wrong".
                                if (AppUtility.isNetworkAvailable(PayWithPhonePeActivity.this)) {
                                    // The progress shown here is dismissed after redirectToResult
                                    // in each branch below.
                                    DialogUtil.getInstance().showProgress(PayWithPhonePeActivity.this);
                                    LiveApiResponse loginApiResponse = EncDecHelper.getUsableResponse(jsonString);
                                    // A null result means the raw reply could not be turned into a
                                    // LiveApiResponse.
                                    if (loginApiResponse != null) {
                                        if (loginApiResponse.isStatus()) {
                                            if (loginApiResponse.getUploadPath() != null) {
                                                // Upload and PDF paths from the reply replace the
                                                // stored ones only when present.
                                                preferenceManager.writeDownloadPathKey(loginApiResponse.getUploadPath());
                                            }
                                            if (loginApiResponse.getPdfPath() != null) {
                                                preferenceManager.writePdfPathKey(loginApiResponse.getPdfPath());
                                            }
                                            if (loginApiResponse.getId() != null) {
                                                // The returned id is stored under
                                                // PreferenceManager.PACAKGE_ID, replacing the
                                                // previous package id.
                                                preferenceManager.writeKey(PreferenceManager.PACAKGE_ID, loginApiResponse.getId());
                                            }
                                            // When subscription data comes back, its module list
                                            // and module access are saved. This relies on
                                            // getData() being non-null whenever the subscription
                                            // object is present.
                                            commonResponse = loginApiResponse.getPacakgeSubcriptionUser();
                                            if (commonResponse != null) {
                                                preferenceManager.saveModulesWiseData(commonResponse.getData().getModules());
                                                preferenceManager.saveModulesAccess(commonResponse.getData().getModulesAccess());
                                            }
                                            // The result screen gets "Package_Renew" for code "1"
                                            // and "Payment_Failed" otherwise. This branch and the
                                            // registration branch give redirectToResult the raw
                                            // code, while the other branches give it "Success" or
                                            // "Failed".
                                            if (status.equals("1")) {
                                                tools.redirectToResult(razorpayPaymentID, commonResponse, "Package_Renew", paymentPayload, status, orderId, strAmount);
                                            } else {
                                                tools.redirectToResult(razorpayPaymentID, commonResponse, "Payment_Failed", paymentPayload, status, orderId, strAmount);
                                            }
                                            DialogUtil.getInstance().dismissProgress();
                                        } else {
                                            // A reply with a false status reaches the result
                                            // screen as "Is_Error_" followed by the server's
                                            // message.
                                            tools.redirectToResult(razorpayPaymentID, commonResponse, "Is_Error_" + loginApiResponse.getMessage(), paymentPayload, status, orderId, strAmount);
                                            DialogUtil.getInstance().dismissProgress();
                                        }
                                    } else {
                                        tools.redirectToResult(razorpayPaymentID, commonResponse, "Something_went_wrong", paymentPayload, status, orderId, strAmount);
                                        DialogUtil.getInstance().dismissProgress();
                                    }
                                } else {
                                    tools.redirectToResult(razorpayPaymentID, commonResponse, "Something_went_wrong", paymentPayload, status, orderId, strAmount);
                                    DialogUtil.getInstance().dismissProgress();
                                }
                            });
                        }
                    });
        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_REGISTARTION)) {
            // Package registration sends a multipart form. Every text field becomes a text/plain
            // RequestBody, and the joining documents are attached as file parts.
            List<MultipartBody.Part> completePartList = null;

            RequestBody paymentTypeSendSMS, blockId, floorId, societyId, unitId, firm_name, company_print_name, company_name,
                    last_name,
                    full_name,
                    mob,
                    email,
                    user_profile_pic,
                    is_login,
                    token,
                    device_type,
                    gendr,
                    ccd,
                    company_number,
                    language_id,
                    society_address,
                    paymentFor,
                    paymentForName,

                    transactionID,
                    transactionOrderID,
                    paymentDesc,

                    paymentDateTime,
                    paymentMethodUp,
                    paymentMethodCard,
                    paymentMethodNetBank,
                    paymentStatus,
                    paymentFailedError,
                    paymentDiscount,
                    transactionAmount,
                    pacakgeId,
                    paymentBalanceSheetId,
                    customAmount,
                    jonningDate,
                    advocate_code,
                    sanad_date,
                    transectionId,
                    net_banking_master_id,
                    payment_getway_master_id,
                    merchant_id, merchant_key, upi_id, refer_type, refer_type_id, refer_type_other, refer_user_id, pincode, old_member, old_membership_number, salt_key;

            // The first part names the server action, payPacakgeregistrationUpdate.
            paymentTypeSendSMS = RequestBody.create("payPacakgeregistrationUpdate", MediaType.get("text/plain"));

            // The names and values here are rotated: blockId holds the society id, floorId the
            // block id and societyId the floor id. They reach payPacakgeregistrationUpdate by
            // position, so the argument order there decides which form field gets which value.
            blockId = RequestBody.create(preferenceManager.getSocietyId(), MediaType.get("text/plain"));
            floorId = RequestBody.create(preferenceManager.getBlockId(), MediaType.get("text/plain"));
            societyId = RequestBody.create(preferenceManager.getFloorId(), MediaType.get("text/plain"));
            unitId = RequestBody.create(preferenceManager.getUnitId(), MediaType.get("text/plain"));

            // firm_name carries the stored first name, and company_print_name carries the middle
            // name.
            firm_name = RequestBody.create(preferenceManager.getKeyValueString("firstName"), MediaType.get("text/plain"));
            company_print_name = RequestBody.create(preferenceManager.getKeyValueString("middleName"), MediaType.get("text/plain"));
            company_name = RequestBody.create(preferenceManager.getKeyValueString("companyName"), MediaType.get("text/plain"));
            last_name = RequestBody.create(preferenceManager.getKeyValueString("lastName"), MediaType.get("text/plain"));
            full_name = RequestBody.create(preferenceManager.getKeyValueString("fullName"), MediaType.get("text/plain"));
            mob = RequestBody.create(preferenceManager.getKeyValueString("mobile"), MediaType.get("text/plain"));
            email = RequestBody.create(preferenceManager.getKeyValueString("email"), MediaType.get("text/plain"));
            user_profile_pic = RequestBody.create(preferenceManager.getKeyValueString("user_profile_pic"), MediaType.get("text/plain"));
            // Fixed values: is_login is "0" and device_type is "android".
            is_login = RequestBody.create("0", MediaType.get("text/plain"));
            token = RequestBody.create(preferenceManager.getKeyValueString("token"), MediaType.get("text/plain"));
            device_type = RequestBody.create("android", MediaType.get("text/plain"));
            gendr = RequestBody.create(preferenceManager.getKeyValueString("gendr"), MediaType.get("text/plain"));
            ccd = RequestBody.create(preferenceManager.getKeyValueString("CCD"), MediaType.get("text/plain"));
            company_number = RequestBody.create(preferenceManager.getKeyValueString("company_number"), MediaType.get("text/plain"));
            language_id = RequestBody.create(preferenceManager.getLanguageId(), MediaType.get("text/plain"));
            society_address = RequestBody.create(preferenceManager.getKeyValueString("society_address"), MediaType.get("text/plain"));

            paymentFor = RequestBody.create(paymentPayload.getPaymentFor(), MediaType.get("text/plain"));
            paymentForName = RequestBody.create(paymentPayload.getPaymentForName(), MediaType.get("text/plain"));

            // The transaction-id and order-id parts both carry the id passed in, which callers
            // fill with the order id.
            transactionID = RequestBody.create(razorpayPaymentID, MediaType.get("text/plain"));
            transactionOrderID = RequestBody.create(razorpayPaymentID, MediaType.get("text/plain"));
            paymentDesc = RequestBody.create(paymentPayload.getPaymentDesc(), MediaType.get("text/plain"));

            // Payment date, the three method fields and the failure error are sent as empty
            // strings.
            paymentDateTime = RequestBody.create("", MediaType.get("text/plain"));
            paymentMethodUp = RequestBody.create("", MediaType.get("text/plain"));
            paymentMethodCard = RequestBody.create("", MediaType.get("text/plain"));
            paymentMethodNetBank = RequestBody.create("", MediaType.get("text/plain"));
            // Carries the text result "Success" or "Failed"; the raw code goes in
            // net_banking_master_id below.
            paymentStatus = RequestBody.create(resultStatus, MediaType.get("text/plain"));
            paymentFailedError = RequestBody.create("", MediaType.get("text/plain"));
            paymentDiscount = RequestBody.create(paymentPayload.getPaymentDiscount(), MediaType.get("text/plain"));
            // The rupee amount string chosen by the wallet flag, not the hundredths value in
            // strAmount.
            transactionAmount = RequestBody.create(paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionAmountUsingWallet() : payCurrentGateway.getTransactionAmount(), MediaType.get("text/plain"));
            pacakgeId = RequestBody.create(paymentPayload.getPacakgeId(), MediaType.get("text/plain"));
            paymentBalanceSheetId = RequestBody.create(paymentPayload.getPaymentBalanceSheetId(), MediaType.get("text/plain"));
            // The customAmount part carries the gateway name "PhonePe".
            customAmount = RequestBody.create("PhonePe", MediaType.get("text/plain"));

            // The joining-document parts are rebuilt here from the payload or
            // VariableBag.partsFilePick, because callInitiate kept its lists local. Professional
            // documents are not sent with this update.
            try {
                completePartList = new ArrayList<>();
                if (VariableBag.partsFilePick == null) {
                    for (int i = 0; i < paymentPayload.fileDocAgreePath.size(); i++) {
                        MultipartBody.Part part = prepareFilePart("joining_doc[" + i + "]", paymentPayload.fileDocAgreePath.get(i));
                        completePartList.add(part);
                    }
                } else {
                    completePartList.add(VariableBag.partsFilePick);
                }

            } catch (Exception e) {
                // A failure is only logged, and the list keeps the parts built so far.
                e.printStackTrace();
            }
            jonningDate = RequestBody.create(paymentPayload.getJoiingDate(), MediaType.get("text/plain"));
            advocate_code = RequestBody.create(paymentPayload.getAdvocate_code(), MediaType.get("text/plain"));
            sanad_date = RequestBody.create(paymentPayload.getSanad_date(), MediaType.get("text/plain"));
            transectionId = RequestBody.create(paymentPayload.getTransectionId(), MediaType.get("text/plain"));
            // net_banking_master_id carries the raw status code "1", "2" or "3".
            net_banking_master_id = RequestBody.create(status, MediaType.get("text/plain"));
            payment_getway_master_id = RequestBody.create(paymentPayload.getPayment_getway_master_id(), MediaType.get("text/plain"));
            // The merchant id, key and salt key from the payload are sent to the backend as text
            // parts.
            merchant_id = RequestBody.create(paymentPayload.getMerchant_id(), MediaType.get("text/plain"));
            merchant_key = RequestBody.create(paymentPayload.getMerchant_key(), MediaType.get("text/plain"));
            salt_key = RequestBody.create(paymentPayload.getSalt_key(), MediaType.get("text/plain"));
            upi_id = RequestBody.create(paymentPayload.getUpi_id(), MediaType.get("text/plain"));

            // Referral, pincode and former-membership values are taken from the payload as they
            // stand.
            refer_type = RequestBody.create(paymentPayload.getRefer_type(), MediaType.get("text/plain"));
            refer_type_other = RequestBody.create(paymentPayload.getRefer_type_other(), MediaType.get("text/plain"));
            refer_user_id = RequestBody.create(paymentPayload.getRefer_user_id(), MediaType.get("text/plain"));
            pincode = RequestBody.create(paymentPayload.getPincode(), MediaType.get("text/plain"));
            refer_type_id = RequestBody.create(paymentPayload.getRefer_type_id(), MediaType.get("text/plain"));
            old_member = RequestBody.create(paymentPayload.getOld_member(), MediaType.get("text/plain"));
            old_membership_number = RequestBody.create(paymentPayload.getOld_membership_number(), MediaType.get("text/plain"));

            // Arguments are matched to the service method by position, so their order here must
            // follow its declaration. It differs from the order in which the bodies were built
            // above.
            call.payPacakgeregistrationUpdate(
                    paymentTypeSendSMS,
                    payment_getway_master_id,
                    upi_id,
                    merchant_id,
                    merchant_key,
                    salt_key,
                    transectionId,
                    net_banking_master_id,

                    society_address,
                    floorId,
                    societyId,
                    blockId,
                    unitId,
                    company_name,
                    firm_name,
                    company_print_name,
                    last_name,
                    full_name,
                    mob,
                    email,
                    user_profile_pic,
                    is_login,
                    token,
                    device_type,
                    gendr,
                    ccd,
                    company_number,

                    paymentFor,
                    paymentForName,

                    transactionID,
                    transactionOrderID,
                    paymentDesc,

                    paymentDateTime,
                    paymentMethodUp,
                    paymentMethodCard,
                    paymentMethodNetBank,
                    paymentStatus,
                    paymentFailedError,
                    paymentDiscount,
                    transactionAmount,
                    pacakgeId,
                    paymentBalanceSheetId,
                    customAmount,
                    completePartList,
                    jonningDate,
                    advocate_code,
                    sanad_date,
                    refer_type,
                    refer_type_id,
                    refer_type_other,
                    refer_user_id,
                    pincode,
                    old_member,
                    old_membership_number
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            runOnUiThread(() -> {
                                e.printStackTrace();
                                // As in the renewal branch, an error reaches the result screen as
                                // "Something_went_wrong" with the raw status code.
                                tools.redirectToResult(razorpayPaymentID, commonResponse, "Something_went_wrong", paymentPayload, status, orderId, strAmount);
                            });
                        }

                        @Override
                        public void onNext(Object object) {
                            String jsonString = (String) object;
                            runOnUiThread(() -> {
                                if (AppUtility.isNetworkAvailable(PayWithPhonePeActivity.this)) {
                                    // Same flow as the renewal branch: progress, decode, store
                                    // paths and package id, save modules, then redirect.
                                    DialogUtil.getInstance().showProgress(PayWithPhonePeActivity.this);
                                    LiveApiResponse loginApiResponse = EncDecHelper.getUsableResponse(jsonString);
                                    if (loginApiResponse != null) {
                                        if (loginApiResponse.isStatus()) {
                                            if (loginApiResponse.getUploadPath() != null) {
                                                preferenceManager.writeDownloadPathKey(loginApiResponse.getUploadPath());
                                            }
                                            if (loginApiResponse.getPdfPath() != null) {
                                                preferenceManager.writePdfPathKey(loginApiResponse.getPdfPath());
                                            }
                                            if (loginApiResponse.getId() != null) {
                                                preferenceManager.writeKey(PreferenceManager.PACAKGE_ID, loginApiResponse.getId());
                                            }
                                            commonResponse = loginApiResponse.getPacakgeSubcriptionUser();
                                            if (commonResponse != null) {
                                                preferenceManager.saveModulesWiseData(commonResponse.getData().getModules());
                                                preferenceManager.saveModulesAccess(commonResponse.getData().getModulesAccess());
                                            }
                                            if (status.equals("1")) {
                                                // The success key differs from the renewal branch,
                                                // while failure still uses "Payment_Failed".
                                                tools.redirectToResult(razorpayPaymentID, commonResponse, "Congratulations_you_have_successfully_subscribed_to_the_Credai_plan.", paymentPayload, status, orderId, strAmount);
                                            } else {
                                                tools.redirectToResult(razorpayPaymentID, commonResponse, "Payment_Failed", paymentPayload, status, orderId, strAmount);
                                            }
                                            DialogUtil.getInstance().dismissProgress();
                                        } else {
                                            // A reply with a false status reaches the result
                                            // screen as "Is_Error_" followed by the server's
                                            // message.
                                            tools.redirectToResult(razorpayPaymentID, commonResponse, "Is_Error_" + loginApiResponse.getMessage(), paymentPayload, status, orderId, strAmount);
                                            DialogUtil.getInstance().dismissProgress();
                                        }
                                    } else {
                                        tools.redirectToResult(razorpayPaymentID, commonResponse, "Something_went_wrong", paymentPayload, status, orderId, strAmount);
                                        DialogUtil.getInstance().dismissProgress();
                                    }
                                } else {
                                    tools.redirectToResult(razorpayPaymentID, commonResponse, "Something_went_wrong", paymentPayload, status, orderId, strAmount);
                                    DialogUtil.getInstance().dismissProgress();
                                }
                            });
                        }
                    });

        } else {
            // Buy-sell plan update with type code "4". The raw code goes right after the
            // transaction id, and the text status goes in the slot after the five empty strings.
            // Unlike the initiate call, the wallet flag and wallet balance are sent as they are,
            // and the charges come from the gateway variant that matches the wallet flag.
            if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.BUY_SELL_PLAN)) {
                call.UpdateBuySellPlan("UpdateBuySellPlan",
                        paymentPayload.getPayment_getway_master_id(),
                        paymentPayload.getTransectionId(),
                        status,
                        preferenceManager.getSocietyId(),
                        preferenceManager.getBlockId(),
                        preferenceManager.getFloorId(),
                        preferenceManager.getUnitId(),
                        preferenceManager.getRegisteredUserId(),
                        paymentPayload.getPaymentFor(),
                        paymentPayload.getPaymentForName(),
                        "4", razorpayPaymentID,
                        paymentPayload.getPaymentDesc(),
                        preferenceManager.getKeyValueString("fullName"),
                        preferenceManager.getKeyValueString("mobile"),
                        preferenceManager.getKeyValueString("email"), "", "", "", "", "", resultStatus, "",
                        paymentPayload.getPaymentDiscount(),
                        paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionAmountUsingWallet() : payCurrentGateway.getTransactionAmount(),
                        paymentPayload.getPaymentReceivedBillId(),
                        paymentPayload.getPacakgeId(),
                        paymentPayload.getPaymentBalanceSheetId(),
                        paymentPayload.getMonth(),
                        paymentPayload.getBookedDate(),
                        paymentPayload.getFacilityType(),
                        paymentPayload.getPerson(),
                        paymentPayload.getFacilityId(),
                        preferenceManager.getKeyValueString(VariableBag.Company_Name),
                        paymentPayload.getPenaltyId(),
                        paymentPayload.getPaymentBillId(),
                        paymentPayload.getPaymentMaintenanceId(),
                        paymentPayload.getPaymentLateFee(),
                        paymentPayload.getEventDayId(),
                        paymentPayload.getEventId(),
                        paymentPayload.getBookingStartTimeDays(),
                        paymentPayload.getBookingEndTimeDays(),
                        paymentPayload.getBookingSelectedIds(),
                        paymentPayload.getMaintenanceAmount(),
                        paymentPayload.getCustomAmount(),
                        "PhonePe",
                        paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionChargesUsingWallet() : payCurrentGateway.getTransactionCharges(),
                        paymentPayload.getPaymentDiscountAmount(),
                        paymentPayload.isUseWalletBalance(),
                        paymentPayload.getWalletAmount(),
                        paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0",
                        preferenceManager.getLanguageId(),
                        preferenceManager.getKeyValueString(VariableBag.USER_ROLE))

                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.newThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                runOnUiThread(() -> {
                                    e.printStackTrace();
                                    // From here on, errors and results pass the text status
                                    // "Success" or "Failed" to redirectToResult.
                                    tools.redirectToResult(razorpayPaymentID, commonResponse, "Something_went_wrong", paymentPayload, resultStatus, orderId, strAmount);
                                });
                            }

                            @Override
                            public void onNext(Object object) {
                                String jsonString = (String) object;
                                runOnUiThread(() -> {
                                    if (AppUtility.isNetworkAvailable(PayWithPhonePeActivity.this)) {
                                        DialogUtil.getInstance().showProgress(PayWithPhonePeActivity.this);
                                        LiveApiResponse loginApiResponse = EncDecHelper.getUsableResponse(jsonString);
                                        if (loginApiResponse != null) {
                                            if (loginApiResponse.isStatus()) {
                                                if (loginApiResponse.getUploadPath() != null) {
                                                    preferenceManager.writeDownloadPathKey(loginApiResponse.getUploadPath());
                                                }
                                                if (loginApiResponse.getPdfPath() != null) {
                                                    preferenceManager.writePdfPathKey(loginApiResponse.getPdfPath());
                                                }
                                                // The reply's buy-sell merchant record becomes
                                                // commonResponse; this branch saves no module data.
                                                commonResponse = loginApiResponse.getBuysellMerchent();
                                                if (status.equals("1")) {
                                                    // "BUY_SELL_PLAN" on success and "Payment_Failed"
                                                    // otherwise.
                                                    tools.redirectToResult(razorpayPaymentID, commonResponse, "BUY_SELL_PLAN", paymentPayload, resultStatus, orderId, strAmount);
                                                } else {
                                                    tools.redirectToResult(razorpayPaymentID, commonResponse, "Payment_Failed", paymentPayload, resultStatus, orderId, strAmount);
                                                }
                                                DialogUtil.getInstance().dismissProgress();
                                            } else {
                                                tools.redirectToResult(razorpayPaymentID, commonResponse, "Is_Error_" + loginApiResponse.getMessage(), paymentPayload, resultStatus, orderId, strAmount);
                                                DialogUtil.getInstance().dismissProgress();
                                            }
                                        } else {
                                            tools.redirectToResult(razorpayPaymentID, commonResponse, "Something_went_wrong", paymentPayload, resultStatus, orderId, strAmount);
                                            DialogUtil.getInstance().dismissProgress();
                                        }
                                    } else {
                                        tools.redirectToResult(razorpayPaymentID, commonResponse, "Something_went_wrong", paymentPayload, resultStatus, orderId, strAmount);
                                        DialogUtil.getInstance().dismissProgress();
                                    }
                                });
                            }
                        });
            } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.BUY_SELL_PRIORITY)) {
                // The priority update uses the same endpoint and arguments as the plan update
                // except for type code "5". The result screen gets the same "BUY_SELL_PLAN" key.
                call.UpdateBuySellPlan("UpdateBuySellPlan",
                        paymentPayload.getPayment_getway_master_id(),
                        paymentPayload.getTransectionId(),
                        status,
                        preferenceManager.getSocietyId(),
                        preferenceManager.getBlockId(),
                        preferenceManager.getFloorId(),
                        preferenceManager.getUnitId(),
                        preferenceManager.getRegisteredUserId(),
                        paymentPayload.getPaymentFor(),
                        paymentPayload.getPaymentForName(),
                        "5", razorpayPaymentID,
                        paymentPayload.getPaymentDesc(),
                        preferenceManager.getKeyValueString("fullName"),
                        preferenceManager.getKeyValueString("mobile"),
                        preferenceManager.getKeyValueString("email"), "", "", "", "", "", resultStatus, "",
                        paymentPayload.getPaymentDiscount(),
                        paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionAmountUsingWallet() : payCurrentGateway.getTransactionAmount(),
                        paymentPayload.getPaymentReceivedBillId(),
                        paymentPayload.getPacakgeId(),
                        paymentPayload.getPaymentBalanceSheetId(),
                        paymentPayload.getMonth(),
                        paymentPayload.getBookedDate(),
                        paymentPayload.getFacilityType(),
                        paymentPayload.getPerson(),
                        paymentPayload.getFacilityId(),
                        preferenceManager.getKeyValueString(VariableBag.Company_Name),
                        paymentPayload.getPenaltyId(),
                        paymentPayload.getPaymentBillId(),
                        paymentPayload.getPaymentMaintenanceId(), paymentPayload.getPaymentLateFee(),
                        paymentPayload.getEventDayId(),
                        paymentPayload.getEventId(),
                        paymentPayload.getBookingStartTimeDays(),
                        paymentPayload.getBookingEndTimeDays(),
                        paymentPayload.getBookingSelectedIds(),
                        paymentPayload.getMaintenanceAmount(),
                        paymentPayload.getCustomAmount(),
                        "PhonePe",
                        paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionChargesUsingWallet() : payCurrentGateway.getTransactionCharges(),
                        paymentPayload.getPaymentDiscountAmount(),
                        paymentPayload.isUseWalletBalance(),
                        paymentPayload.getWalletAmount(),
                        paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0",
                        preferenceManager.getLanguageId(),
                        preferenceManager.getKeyValueString(VariableBag.USER_ROLE))

                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.newThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                runOnUiThread(() -> {
                                    e.printStackTrace();
                                    tools.redirectToResult(razorpayPaymentID, commonResponse, "Something_went_wrong", paymentPayload, resultStatus, orderId, strAmount);
                                });
                            }

                            @Override
                            public void onNext(Object object) {
                                String jsonString = (String) object;
                                runOnUiThread(() -> {
                                    if (AppUtility.isNetworkAvailable(PayWithPhonePeActivity.this)) {
                                        DialogUtil.getInstance().showProgress(PayWithPhonePeActivity.this);
                                        LiveApiResponse loginApiResponse = EncDecHelper.getUsableResponse(jsonString);
                                        if (loginApiResponse != null) {
                                            if (loginApiResponse.isStatus()) {
                                                if (loginApiResponse.getUploadPath() != null) {
                                                    preferenceManager.writeDownloadPathKey(loginApiResponse.getUploadPath());
                                                }
                                                if (loginApiResponse.getPdfPath() != null) {
                                                    preferenceManager.writePdfPathKey(loginApiResponse.getPdfPath());
                                                }
                                                // Filled from the same buy-sell merchant field as
                                                // the plan branch.
                                                commonResponse = loginApiResponse.getBuysellMerchent();
                                                if (status.equals("1")) {
                                                    tools.redirectToResult(razorpayPaymentID, commonResponse, "BUY_SELL_PLAN", paymentPayload, resultStatus, orderId, strAmount);
                                                } else {
                                                    tools.redirectToResult(razorpayPaymentID, commonResponse, "Payment_Failed", paymentPayload, resultStatus, orderId, strAmount);
                                                }
                                                DialogUtil.getInstance().dismissProgress();
                                            } else {
                                                tools.redirectToResult(razorpayPaymentID, commonResponse, "Is_Error_" + loginApiResponse.getMessage(), paymentPayload, resultStatus, orderId, strAmount);
                                                DialogUtil.getInstance().dismissProgress();
                                            }
                                        } else {
                                            tools.redirectToResult(razorpayPaymentID, commonResponse, "Something_went_wrong", paymentPayload, resultStatus, orderId, strAmount);
                                            DialogUtil.getInstance().dismissProgress();
                                        }
                                    } else {
                                        tools.redirectToResult(razorpayPaymentID, commonResponse, "Something_went_wrong", paymentPayload, resultStatus, orderId, strAmount);
                                        DialogUtil.getInstance().dismissProgress();
                                    }
                                });
                            }
                        });
            } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PENALTY)) {
                // Penalty update with type code "6". It sends orderId directly where the other
                // updates send the id parameter, and takes the amount from
                // getPaymentTransactionsAmount set in onCreate, for example "250.5". It also sends
                // wallet use as false with "0" and ends with the stored block/unit name.
                call.UpdatePayPenalty("UpdatePayPenalty",
                        paymentPayload.getTransectionId(),
                        status,
                        preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(),
                        preferenceManager.getUnitId(),
                        paymentPayload.getPaymentFor(),
                        paymentPayload.getPaymentForName(),
                        "6", orderId, paymentPayload.getPaymentDesc(),
                        preferenceManager.getKeyValueString("fullName"),
                        preferenceManager.getKeyValueString("mobile"),
                        preferenceManager.getKeyValueString("email"), "", "", "", "", "", resultStatus, "",
                        paymentPayload.getPaymentDiscount(),
                        paymentPayload.getPaymentTransactionsAmount(),
                        paymentPayload.getPaymentBalanceSheetId(),
                        paymentPayload.getPenaltyId(),
                        "PhonePe",
                        paymentPayload.getTransaction_charges(),
                        paymentPayload.getPaymentDiscountAmount(),
                        false,
                        "0",
                        paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0",
                        preferenceManager.getLanguageId(),
                        preferenceManager.getKeyValueString(VariableBag.USER_ROLE),
                        preferenceManager.getBlockUnitName())

                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.newThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                runOnUiThread(() -> {
                                    e.printStackTrace();
                                    tools.redirectToResult(razorpayPaymentID, commonResponse, "Something_went_wrong", paymentPayload, resultStatus, orderId, strAmount);
                                });
                            }

                            @Override
                            public void onNext(Object object) {
                                String jsonString = (String) object;
                                runOnUiThread(() -> {
                                    if (AppUtility.isNetworkAvailable(PayWithPhonePeActivity.this)) {
                                        DialogUtil.getInstance().showProgress(PayWithPhonePeActivity.this);
                                        LiveApiResponse loginApiResponse = EncDecHelper.getUsableResponse(jsonString);
                                        if (loginApiResponse != null) {
                                            if (loginApiResponse.isStatus()) {
                                                if (loginApiResponse.getUploadPath() != null) {
                                                    preferenceManager.writeDownloadPathKey(loginApiResponse.getUploadPath());
                                                }
                                                if (loginApiResponse.getPdfPath() != null) {
                                                    preferenceManager.writePdfPathKey(loginApiResponse.getPdfPath());
                                                }
                                                // commonResponse is read from the same buy-sell
                                                // merchant field used by the buy-sell branches.
                                                commonResponse = loginApiResponse.getBuysellMerchent();
                                                if (status.equals("1")) {
                                                    // "PENALTY_PAY" on success and "Payment_Failed"
                                                    // otherwise.
                                                    tools.redirectToResult(razorpayPaymentID, commonResponse, "PENALTY_PAY", paymentPayload, resultStatus, orderId, strAmount);
                                                } else {
                                                    tools.redirectToResult(razorpayPaymentID, commonResponse, "Payment_Failed", paymentPayload, resultStatus, orderId, strAmount);
                                                }
                                                DialogUtil.getInstance().dismissProgress();
                                            } else {
                                                tools.redirectToResult(razorpayPaymentID, commonResponse, "Is_Error_" + loginApiResponse.getMessage(), paymentPayload, resultStatus, orderId, strAmount);
                                                DialogUtil.getInstance().dismissProgress();
                                            }
                                        } else {
                                            tools.redirectToResult(razorpayPaymentID, commonResponse, "Something_went_wrong", paymentPayload, resultStatus, orderId, strAmount);
                                            DialogUtil.getInstance().dismissProgress();
                                        }
                                    } else {
                                        tools.redirectToResult(razorpayPaymentID, commonResponse, "Something_went_wrong", paymentPayload, resultStatus, orderId, strAmount);
                                        DialogUtil.getInstance().dismissProgress();
                                    }
                                });
                            }
                        });
            } else {
                // Fallback update for all other payment types. It sends the payment type string
                // itself instead of a numeric code, plus the received and paid maintenance ids
                // next to the bill id.
                call.payUpdate("payUpdate",
                        paymentPayload.getPayment_getway_master_id(),
                        paymentPayload.getTransectionId(),
                        status,
                        preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(),
                        preferenceManager.getUnitId(),
                        paymentPayload.getPaymentFor(), paymentPayload.getPaymentForName(),
                        paymentPayload.getPaymentTypeFor(), razorpayPaymentID,
                        paymentPayload.getPaymentDesc(),
                        preferenceManager.getKeyValueString("fullName"),
                        preferenceManager.getKeyValueString("mobile"),
                        preferenceManager.getKeyValueString("email"), "", "", "", "", "", resultStatus, "",
                        paymentPayload.getPaymentDiscount(),
                        paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionAmountUsingWallet() : payCurrentGateway.getTransactionAmount(),
                        paymentPayload.getPaymentReceivedBillId(),
                        paymentPayload.getPaymentReceivedMaintenanceId(),
                        paymentPayload.getPaymentBalanceSheetId(),
                        paymentPayload.getMonth(),
                        paymentPayload.getBookedDate(), paymentPayload.getFacilityType(),
                        paymentPayload.getPerson(),
                        paymentPayload.getFacilityId(),
                        preferenceManager.getKeyValueString(VariableBag.Company_Name),
                        paymentPayload.getPenaltyId(),
                        paymentPayload.getPaymentBillId(),
                        paymentPayload.getPaymentMaintenanceId(),
                        paymentPayload.getPaymentLateFee(),
                        paymentPayload.getEventDayId(),
                        paymentPayload.getEventId(),
                        paymentPayload.getBookingStartTimeDays(),
                        paymentPayload.getBookingEndTimeDays(),
                        paymentPayload.getBookingSelectedIds(),
                        paymentPayload.getMaintenanceAmount(),
                        paymentPayload.getCustomAmount(),
                        "PhonePe",
                        paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionChargesUsingWallet() : payCurrentGateway.getTransactionCharges(),
                        paymentPayload.getPaymentDiscountAmount(),
                        paymentPayload.isUseWalletBalance(),
                        paymentPayload.getWalletAmount(),
                        paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0",
                        preferenceManager.getLanguageId(),
                        preferenceManager.getKeyValueString(VariableBag.USER_ROLE))

                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.newThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                runOnUiThread(() -> {
                                    e.printStackTrace();
                                    tools.redirectToResult(razorpayPaymentID, commonResponse, "Something_went_wrong", paymentPayload, resultStatus, orderId, strAmount);
                                });
                            }

                            @Override
                            public void onNext(Object object) {
                                String jsonString = (String) object;
                                runOnUiThread(() -> {
                                    if (AppUtility.isNetworkAvailable(PayWithPhonePeActivity.this)) {
                                        DialogUtil.getInstance().showProgress(PayWithPhonePeActivity.this);
                                        LiveApiResponse loginApiResponse = EncDecHelper.getUsableResponse(jsonString);
                                        if (loginApiResponse != null) {
                                            if (loginApiResponse.isStatus()) {
                                                if (loginApiResponse.getUploadPath() != null) {
                                                    preferenceManager.writeDownloadPathKey(loginApiResponse.getUploadPath());
                                                }
                                                if (loginApiResponse.getPdfPath() != null) {
                                                    preferenceManager.writePdfPathKey(loginApiResponse.getPdfPath());
                                                }
                                                // As in the other non-package branches,
                                                // commonResponse comes from the buy-sell merchant
                                                // field of the reply.
                                                commonResponse = loginApiResponse.getBuysellMerchent();
                                                if (status.equals("1")) {
                                                    // On success the server's own message is passed on,
                                                    // not a fixed key.
                                                    tools.redirectToResult(razorpayPaymentID, commonResponse, loginApiResponse.getMessage(), paymentPayload, resultStatus, orderId, strAmount);
                                                } else {
                                                    tools.redirectToResult(razorpayPaymentID, commonResponse, "Payment_Failed", paymentPayload, resultStatus, orderId, strAmount);
                                                }
                                                DialogUtil.getInstance().dismissProgress();
                                            } else {
                                                // A reply with a false status reaches the result
                                                // screen as "Is_Error_" followed by the server's
                                                // message.
                                                tools.redirectToResult(razorpayPaymentID, commonResponse, "Is_Error_" + loginApiResponse.getMessage(), paymentPayload, resultStatus, orderId, strAmount);
                                                DialogUtil.getInstance().dismissProgress();
                                            }
                                        } else {
                                            tools.redirectToResult(razorpayPaymentID, commonResponse, "Something_went_wrong", paymentPayload, resultStatus, orderId, strAmount);
                                            DialogUtil.getInstance().dismissProgress();
                                        }
                                    } else {
                                        tools.redirectToResult(razorpayPaymentID, commonResponse, "Something_went_wrong", paymentPayload, resultStatus, orderId, strAmount);
                                        DialogUtil.getInstance().dismissProgress();
                                    }
                                });
                            }
                        });
            }
        }
    }

    /**
     * Wraps a file path as a multipart form part named key, using the file's base name as the
     * filename: "joining_doc[0]" with "/storage/docs/a.pdf" gives filename "a.pdf". OkHttp reads
     * the file only when the request body is written, so a missing file does not fail at this
     * point.
     */
    private MultipartBody.Part prepareFilePart(String key, String file_path) {
        File file = new File(file_path);
        // The file body itself is labelled multipart/form-data.
        RequestBody fileRequestFile = RequestBody.create(file, MediaType.get("multipart/form-data"));
        MultipartBody.Part filePart = MultipartBody.Part.createFormData(key, file.getName(), fileRequestFile);
        return filePart;
    }
}
