/*
 * Runs a registration screen that moves through a setup, a login and an OTP section to a member
 * form, calling the server through RestCall with the stored society and language ids and handing
 * each reply to a subscriber. SMS codes come either through Firebase, read with the user's
 * consent, or through the SMS retriever. Both arrive at one broadcast receiver that fills the OTP
 * view, and the view's completion listener verifies the code. On the form, block, floor and unit
 * come from a three-level dialog over the block list, and a profile photo, documents and ID proofs
 * arrive through activity-result launchers. Results, OTP completion and remove buttons are
 * RegistrationCallback instances whose integer id picks one of the public static handlers below,
 * so every id passed here has to match its handler.
 */
package com.vallador.registration;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.hbb20.CountryCodePicker;
import com.mukeshsolanki.OtpView;
import com.vallador.PickFileActivity;
import com.vallador.R;
import com.vallador.activity.ClickImageActivity;
import com.vallador.adapter.AgreementAdapter;
import com.vallador.adapter.SpinAdapter;
import com.vallador.askPermission.Permissions;
import com.vallador.baseclass.BaseActivityClass;
import com.vallador.cropProfile.CropResultActivity;
import com.vallador.network.RestCall;
import com.vallador.network.RestClient;
import com.vallador.networkResponce.MainblockResponce;
import com.vallador.utils.Tools;
import com.vallador.utils.VariableBag;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import rx.schedulers.Schedulers;

/**
 * A society's primary member registers: the society's blocks and OTP mode load first
 * (BlockListSubscriber), the mobile or email gets an OTP (OtpRequestSubscriber), the OTP is checked
 * (OtpVerifySubscriber) and the member form opens with what was verified; there the pincode is
 * checked (PincodeSubscriber), block, floor and unit come from the block dialog, and a photo,
 * documents and ID proofs are attached.
 */
public class PrimaryUserRegistrationActivity extends BaseActivityClass {

    public LinearLayout lin_login, lin_otp, lytOTPMobileView, lytOTPEmailView, lyt_otp, loginActivityLinMobile;
    public TextView linSetUp, lyt_choose_type;
    public NestedScrollView scroll_main_member;
    public OtpView OTPDialogFragOtpView;
    public TextView OTPDialogFragEtMobileRegister, OTPDialogFragEtEmailRegister, registrationActivityTvBlock;
    public CountryCodePicker loginActivityCcp, registrationActivityCcp;
    public EditText loginActivityEtLoginMobileEmail, loginActivityEtLoginEmail, registrationActivityEt_mobile, registrationActivityEt_email, registrationActivityEt_pincode;
    public CheckBox zipcodeCheckBox;
    public ImageView iv_pick, registrationActivityIv_profile;
    public RecyclerView registrationActivityRecyDocument, registrationActivityRecyIdProof;
    /** The society's blocks and OTP mode; null until the block list has come. */
    public MainblockResponce MainblockResponce;
    /**
     * Paths of the attached documents and ID proofs, in attach order; addFiles appends to them and
     * the remove handlers take entries out.
     */
    public ArrayList<String> documentPaths = new ArrayList<>(), idProofPaths = new ArrayList<>();
    /**
     * Ids of the chosen block, floor and unit; they stay empty until the block dialog's picks set
     * them.
     */
    public String blockId = "", floorId = "", unitId = "";
    /** Firebase's id for the code it reports sent, needed to sign in with that code. */
    public String verificationId;
    /**
     * registerForActivityResult has to be called before the activity is started, so all eleven
     * launchers are registered up front in onViewReady rather than when a picker is opened.
     */
    public ActivityResultLauncher<Intent> waitResultForTakePhoto, waitResultForGallery, waitResultForFile, waitResultProfilePhoto,
            waitResultProfileCrop, waitResultIdPhoto, waitResultIdGallery, waitResultIdFile, waitResultEmail, waitResultContact,
            waitResultSmsConsent;
    /**
     * The block dialog; the same dialog steps through all three levels and is dismissed once a
     * unit is picked.
     */
    private Dialog areaDialog;
    /**
     * The list shown at the dialog's first level, kept so that a picked position can be mapped
     * back to its Area.
     */
    private List<MainblockResponce.Area> blocks;
    /**
     * The block and floor picked so far; their sub lists feed the next level, and their names
     * build the final label.
     */
    private MainblockResponce.Area block, floor;
    /**
     * Set by whichever SMS setup ran last; setUpOtpListener reads it to choose between verifying
     * directly and signing in to Firebase first.
     */
    private boolean firebaseSms;
    /**
     * Null until the first SMS setup; it is registered once and unregistered in onDestroy.
     */
    private SmsReceiver smsReceiver;

