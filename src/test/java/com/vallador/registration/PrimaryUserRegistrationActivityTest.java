/*
 * Drives the registration screen against ServerStandIn, where the society id in preferences
 * decides how the OTP is sent. start waits for the block list to load. requestOtp fills the mobile
 * and email fields, taps Send OTP and waits for the next toast; the tests then enter codes read
 * back from server.lastOtp, keyed by the number with its country code or by the email. A verified
 * OTP opens the member form. Other tests cover the pincode check, the block/floor/unit dialog,
 * document picking through activities started for result, the retry snackbar after a failed block
 * list, and the confirm dialogs.
 */
package com.vallador.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;
import com.vallador.PickFileActivity;
import com.vallador.R;
import com.vallador.activity.ClickImageActivity;
import com.vallador.stub.ServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Societies of the server stand-in's seed: "" OTP to the mobile, "2" to the email, "3" both by Firebase SMS, "4" none. */
@RunWith(RobolectricTestRunner.class)
public class PrimaryUserRegistrationActivityTest {

    /**
     * Every OTP request uses these values; the mobile is sent with its country code, e.g. "+91 " +
     * MOBILE by default.
     */
    private static final String MOBILE = "9876543210", EMAIL = "ana@example.com";
    private ServerStandIn server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Each test gets its own server, so received() counts only this test's calls.
        server = ServerStandIn.start(0, app.getString(R.string.api_key), Files.createTempDirectory("server"));
        app.getSharedPreferences("vallador", Context.MODE_PRIVATE).edit()
                .putString("base_url", "http://127.0.0.1:" + server.port() + "/").apply();
        // Granting camera and storage up front keeps the picker steps from stopping at permission
        // requests.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls like PaymentTestSupport.waitFor, up to 600 times at 25 ms while idling the main
     * looper, but asserts done at the end, so a timeout fails the test.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Idling after each click runs the work that click handlers post to the main looper before the
     * next assertion.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PrimaryUserRegistrationActivity start(String society) throws InterruptedException {
        // The screen reads the society id when it starts, so it is written before the activity is
        // built.
        app.getSharedPreferences("vallador", Context.MODE_PRIVATE).edit().putString("society_id", society).apply();
        PrimaryUserRegistrationActivity activity = Robolectric.buildActivity(PrimaryUserRegistrationActivity.class).setup().get();
        // MainblockResponce is set once the block list arrives, which marks the screen as ready.
        waitFor(() -> activity.MainblockResponce != null);
        return activity;
    }

    /** Starts registration in the society and asks for an OTP for MOBILE and EMAIL. */
    private PrimaryUserRegistrationActivity requestOtp(String society, String mobile) throws InterruptedException {
        return requestOtp(start(society), mobile);
    }

    private PrimaryUserRegistrationActivity requestOtp(PrimaryUserRegistrationActivity activity, String mobile) throws InterruptedException {
        activity.loginActivityEtLoginMobileEmail.setText(mobile);
        activity.loginActivityEtLoginEmail.setText(EMAIL);
        // Toasts are counted before the click, so only a toast from this request ends the wait;
        // both success and refusal end it.
        int toasts = ShadowToast.shownToastCount();
        click(activity.findViewById(R.id.loginActivityBtnSendOtp));
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        // An extra idle applies any view changes posted after the toast.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void otpRequestShowsTheViewsOfEachMode() throws Exception {
        // Each row holds a society id, then the expected visibility of the mobile and email OTP
        // views as View constants, 0 for VISIBLE and 8 for GONE; e.g. society "2" shows only the
        // email view.
        String[][] modes = {{"", "0", "8"}, {"2", "8", "0"}, {"3", "0", "0"}};
        for (String[] mode : modes) {
            PrimaryUserRegistrationActivity activity = requestOtp(mode[0], MOBILE);
            assertEquals("OTP sent", ShadowToast.getTextOfLatestToast());
            assertEquals(View.VISIBLE, activity.lin_otp.getVisibility());
            assertEquals(View.GONE, activity.lin_login.getVisibility());
            assertEquals(mode[1], String.valueOf(activity.lytOTPMobileView.getVisibility()));
            assertEquals(mode[2], String.valueOf(activity.lytOTPEmailView.getVisibility()));
            assertEquals("+91 " + MOBILE, activity.OTPDialogFragEtMobileRegister.getText().toString());
            assertEquals(EMAIL, activity.OTPDialogFragEtEmailRegister.getText().toString());
            // Only the Firebase SMS society "3" leaves a verification id.
            assertEquals(mode[0].equals("3"), activity.verificationId != null);
        }
    }

    @Test
    public void refusedOtpRequestKeepsTheLogin() throws Exception {
        // A five-digit number is refused before any OTP is sent, so the login section stays.
        PrimaryUserRegistrationActivity activity = requestOtp("", "98765");
        assertEquals("Please enter a valid mobile number", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.lin_login.getVisibility());
        assertEquals(View.GONE, activity.lin_otp.getVisibility());
    }