    @Override
    public int getContentView() {
        return R.layout.activity_primary_user_registration;
    }

    /**
     * Binds every view, sets the localized texts, registers the launchers and click handlers, and
     * then starts loading the block list, which is the first server call the screen makes.
     */
    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        lin_login = findViewById(R.id.lin_login);
        linSetUp = findViewById(R.id.linSetUp);
        lin_otp = findViewById(R.id.lin_otp);
        lytOTPMobileView = findViewById(R.id.lytOTPMobileView);
        lytOTPEmailView = findViewById(R.id.lytOTPEmailView);
        lyt_otp = findViewById(R.id.lyt_otp);
        lyt_choose_type = findViewById(R.id.lyt_choose_type);
        loginActivityLinMobile = findViewById(R.id.loginActivityLinMobile);
        scroll_main_member = findViewById(R.id.scroll_main_member);
        OTPDialogFragOtpView = findViewById(R.id.OTPDialogFragOtpView);
        OTPDialogFragEtMobileRegister = findViewById(R.id.OTPDialogFragEtMobileRegister);
        OTPDialogFragEtEmailRegister = findViewById(R.id.OTPDialogFragEtEmailRegister);
        registrationActivityTvBlock = findViewById(R.id.registrationActivityTvBlock);
        loginActivityCcp = findViewById(R.id.loginActivityCcp);
        registrationActivityCcp = findViewById(R.id.registrationActivityCcp);
        loginActivityEtLoginMobileEmail = findViewById(R.id.loginActivityEtLoginMobileEmail);
        loginActivityEtLoginEmail = findViewById(R.id.loginActivityEtLoginEmail);
        registrationActivityEt_mobile = findViewById(R.id.registrationActivityEt_mobile);
        registrationActivityEt_email = findViewById(R.id.registrationActivityEt_email);
        registrationActivityEt_pincode = findViewById(R.id.registrationActivityEt_pincode);
        zipcodeCheckBox = findViewById(R.id.zipcodeCheckBox);
        iv_pick = findViewById(R.id.iv_pick);
        registrationActivityIv_profile = findViewById(R.id.registrationActivityIv_profile);
        registrationActivityRecyDocument = findViewById(R.id.registrationActivityRecyDocument);
        registrationActivityRecyIdProof = findViewById(R.id.registrationActivityRecyIdProof);
        registrationActivityRecyDocument.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        registrationActivityRecyIdProof.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Texts (or hints, for fields) from the language data.
        int[] views = {R.id.lyt_choose_type, R.id.loginActivityEtLoginMobileEmail, R.id.loginActivityEtLoginEmail,
                R.id.loginActivityBtnSendOtp, R.id.OTPDialogFragTvResend, R.id.OTPDialogFragTvChange, R.id.registrationActivityEt_mobile,
                R.id.registrationActivityEt_email, R.id.registrationActivityTvBlock, R.id.registrationActivityEt_pincode,
                R.id.zipcodeCheckBox, R.id.registrationActivityTvDocument, R.id.registrationActivityTvIdProof};
        // views and keys pair up by index, so an entry added to one array must go at the same
        // position in the other. EditText extends TextView, so fields receive the text as a hint
        // and all other views as their text.
        String[] keys = {"primary_member_registration", "mobile_number", "email_ID", "send_otp", "resend_otp", "change_mobile_or_email",
                "mobile_number", "email_ID", "select_block_floor_unit", "pincode", "address_in_this_pincode", "attach_document",
                "attach_id_proof"};
        for (int i = 0; i < views.length; i++) {
            TextView view = findViewById(views[i]);
            if (view instanceof EditText) view.setHint(getLangData(keys[i]));
            else view.setText(getLangData(keys[i]));
        }