    @Test
    public void verifiedOtpOpensTheMemberFormWithWhatWasVerifiedLocked() throws Exception {
        PrimaryUserRegistrationActivity activity = start("");
        // Setting the country picker to 44 changes the key of the sent OTP to "+44 " + MOBILE.
        activity.loginActivityCcp.setCountryForPhoneCode(44);
        // Setting the code text alone starts verification; no button is clicked.
        requestOtp(activity, MOBILE).OTPDialogFragOtpView.setText(server.lastOtp("+44 " + MOBILE));
        waitFor(() -> activity.scroll_main_member.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.lyt_otp.getVisibility());
        // The verified country code carries over to the form's picker. The verified mobile is
        // locked, while the unverified email stays editable.
        assertEquals("44", activity.registrationActivityCcp.getSelectedCountryCode());
        assertEquals(MOBILE, activity.registrationActivityEt_mobile.getText().toString());
        assertFalse(activity.registrationActivityEt_mobile.isEnabled());
        assertTrue(activity.registrationActivityEt_email.isEnabled());

        // Both, after a Firebase SMS: Firebase signs in with the code, then the server checks it.
        PrimaryUserRegistrationActivity both = requestOtp("3", MOBILE);
        // In society "3" the code the server checks is the one sent to the email.
        both.OTPDialogFragOtpView.setText(server.lastOtp(EMAIL));
        waitFor(() -> both.scroll_main_member.getVisibility() == View.VISIBLE);
        assertFalse(both.registrationActivityEt_mobile.isEnabled());
        assertEquals(EMAIL, both.registrationActivityEt_email.getText().toString());
        assertFalse(both.registrationActivityEt_email.isEnabled());
        // The pick icon is hidden once both contacts are verified.
        assertEquals(View.GONE, both.iv_pick.getVisibility());
    }

    @Test
    public void wrongOtpKeepsTheOtpSection() throws Exception {
        PrimaryUserRegistrationActivity activity = requestOtp("2", MOBILE);
        // Adds one to the real code and wraps within four digits, e.g. "9999" gives "0000", so the
        // wrong code always differs from the real one.
        String wrong = String.format("%04d", (Integer.parseInt(server.lastOtp(EMAIL)) + 1) % 10000);
        activity.OTPDialogFragOtpView.setText(wrong);
        // Waits on the toast text itself, because a count would also catch other toasts.
        waitFor(() -> "Wrong OTP, please try again".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, activity.lin_otp.getVisibility());
        assertEquals(View.GONE, activity.scroll_main_member.getVisibility());
    }

    @Test
    public void smsFromTheRetrieverFillsAndChecksTheOtp() throws Exception {
        PrimaryUserRegistrationActivity activity = requestOtp("", MOBILE);
        // A successful retriever broadcast whose message contains the code sent to "+91 " +
        // MOBILE.
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtra(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS)
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code is " + server.lastOtp("+91 " + MOBILE));
        // The app itself sends this broadcast, so it is first granted the retriever's send
        // permission.
        shadowOf(app).grantPermissions(SmsRetriever.SEND_PERMISSION);
        app.sendBroadcast(sms);
        // The screen takes the code out of the message and verifies it without any typing.
        waitFor(() -> activity.scroll_main_member.getVisibility() == View.VISIBLE);
    }

    @Test
    public void refusedPincodeClearsTheFieldAndAServedOneShowsTheCheckBox() throws Exception {
        PrimaryUserRegistrationActivity activity = start("4");
        // Society "4" needs no OTP, so the member form shows right away.
        assertEquals(View.VISIBLE, activity.scroll_main_member.getVisibility());
        activity.registrationActivityEt_pincode.setText("110001");
        // The Done action starts the pincode check.
        activity.registrationActivityEt_pincode.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // A refused pincode is cleared, and that is what the wait watches for.
        waitFor(() -> activity.registrationActivityEt_pincode.getText().length() == 0);
        assertEquals("Registration is not open for pincode 110001", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.zipcodeCheckBox.getVisibility());

        activity.registrationActivityEt_pincode.setText("400001");
        activity.registrationActivityEt_pincode.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // An accepted pincode stays in the field and shows the checkbox.
        waitFor(() -> activity.zipcodeCheckBox.getVisibility() == View.VISIBLE);
        assertEquals("400001", activity.registrationActivityEt_pincode.getText().toString());
    }

    private static void clickRow(RecyclerView list, int row) {
        // RecyclerView creates child rows only during layout, so the list is measured and laid out
        // at 1080 by 1000 before a row is clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1000);
        click(list.getChildAt(row));
    }

    @Test
    public void blockDialogChoosesBlockFloorAndUnit() throws Exception {
        PrimaryUserRegistrationActivity activity = start("4");
        click(activity.registrationActivityTvBlock);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's content view holds the RecyclerView as its first child.
        RecyclerView list = (RecyclerView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        // The same list steps through the levels: row 0 picks block A, then row 1 picks floor
        // First, which leaves a single unit.
        clickRow(list, 0);
        clickRow(list, 1);
        assertEquals(1, list.getAdapter().getItemCount());
        clickRow(list, 0);
        // The text joins block, floor and unit with " - ", and the ids are kept as blockId 1,
        // floorId 12 and unitId 111.
        assertEquals("A - First - A-101", activity.registrationActivityTvBlock.getText().toString());
        assertEquals("1 12 111", activity.blockId + " " + activity.floorId + " " + activity.unitId);
        // Choosing the unit dismisses the dialog.
        assertFalse(dialog.isShowing());
    }

    private static void chooseItem(int item) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // performItemClick with a null view still fires the dialog list's item listener for that
        // position; in these tests 0 is camera, 1 is gallery and 2 is file.
        dialog.getListView().performItemClick(null, item, item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent deliver(Activity activity, Class<?> expected, Intent data) {
        // Removes the recorded for-result Intent, so each deliver call takes the next launch.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(expected.getName(), started.getComponent().getClassName());
        // Feeding the result back under the launching Intent reaches the screen's onActivityResult
        // for that request.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }

    @Test
    public void documentsComeFromCameraGalleryOrFileAndCanBeRemoved() throws Exception {
        PrimaryUserRegistrationActivity activity = start("4");
        click(activity.findViewById(R.id.registrationActivityTvDocument));
        chooseItem(2);
        // The file picker is given its part name, "document[0]" for the first document.
        Intent file = deliver(activity, PickFileActivity.class, new Intent().putExtra("filePath", "/tmp/deed.pdf"));
        assertEquals("document[0]", file.getStringExtra("partValue"));
        click(activity.findViewById(R.id.registrationActivityTvDocument));
        chooseItem(0);
        Intent camera = deliver(activity, ClickImageActivity.class, photos("/tmp/page.jpg"));
        // The camera choice starts ClickImageActivity with isGallery false; the default of true
        // makes a missing extra fail the test.
        assertFalse(camera.getBooleanExtra("isGallery", true));
        // Paths are appended in the order they were picked, from file and camera alike.
        assertEquals(List.of("/tmp/deed.pdf", "/tmp/page.jpg"), activity.documentPaths);

        click(activity.findViewById(R.id.registrationActivityTvIdProof));
        chooseItem(1);
        // The gallery choice starts the same activity with isGallery true; the default of false
        // here makes a missing extra fail the test.
        assertTrue(deliver(activity, ClickImageActivity.class, photos("/tmp/card.jpg")).getBooleanExtra("isGallery", false));
        // ID proof paths are kept apart from document paths.
        assertEquals(List.of("/tmp/card.jpg"), activity.idProofPaths);

        // Lays out the document list so that row 0, the file picked first, exists.
        clickRow(activity.registrationActivityRecyDocument, 0);
        click(activity.registrationActivityRecyDocument.getChildAt(0).findViewById(R.id.itemAgreementRemove));
        // Removing row 0 drops that path and keeps the rest in order.
        assertEquals(List.of("/tmp/page.jpg"), activity.documentPaths);
    }

    private static Intent photos(String path) {
        // putStringArrayListExtra needs an ArrayList, so the immutable List.of is copied.
        ArrayList<String> list = new ArrayList<>(List.of(path));
        return new Intent().putStringArrayListExtra("listPic", list);
    }

    @Test
    public void failedBlockListOffersARetry() throws Exception {
        // With society "9" the block request fails and a snackbar with a retry action appears.
        app.getSharedPreferences("vallador", Context.MODE_PRIVATE).edit().putString("society_id", "9").apply();
        PrimaryUserRegistrationActivity activity = Robolectric.buildActivity(PrimaryUserRegistrationActivity.class).setup().get();
        // Waits for exactly one getBlocks call and for the snackbar action.
        waitFor(() -> server.received("getBlocks").size() == 1 && activity.findViewById(com.google.android.material.R.id.snackbar_action) != null);
        // Switching to society "" before the retry makes the next block request succeed, which
        // reaches the login section.
        app.getSharedPreferences("vallador", Context.MODE_PRIVATE).edit().putString("society_id", "").apply();
        click(activity.findViewById(com.google.android.material.R.id.snackbar_action));
        waitFor(() -> activity.lin_login.getVisibility() == View.VISIBLE);
    }

    @Test
    public void confirmDialogsAnswerNoByClosingAndYesByActing() throws Exception {
        PrimaryUserRegistrationActivity activity = requestOtp("", MOBILE);
        // "Change" asks first; No closes the dialog and keeps the OTP section.
        click(activity.findViewById(R.id.OTPDialogFragTvChange));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirmNo));
        assertEquals(View.VISIBLE, activity.lin_otp.getVisibility());
        click(activity.findViewById(R.id.OTPDialogFragTvChange));
        // Yes returns to the login section so the number can be changed.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirmYes));
        assertEquals(View.VISIBLE, activity.lin_login.getVisibility());

        // Back also asks first, and Yes finishes the screen.
        activity.onBackPressed();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirmYes));
        assertTrue(activity.isFinishing());
    }
}