        // Ids 2 to 12 select the result handlers in RegistrationCallback: 2 to 4 documents, 5 and
        // 6 the profile photo and its crop, 7 to 9 ID proofs, 10 an email, 11 a contact number,
        // and 12, through the default branch, SMS consent.
        waitResultForTakePhoto = register(2);
        waitResultForGallery = register(3);
        waitResultForFile = register(4);
        waitResultProfilePhoto = register(5);
        waitResultProfileCrop = register(6);
        waitResultIdPhoto = register(7);
        waitResultIdGallery = register(8);
        waitResultIdFile = register(9);
        waitResultEmail = register(10);
        waitResultContact = register(11);
        waitResultSmsConsent = register(12);

        findViewById(R.id.loginActivityBtnSendOtp).setOnClickListener(v -> requestOtp());
        // Change and Resend do not act at once; they open the yes/no dialog with ids 0 and 1.
        findViewById(R.id.OTPDialogFragTvChange).setOnClickListener(v -> confirm(0, "change_mobile_or_email_question"));
        findViewById(R.id.OTPDialogFragTvResend).setOnClickListener(v -> confirm(1, "resend_otp_question"));
        findViewById(R.id.loginActivityImgContact).setOnClickListener(v -> waitResultContact.launch(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)));
        iv_pick.setOnClickListener(v -> waitResultEmail.launch(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Email.CONTENT_URI)));
        registrationActivityIv_profile.setOnClickListener(v -> chooser(false));
        findViewById(R.id.registrationActivityTvIdProof).setOnClickListener(v -> chooser(true));
        findViewById(R.id.registrationActivityTvDocument).setOnClickListener(new DocumentClickListener(this));
        // Any editor action triggers the check, even with an empty field. Returning false leaves
        // the event unconsumed, so the keyboard's default action still runs.
        registrationActivityEt_pincode.setOnEditorActionListener((v, actionId, event) -> {
            checkPincode();
            return false;
        });
        // The camera is asked for up front; photos of the member and the documents need it.
        Permissions.check(this, Manifest.permission.CAMERA, getString(R.string.camera_per), new CameraPermissionHandler());
        getBlockList();
    }

    /**
     * Every launcher uses the plain StartActivityForResult contract, which fits
     * RegistrationCallback.onActivityResult casting each result to ActivityResult.
     */
    private ActivityResultLauncher<Intent> register(int id) {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new RegistrationCallback(this, id));
    }

    /**
     * Looks up a localized string by key in the language JSON held by the preference manager.
     */
    public String getLangData(String key) {
        return preferenceManager.getJSONKeyStringObject(key);
    }

    /**
     * Builds a fresh service for each request from the stored base URL and API key, so changes to
     * those values apply to the next call.
     */
    private RestCall call() {
        return RestClient.createServiceJson(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey());
    }

    public void getBlockList() {
        // The setup section stays visible while the block list loads; the reply handler then leads
        // on to showLogin, and a failure leads to showError.
        showSection(linSetUp);
        call().getBlocks("getBlocks", preferenceManager.getSocietyId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io()).subscribe(new BlockListSubscriber(this));
    }

    /** The block list came: mode "0" opens the member form, else the login with the fields that get an OTP. */
    public void showLogin() {
        String mode = MainblockResponce.getOtp_at_registration_time();
        // Modes: "0" skips the OTP and opens the form, "1" hides the email field, "2" hides the
        // mobile row, and any other value shows both. For example, mode "2" leaves only the email
        // field visible.
        if (mode.equals("0")) {
            lyt_otp.setVisibility(View.GONE);
            scroll_main_member.setVisibility(View.VISIBLE);
            return;
        }
        showSection(lin_login);
        loginActivityLinMobile.setVisibility(mode.equals("2") ? View.GONE : View.VISIBLE);
        loginActivityEtLoginEmail.setVisibility(mode.equals("1") ? View.GONE : View.VISIBLE);
    }

    /**
     * Hides the setup, login and OTP sections and shows one of them; the member form is not one of
     * these sections and is left as it is.
     */
    private void showSection(View section) {
        linSetUp.setVisibility(View.GONE);
        lin_login.setVisibility(View.GONE);
        lin_otp.setVisibility(View.GONE);
        section.setVisibility(View.VISIBLE);
    }

    /**
     * Sends both the mobile and the email text whatever the mode, so a field the mode hid still
     * sends whatever it contains.
     */
    private void requestOtp() {
        tools.showLoading();
        call().sendOtp("sendOtp", preferenceManager.getSocietyId(), loginActivityCcp.getSelectedCountryCodeWithPlus(),
                        loginActivityEtLoginMobileEmail.getText().toString().trim(), loginActivityEtLoginEmail.getText().toString().trim(),
                        preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io()).subscribe(new OtpRequestSubscriber(this));
    }

    /**
     * Reads the login fields again at verify time, so editing them after the OTP was requested
     * sends different values from those the OTP went to.
     */
    public void verifyOtp(String otp) {
        tools.showLoading();
        call().verifyOtp("verifyOtp", preferenceManager.getSocietyId(), loginActivityCcp.getSelectedCountryCodeWithPlus(),
                        loginActivityEtLoginMobileEmail.getText().toString().trim(), loginActivityEtLoginEmail.getText().toString().trim(),
                        otp, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io()).subscribe(new OtpVerifySubscriber(this));
    }

    /**
     * PincodeRunnable stops the loading; on success it shows the zipcode checkbox, and on any
     * other status it shows the message and clears this field.
     */
    private void checkPincode() {
        tools.showLoading();
        call().checkPincode("checkPincode", preferenceManager.getSocietyId(), registrationActivityEt_pincode.getText().toString().trim(),
                        preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io()).subscribe(new PincodeSubscriber(this));
    }

    /** A failed call's message stays until dismissed; without the block list nothing can go on, so it offers a retry. */
    public void showError(String message, boolean blockList) {
        tools.stopLoading();
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(getLangData(blockList ? "retry" : "ok"), blockList ? new BlockClickListener(0, this, snackbar)
                : new DismissClickListener(snackbar, 3)).show();
    }

    /** Firebase sends the SMS; its text has no app hash, so the SMS is read with the user's consent. */
    public void setUpFireBaseSMS(boolean resend) {
        // The flag has to be set before setUpOtpListener runs, so that the completed code goes
        // through Firebase sign-in.
        firebaseSms = true;
        listenForSms();
        // A null sender lets the consent request match an SMS from any number. A failure there
        // only reaches the failure handler with id 0, and the user can still type the code.
        SmsRetriever.getClient(this).startSmsUserConsent(null).addOnFailureListener(new SmsFailureListener(this, 0));
        // The number is the picker's code with its plus sign followed by the trimmed entry, for
        // example "+91" and "9876543210" give "+919876543210". Firebase gets a 60-second timeout
        // and reports to FirebaseCallbacks.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(loginActivityCcp.getSelectedCountryCodeWithPlus() + loginActivityEtLoginMobileEmail.getText().toString().trim(),
                60, TimeUnit.SECONDS, this, new FirebaseCallbacks(this));
    }

    /** The server sends the SMS, with the app's hash, so the SMS retriever reads it. */
    public void startSMSListener() {
        // Cleared so that a code completed after a server-sent SMS goes straight to verifyOtp.
        firebaseSms = false;
        listenForSms();
        SmsRetriever.getClient(this).startSmsRetriever().addOnFailureListener(new SmsFailureListener(this, 0));
    }

    /**
     * Registers the receiver only once, so resending, or switching between the Firebase and the
     * server path, reuses it instead of stacking receivers that would each fill the code.
     * Requiring SmsRetriever.SEND_PERMISSION limits which senders can deliver this broadcast.
     */
    private void listenForSms() {
        if (smsReceiver == null) {
            smsReceiver = new SmsReceiver(this);
            registerReceiver(smsReceiver, new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), SmsRetriever.SEND_PERMISSION, null, RECEIVER_EXPORTED);
        }
    }

    /**
     * Clears any earlier code and attaches the listener: id 1 after a Firebase SMS goes to
     * signInWithOtp, and id 0 goes to verifyEnteredOtp.
     */
    public void setUpOtpListener() {
        OTPDialogFragOtpView.setText("");
        OTPDialogFragOtpView.setOtpCompletionListener(new RegistrationCallback(this, firebaseSms ? 1 : 0));
    }

    /** Puts the first four-digit number of an SMS into the OTP view, which then verifies it. */
    public void fillOtp(String sms) {
        // Word boundaries require a run of exactly ITEM_COUNT digits. With a count of 6, "Your
        // code is 482913." yields "482913", while "1234567" does not match at all. An SMS that is
        // null, or has no such run, leaves the view unchanged.
        Matcher code = Pattern.compile("\\b\\d{" + OtpView.ITEM_COUNT + "}\\b").matcher(sms == null ? "" : sms);
        if (code.find()) OTPDialogFragOtpView.setText(code.group());
    }

    @Override
    protected void onDestroy() {
        // Unregisters only when listenForSms registered a receiver; unregistering one that was
        // never registered would throw.
        if (smsReceiver != null) unregisterReceiver(smsReceiver);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly and super is not called; leaving happens only through the
        // dialog's yes with id 2.
        confirm(2, "exit_registration_question");
    }

    /** Yes/no dialog: 0 changes the mobile or email, 1 resends the OTP, 2 leaves registration. */
    private void confirm(int id, String key) {
        // A new dialog is built on each call. The same id goes to both buttons' listeners, so yes
        // and no act on the same question.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_confirm);
        ((TextView) dialog.findViewById(R.id.dialogConfirmText)).setText(getLangData(key));
        TextView yes = dialog.findViewById(R.id.dialogConfirmYes), no = dialog.findViewById(R.id.dialogConfirmNo);
        yes.setText(getLangData("yes"));
        no.setText(getLangData("no"));
        yes.setOnClickListener(new ConfirmYesListener(this, dialog, id));
        no.setOnClickListener(new DismissClickListener(dialog, id));
        dialog.show();
    }

    /** Chooser for the profile photo or an ID proof; one picture at a time. */
    private void chooser(boolean idProof) {
        // The ID proof chooser has the extra file option. The picked entry is later matched by its
        // text, not its position, so cancel, or any text that matches no option, just closes the
        // dialog.
        CharSequence[] items = idProof
                ? new CharSequence[]{getLangData("take_photo"), getLangData("choose_from_gallery"), getLangData("choose_from_file"), getLangData("cancel")}
                : new CharSequence[]{getLangData("take_photo"), getLangData("choose_from_gallery"), getLangData("cancel")};
        new AlertDialog.Builder(this).setTitle(getLangData("select_option"))
                .setItems(items, new ChooserClickListener(this, items, 1, idProof ? 1 : 0)).show();
    }

    /**
     * Dismisses the chooser first. A gallery pick goes to the gallery launcher and a photo to the
     * camera launcher, and both open ClickImageActivity with the count and the gallery flag.
     */
    private void pickImage(CharSequence item, int picCount, DialogInterface dialog, ActivityResultLauncher<Intent> camera, ActivityResultLauncher<Intent> gallery) {
        dialog.dismiss();
        boolean isGallery = item.equals(getLangData("choose_from_gallery"));
        if (isGallery || item.equals(getLangData("take_photo"))) {
            (isGallery ? gallery : camera).launch(new Intent(this, ClickImageActivity.class).putExtra("picCount", picCount).putExtra("isGallery", isGallery));
        }
    }

    /** Adds the pictures ("listPic") or the file ("filePath") of a result to a list; its remove button goes to removeId. */
    private void addFiles(ActivityResult result, ArrayList<String> paths, RecyclerView list, int removeId) {
        // A cancelled picker, or one that returned no data, leaves the list and its view
        // unchanged.
        if (result.getResultCode() != RESULT_OK || result.getData() == null) return;
        ArrayList<String> pictures = result.getData().getStringArrayListExtra("listPic");
        // A list under "listPic" takes precedence; otherwise one path is taken from "filePath".
        if (pictures != null) paths.addAll(pictures);
        else paths.add(result.getData().getStringExtra("filePath"));
        // A new adapter is set after each addition. removeId 13 leads clickRemove to
        // removeDocument; any other id leads to removeIdProof.
        AgreementAdapter adapter = new AgreementAdapter(paths);
        adapter.setUpInterface(new RegistrationCallback(this, removeId));
        list.setAdapter(adapter);
    }

    /** One column of the row that a picker result points at, or null. */
    private String picked(ActivityResult result, String column) {
        // Returns null for a cancelled or empty result and, below, for a missing cursor or an
        // empty query. Otherwise it returns the first row's value of the single requested column.
        if (result.getResultCode() != RESULT_OK || result.getData() == null || result.getData().getData() == null) return null;
        // try-with-resources closes the cursor on every path, including a null cursor, which Java
        // skips.
        try (Cursor cursor = getContentResolver().query(result.getData().getData(), new String[]{column}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /**
     * Opens level 0 with the blocks. Names and ids are built from the same list, so row i's name
     * and id belong together.
     */
    public void showDialogBlock(List<MainblockResponce.Area> list) {
        blocks = list;
        SpinAdapter adapter = new SpinAdapter(column(list, true), column(list, false));
        adapter.setUpInterface(new AreaClickListener(this, adapter, 0));
        RecyclerView view = new RecyclerView(this);
        view.setLayoutManager(new LinearLayoutManager(this));
        view.setAdapter(adapter);
        areaDialog = new Dialog(this);
        areaDialog.setContentView(view);
        areaDialog.show();
    }

    /** The block dialog goes on to the chosen block's floors (1), then to the floor's units (2). */
    private void showArea(SpinAdapter adapter, List<MainblockResponce.Area> list, int level) {
        // Swaps the listener and the rows in place, so the same dialog moves from blocks to floors
        // to units without reopening.
        adapter.setUpInterface(new AreaClickListener(this, adapter, level));
        adapter.upDateData(column(list, true), column(list, false));
    }

    private static List<String> column(List<MainblockResponce.Area> list, boolean names) {
        // The order of the list is kept, so index i in the names list pairs with index i in the
        // ids list.
        return list.stream().map(area -> names ? area.name : area.id).collect(Collectors.toList());
    }

    // Confirm dialog, yes: change the mobile or email, resend the OTP, leave.
    public static void changeMobileOrEmail(PrimaryUserRegistrationActivity activity, Dialog dialog, View view) {
        dialog.dismiss();
        // Returns to the login section only; the entered values stay in the fields.
        activity.showSection(activity.lin_login);
    }

    public static void resendOtp(PrimaryUserRegistrationActivity activity, Dialog dialog, View view) {
        dialog.dismiss();
        // Sends a new request to the server; the SMS receiver is not registered a second time.
        activity.requestOtp();
    }

    public static void leaveRegistration(PrimaryUserRegistrationActivity activity, Dialog dialog, View view) {
        dialog.dismiss();
        activity.finish();
    }

    // Confirm dialog, no (0 to 2), and the error snackbar's OK.
    public static void keepMobileOrEmail(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void skipResend(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void stayInRegistration(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void dismissError(Snackbar snackbar, View view) {
        snackbar.dismiss();
    }

    public static void retryBlockList(PrimaryUserRegistrationActivity activity, Snackbar snackbar, View view) {
        // Dismisses first, and getBlockList then shows the setup section again while it reloads.
        snackbar.dismiss();
        activity.getBlockList();
    }

    // Block dialog: a block, a floor, a unit.
    public static void onBlockPicked(PrimaryUserRegistrationActivity activity, SpinAdapter adapter, String title, String id, int position) {
        // The position indexes blocks, the list shown at level 0; the id comes from the adapter's
        // row.
        activity.block = activity.blocks.get(position);
        activity.blockId = id;
        activity.showArea(adapter, activity.block.sub, 1);
    }

    public static void onFloorPicked(PrimaryUserRegistrationActivity activity, SpinAdapter adapter, String title, String id, int position) {
        // Relies on block being set by onBlockPicked; the position indexes that block's floors.
        activity.floor = activity.block.sub.get(position);
        activity.floorId = id;
        activity.showArea(adapter, activity.floor.sub, 2);
    }

    public static void onUnitPicked(PrimaryUserRegistrationActivity activity, SpinAdapter adapter, String title, String id, int position) {
        activity.unitId = id;
        // For example, block "A", floor "2" and unit title "204" give the label "A - 2 - 204".
        activity.registrationActivityTvBlock.setText(activity.block.name + " - " + activity.floor.name + " - " + title);
        activity.areaDialog.dismiss();
    }

    // Choosers: profile photo (0), ID proof (1).
    public static void onProfileOption(PrimaryUserRegistrationActivity activity, CharSequence[] items, int picCount, DialogInterface dialog, int i) {
        // The same launcher serves camera and gallery, so either kind of picture reaches
        // onProfilePhoto and then the crop screen.
        activity.pickImage(items[i], picCount, dialog, activity.waitResultProfilePhoto, activity.waitResultProfilePhoto);
    }

    public static void onIdProofOption(PrimaryUserRegistrationActivity activity, CharSequence[] items, int picCount, DialogInterface dialog, int i) {
        if (items[i].equals(activity.getLangData("choose_from_file"))) {
            dialog.dismiss();
            // The part name numbers the next proof by the current count: with two proofs attached
            // it is "id_proof[2]".
            activity.waitResultIdFile.launch(new Intent(activity, PickFileActivity.class).putExtra("partValue", "id_proof[" + activity.idProofPaths.size() + "]"));
        } else {
            activity.pickImage(items[i], picCount, dialog, activity.waitResultIdPhoto, activity.waitResultIdGallery);
        }
    }

    // Remove buttons: a document (id 13), an ID proof.
    public static void removeDocument(PrimaryUserRegistrationActivity activity, String path) {
        // ArrayList.remove(Object) removes only the first equal path, so a path attached twice
        // keeps one entry.
        activity.documentPaths.remove(path);
        activity.registrationActivityRecyDocument.getAdapter().notifyDataSetChanged();
    }

    /**
     * Reached for id 14 and for every id other than 13.
     */
    public static void removeIdProof(PrimaryUserRegistrationActivity activity, String path) {
        activity.idProofPaths.remove(path);
        activity.registrationActivityRecyIdProof.getAdapter().notifyDataSetChanged();
    }

    // Activity results, by launcher id 2 to 12.
    public static void onDocumentPhoto(PrimaryUserRegistrationActivity activity, ActivityResult result) {
        activity.addFiles(result, activity.documentPaths, activity.registrationActivityRecyDocument, 13);
    }

    public static void onDocumentGallery(PrimaryUserRegistrationActivity activity, ActivityResult result) {
        activity.addFiles(result, activity.documentPaths, activity.registrationActivityRecyDocument, 13);
    }

    public static void onDocumentFile(PrimaryUserRegistrationActivity activity, ActivityResult result) {
        activity.addFiles(result, activity.documentPaths, activity.registrationActivityRecyDocument, 13);
    }

    public static void onProfilePhoto(PrimaryUserRegistrationActivity activity, ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            // The path under "onPhotoTaken" goes to the crop screen as "urlPic"; its result
            // returns through id 6.
            activity.waitResultProfileCrop.launch(new Intent(activity, CropResultActivity.class)
                    .putExtra("urlPic", result.getData().getStringExtra("onPhotoTaken")));
        }
    }

    public static void onProfileCropped(PrimaryUserRegistrationActivity activity, ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            // Shows the cropped image from the "img" extra in the profile view.
            Tools.displayImageBanner(activity, activity.registrationActivityIv_profile, result.getData().getStringExtra("img"));
        }
    }

    public static void onIdProofPhoto(PrimaryUserRegistrationActivity activity, ActivityResult result) {
        // Id 14 leads the remove buttons of this list to removeIdProof.
        activity.addFiles(result, activity.idProofPaths, activity.registrationActivityRecyIdProof, 14);
    }

    public static void onIdProofGallery(PrimaryUserRegistrationActivity activity, ActivityResult result) {
        activity.addFiles(result, activity.idProofPaths, activity.registrationActivityRecyIdProof, 14);
    }

    public static void onIdProofFile(PrimaryUserRegistrationActivity activity, ActivityResult result) {
        activity.addFiles(result, activity.idProofPaths, activity.registrationActivityRecyIdProof, 14);
    }

    /**
     * Fills the member form's email field, not the email field of the login section.
     */
    public static void onEmailPicked(PrimaryUserRegistrationActivity activity, ActivityResult result) {
        String email = activity.picked(result, ContactsContract.CommonDataKinds.Email.ADDRESS);
        if (email != null) activity.registrationActivityEt_email.setText(email);
    }

    /**
     * Fills the login mobile field with the digits that Tools.getOnlyDigits keeps from the
     * contact's number.
     */
    public static void onMobilePicked(PrimaryUserRegistrationActivity activity, ActivityResult result) {
        String mobile = activity.picked(result, ContactsContract.CommonDataKinds.Phone.NUMBER);
        if (mobile != null) activity.loginActivityEtLoginMobileEmail.setText(Tools.getOnlyDigits(mobile));
    }

    /**
     * When the user declines, or the data is missing, nothing is filled, and the code can still be
     * typed.
     */
    public static void onSmsConsent(PrimaryUserRegistrationActivity activity, ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            activity.fillOtp(result.getData().getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE));
        }
    }

    // OTP complete: the server checks it; after a Firebase SMS, Firebase signs in with it first.
    public static void verifyEnteredOtp(PrimaryUserRegistrationActivity activity, String otp) {
        activity.verifyOtp(otp);
    }

    /**
     * Uses the id stored by onCodeSent. The server verifies only after Firebase signs in; a
     * sign-in failure goes to the listener with id 1.
     */
    public static void signInWithOtp(PrimaryUserRegistrationActivity activity, String otp) {
        FirebaseAuth.getInstance().signInWithCredential(PhoneAuthProvider.getCredential(activity.verificationId, otp))
                .addOnSuccessListener(authResult -> activity.verifyOtp(otp))
                .addOnFailureListener(new SmsFailureListener(activity, 1));
    }

    // Failures: the SMS retriever (0), Firebase sign-in.
    public static void onSmsRetrieverFailure(PrimaryUserRegistrationActivity activity, Exception e) {
        // Only logs the failure; the OTP view stays usable for manual entry.
        Tools.log("SmsRetriever", String.valueOf(e));
    }

    public static void onSignInFailure(PrimaryUserRegistrationActivity activity, Exception e) {
        // Shows Firebase's message as an error toast.
        Tools.toast(activity, e.getMessage(), VariableBag.ERROR);
    }

    /** SMS retriever broadcasts: the consent screen to show, or the SMS itself. */
    static class SmsReceiver extends BroadcastReceiver {
        private final PrimaryUserRegistrationActivity activity;

        SmsReceiver(PrimaryUserRegistrationActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            // Broadcasts without extras, or with a status other than SUCCESS, are ignored.
            Status status = extras == null ? null : (Status) extras.get(SmsRetriever.EXTRA_STATUS);
            if (status == null || status.getStatusCode() != CommonStatusCodes.SUCCESS) return;
            Intent consent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
            // The consent screen's result returns through launcher 12 to onSmsConsent.
            if (consent != null) activity.waitResultSmsConsent.launch(consent);
            else activity.fillOtp(extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE));
        }
    }

    /**
     * Bridges Firebase's phone verification to the activity: it fills the code, shows errors and
     * stores the id that signInWithOtp needs.
     */
    static class FirebaseCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {
        private final PrimaryUserRegistrationActivity activity;

        FirebaseCallbacks(PrimaryUserRegistrationActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onVerificationCompleted(PhoneAuthCredential credential) {
            // When Firebase obtains the code itself, the code is put into the OTP view as if the
            // user had typed it.
            activity.OTPDialogFragOtpView.setText(credential.getSmsCode());
        }

        @Override
        public void onVerificationFailed(FirebaseException e) {
            Tools.toast(activity, e.getMessage(), VariableBag.ERROR);
        }

        @Override
        public void onCodeSent(String id, PhoneAuthProvider.ForceResendingToken token) {
            // Stored for signInWithOtp; the resend token is not kept.
            activity.verificationId = id;
        }
    }
}
