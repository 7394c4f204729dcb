/*
 * Robolectric tests of the add-tenant screen that reach its widgets and fields directly, click
 * them, and idle the main looper so posted work such as dialogs, toasts and replies runs. Each
 * test gets its own ServerStandIn, started on port 0 with a fresh temporary directory and read
 * back through port(); it records each request's fields by action name. deliver takes the intent
 * the activity started for a result, checks its target and hands back a RESULT_OK reply built by
 * the test.
 */
package com.vallador.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.vallador.PickFileActivity;
import com.vallador.R;
import com.vallador.askPermission.PermissionsActivity;
import com.vallador.cropProfile.CropResultActivity;
import com.vallador.stub.ServerStandIn;
import com.vallador.utils.VariableBag;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Native graphics mode makes Bitmap compression and decoding produce real image bytes, which
 * image(), the PDF page count and the JPEG header check rely on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddTenantActivityTest {

    private ServerStandIn server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Uploaded parts end up in the temporary directory: the recorded value of a file part is a
        // path the tests read back.
        server = ServerStandIn.start(0, app.getString(R.string.api_key), Files.createTempDirectory("server"));
        // Points the app's calls at the local server through the "vallador" preferences; apply()
        // updates the in-memory values at once, before the activity starts.
        app.getSharedPreferences("vallador", Context.MODE_PRIVATE).edit()
                .putString("base_url", "http://127.0.0.1:" + server.port() + "/")
                .putString("unit_id", "7").apply();
        // Granted up front so the activity's permission checks pass; the contacts test denies
        // READ_CONTACTS again to reach the permission screen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // Frees the port before the next test starts another server.
        server.stop();
    }

    private AddTenantActivity start(boolean agreementMandatory) {
        // isAgreementMandatory decides whether the agreement document and both dates are required,
        // as mandatoryAgreementNeedsADocumentAndBothDates shows.
        Intent intent = new Intent(app, AddTenantActivity.class).putExtra("isAgreementMandatory", agreementMandatory);
        return Robolectric.buildActivity(AddTenantActivity.class, intent).setup().get();
    }

    private static void click(View view) {
        // performClick runs the listener at once; idling then runs whatever it posted, such as a
        // dialog or toast.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void fill(AddTenantActivity activity, String first, String mobile) {
        // Sets only the name, mobile and address fields, with a last name and address that pass
        // validation. Email, gender, dates and documents keep whatever a test set before.
        activity.addTenantActivityEtFristname.setText(first);
        activity.addTenantActivityEtlastname.setText("Ruiz");
        activity.addTenantActivityEtMobile.setText(mobile);
        activity.addTenantActivityEtlastAddress.setText("12 Hill Road");
    }

    /** Saves and waits for the server's answer to reach the screen. */
    private void saveAndWait(AddTenantActivity activity, int calls) throws InterruptedException {
        click(activity.addTenantActivityBtnAddSave);
        // Waits in 25 ms steps, 600 at most or 15 seconds, until the server holds at least calls
        // requests and the progress view is gone or the activity is finishing (&& binds tighter
        // than ||). A timeout does not fail here; the assertions after it do. With calls 2, a test
        // waits for a second request even though the first came from an earlier activity.
        for (int i = 0; i < 600 && (server.received("addTenantNew").size() < calls
                || activity.addTenantActivityRel_create.getVisibility() == View.VISIBLE && !activity.isFinishing()); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Picks dialog item (0 take photo, 1 gallery, 2 file) of the latest list dialog. */
    private static void chooseItem(int item) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, item, item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void deliver(Activity activity, Class<?> expected, Intent data) {
        ShadowActivity shadow = shadowOf(activity);
        // Consumes the next started-for-result intent, so successive delivers answer successive
        // requests in order.
        Intent started = shadow.getNextStartedActivityForResult().intent;
        // An intent with no component, such as an implicit action, is compared by its action
        // string instead.
        assertEquals(expected.getName(), started.getComponent() == null ? started.getAction() : started.getComponent().getClassName());
        // receiveResult pairs the reply with the original request code, so the activity handles it
        // as the answer to that request.
        shadow.receiveResult(started, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String image(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A real 60x40 green JPEG, so decoding, cropping and PDF building have pixels to work on.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    private static Intent photos(String... paths) {
        return new Intent().putStringArrayListExtra("listPic", new ArrayList<>(Arrays.asList(paths)));
    }

    @Test
    public void addTenantSendsTheFormAndReturnsTheServersMessage() throws Exception {
        AddTenantActivity activity = start(false);
        // Masking with RECEIVER_NOT_EXPORTED checks that one flag whatever others are set; get()
        // fails the test when no NotificationReceiver was registered.
        assertEquals(Context.RECEIVER_NOT_EXPORTED, Context.RECEIVER_NOT_EXPORTED & shadowOf(app).getRegisteredReceivers().stream()
                .filter(r -> r.broadcastReceiver instanceof AddTenantActivity.NotificationReceiver).findFirst().get().flags);
        fill(activity, "Ana", "9876543210");
        activity.addTenantActivityEt_email.setText("ana@example.com");
        click(activity.addTenantActivityLlFemale);
        saveAndWait(activity, 1);

        Map<String, String> sent = server.received("addTenantNew").get(0);
        assertEquals("Ana", sent.get("first_name"));
        assertEquals("9876543210", sent.get("mobile_number"));
        // No country code was entered, so "+91" is the form's default.
        assertEquals("+91", sent.get("country_code"));
        assertEquals("Female", sent.get("gender"));
        assertEquals("ana@example.com", sent.get("tenant_email"));
        // No profile photo was chosen, so tenant_photo goes as empty text.
        assertEquals("", sent.get("tenant_photo"));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The server's message reaches both the result intent and notification 1, the fixed id
        // UploadTenantAccount.finish posts under.
        assertEquals("Tenant Ana Ruiz added", shadowOf(activity).getResultIntent().getStringExtra("message"));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Tenant Ana Ruiz added", shadowOf(notifications).getNotification(1).extras.getString("android.text"));
    }

    @Test
    public void refusedTenantBringsTheFormBack() throws Exception {
        // The first activity registers 9876543210; the second sends the same number, waits for the
        // second recorded request, and is refused.
        saveAndWait(withForm(start(false), "Ana", "9876543210"), 1);
        AddTenantActivity again = withForm(start(false), "Ben", "9876543210");
        saveAndWait(again, 2);

        assertFalse(again.isFinishing());
        assertEquals(View.VISIBLE, again.addTenantActivityNest.getVisibility());
        assertEquals(View.GONE, again.addTenantActivityRel_create.getVisibility());
        // The refusal's message shows as a toast, and the form keeps its entries for another try.
        assertEquals("Mobile number already registered as a tenant", ShadowToast.getTextOfLatestToast());
        assertEquals("Ben", again.addTenantActivityEtFristname.getText().toString());
    }

    private static AddTenantActivity withForm(AddTenantActivity activity, String first, String mobile) {
        fill(activity, first, mobile);
        return activity;
    }

    @Test
    public void validationStopsEachWrongFieldAndLetsTheOptionalOnesPass() throws Exception {
        AddTenantActivity activity = start(false);
        // Each row is first name, mobile, email and the expected toast. fill overwrites the same
        // fields each round, so only one field is wrong at a time. A one-letter name, an email
        // with no domain, and 7- and 16-digit mobiles are refused, while the empty email passes.
        String[][] cases = {
                {"A", "9876543210", "", "Please enter a valid first name"},
                {"Ana", "9876543210", "ana@", "Please enter a valid email ID"},
                {"Ana", "9876543", "", "Please enter a valid mobile number"},
                {"Ana", "1234567890123456", "", "Please enter a valid mobile number"},
        };
        for (String[] c : cases) {
            fill(activity, c[0], c[1]);
            activity.addTenantActivityEt_email.setText(c[2]);
            click(activity.addTenantActivityBtnAddSave);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // An 8-digit mobile passes, as the request at the end confirms, so only the one-letter
        // address is wrong here.
        fill(activity, "Ana", "98765432");
        activity.addTenantActivityEtlastAddress.setText("x");
        click(activity.addTenantActivityBtnAddSave);
        assertEquals("Please enter a valid permanent address", ShadowToast.getTextOfLatestToast());

        // A start date without an end date is refused even when the agreement is optional.
        activity.filterDate = "2026-01-10";
        activity.addTenantActivityEtlastAddress.setText("12 Hill Road");
        click(activity.addTenantActivityBtnAddSave);
        assertEquals("Please select the rent agreement end date", ShadowToast.getTextOfLatestToast());
        // None of the refused saves reached the server.
        assertTrue(server.received("addTenantNew").isEmpty());

        // With no start date, the optional dates are skipped and the save goes through.
        activity.filterDate = "";
        saveAndWait(activity, 1);
        assertEquals("98765432", server.received("addTenantNew").get(0).get("mobile_number"));
    }

    @Test
    public void mandatoryAgreementNeedsADocumentAndBothDates() throws Exception {
        AddTenantActivity activity = start(true);
        fill(activity, "Ana", "9876543210");
        click(activity.addTenantActivityBtnAddSave);
        // One click shows both toasts; showedToast searches every toast shown, and the latest is
        // the start-date one, so the document check runs first.
        assertTrue(ShadowToast.showedToast("Attach rent agreement"));
        assertEquals("Please select the rent agreement start date", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("addTenantNew").isEmpty());
    }

    @Test
    public void documentsKeepOnlyAllowedFilesAndSeveralImagesGoAsOnePdf() throws Exception {
        AddTenantActivity activity = start(false);
        click(activity.addTenantActivityLin_text_agree);
        chooseItem(1);
        Intent gallery = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertTrue(gallery.getBooleanExtra("isGallery", false));
        // picCount 10 matches the ten-file limit that the removal test reaches.
        assertEquals(10, gallery.getIntExtra("picCount", 0));
        String first = image("one.jpg"), second = image("two.JPEG");
        // Of four paths only the .jpg and .JPEG are kept: the extension check ignores case, and a
        // path with no extension is dropped.
        deliver(activity, ClickImageActivity.class, photos(first, second, "/tmp/notes.txt", "/tmp/noextension"));
        assertEquals(Arrays.asList(first, second), activity.fileDocAgreePath);
        assertEquals(2, activity.addTenantActivityRecy_agreement_doc.getAdapter().getItemCount());

        click(activity.addTenantActivityLin_police_verification);
        chooseItem(2);
        File form = new File(app.getCacheDir(), "verification.pdf");
        Files.write(form.toPath(), "%PDF-1.4 police".getBytes());
        // The police file goes up as the part in VariableBag.partsFilePick, so the test fills it
        // before delivering, and the bytes sent are compared below.
        VariableBag.partsFilePick = MultipartBody.Part.createFormData("prv_doc[0]", form.getName(),
                RequestBody.create(form, MediaType.parse("multipart/form-data")));
        deliver(activity, PickFileActivity.class, new Intent().putExtra("filePath", form.getAbsolutePath()));
        assertEquals(Arrays.asList(form.getAbsolutePath()), activity.fileDocPolicePath);

        fill(activity, "Ana", "9876543210");
        saveAndWait(activity, 1);
        Map<String, String> sent = server.received("addTenantNew").get(0);
        // The recorded tenant_doc[0] is the path of the saved upload; ISO-8859-1 maps every byte
        // to one char so the PDF can be scanned as text.
        String pdf = new String(Files.readAllBytes(new File(sent.get("tenant_doc[0]")).toPath()), "ISO-8859-1");
        assertTrue(pdf.startsWith("%PDF"));
        // Counts "/Type /Page" objects, excluding "/Pages" by the [^s]: two matches split the text
        // into three pieces, giving 2, one page per image.
        assertEquals(2, pdf.split("/Type\\s*/Page[^s]").length - 1);
        // The two images went as one part, not two.
        assertNull(sent.get("tenant_doc[1]"));
        assertEquals("%PDF-1.4 police", new String(Files.readAllBytes(new File(sent.get("prv_doc[0]")).toPath())));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void photosReplaceAPickedAgreementFileAfterAPolicePhoto() {
        AddTenantActivity activity = start(false);
        click(activity.addTenantActivityLin_text_agree);
        chooseItem(2);
        // The picked agreement file arrives as a part named tenant_doc[0]; no path here has to
        // exist because nothing is saved.
        VariableBag.partsFilePick = MultipartBody.Part.createFormData("tenant_doc[0]", "lease.pdf");
        deliver(activity, PickFileActivity.class, new Intent().putExtra("filePath", "/tmp/lease.pdf"));
        click(activity.addTenantActivityLin_police_verification);
        chooseItem(0);
        deliver(activity, ClickImageActivity.class, photos("/tmp/police.jpg"));
        click(activity.addTenantActivityLin_text_agree);
        chooseItem(1);
        deliver(activity, ClickImageActivity.class, photos("/tmp/one.jpg", "/tmp/two.jpg"));
        // After a police photo, the two agreement photos replace the picked file instead of
        // joining it.
        assertEquals(Arrays.asList("/tmp/one.jpg", "/tmp/two.jpg"), activity.fileDocAgreePath);
    }

    @Test
    public void removedDocumentLeavesTheListAndAFullListRefusesMore() throws Exception {
        AddTenantActivity activity = start(false);
        click(activity.addTenantActivityLin_text_agree);
        chooseItem(0);
        // Item 0, the camera, asks ClickImageActivity for no gallery.
        assertFalse(shadowOf(activity).peekNextStartedActivityForResult().intent.getBooleanExtra("isGallery", true));
        String[] ten = new String[10];
        for (int i = 0; i < 10; i++) ten[i] = "/tmp/page" + i + ".png";
        deliver(activity, ClickImageActivity.class, photos(ten));

        click(activity.addTenantActivityLin_text_agree);
        chooseItem(0);
        // An eleventh file on a full list of ten is refused with a toast.
        deliver(activity, ClickImageActivity.class, photos("/tmp/extra.png"));
        assertEquals("You can not upload more than 10 files", ShadowToast.getTextOfLatestToast());

        androidx.recyclerview.widget.RecyclerView list = activity.addTenantActivityRecy_agreement_doc;
        // RecyclerView creates its rows only when laid out, so the list is measured and laid out
        // before the first row's remove button is looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 200);
        click(list.getChildAt(0).findViewById(R.id.itemAgreementRemove));
        assertEquals(9, activity.fileDocAgreePath.size());
        assertFalse(activity.fileDocAgreePath.contains("/tmp/page0.png"));
    }

    @Test
    public void endDateStartsTheDayAfterTheStartDate() {
        AddTenantActivity activity = start(false);
        click(activity.addTenantActivityEt_agree_end_date);
        // The end date cannot be picked before a start date.
        assertEquals("Please select the rent agreement start date", ShadowToast.getTextOfLatestToast());

        click(activity.addTenantActivityEt_agree_start_date);
        DatePickerDialog start = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so this is 31 January 2026: filterDate keeps it as
        // yyyy-MM-dd and the field shows dd MMM yyyy.
        start.updateDate(2026, 0, 31);
        click(start.getButton(DatePickerDialog.BUTTON_POSITIVE));
        assertEquals("2026-01-31", activity.filterDate);
        assertEquals("31 Jan 2026", activity.addTenantActivityEt_agree_start_date.getText().toString());

        click(activity.addTenantActivityEt_agree_end_date);
        DatePickerDialog end = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The end picker opens on 1 February, one day after the start and across a month end,
        // which is what Tools.addDayInCurrentDate("2026-01-31", 1) also gives.
        assertEquals(1, end.getDatePicker().getMonth());
        assertEquals(1, end.getDatePicker().getDayOfMonth());
        click(end.getButton(DatePickerDialog.BUTTON_POSITIVE));
        assertEquals("2026-02-01", activity.filterDateTo);
        assertEquals("01 Feb 2026", activity.addTenantActivityEt_agree_end_date.getText().toString());

        // Focusing the start field opens its picker again; confirming a start date again, even the
        // same one, clears the end date, so the save asks for it.
        activity.addTenantActivityEt_agree_start_date.requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        click(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DatePickerDialog.BUTTON_POSITIVE));
        fill(activity, "Ana", "9876543210");
        click(activity.addTenantActivityBtnAddSave);
        assertEquals("Please select the rent agreement end date", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void profilePhotoIsCroppedShownAndSentAsBase64() throws Exception {
        AddTenantActivity activity = start(false);
        click(activity.addTenantActivityImgChangeProfile);
        chooseItem(0);
        String photo = image("face.jpg");
        // onPhotoTaken carries the camera photo, and the activity then asks CropResultActivity to
        // crop that path, passed as urlPic.
        deliver(activity, ClickImageActivity.class, photos(photo).putExtra("onPhotoTaken", photo));
        assertEquals(photo, shadowOf(activity).peekNextStartedActivityForResult().intent.getStringExtra("urlPic"));
        Intent crop = shadowOf(activity).peekNextStartedActivityForResult().intent;
        // Only create() runs, and the cropper has already set RESULT_OK; its result intent is what
        // the activity gets back.
        CropResultActivity cropper = Robolectric.buildActivity(CropResultActivity.class, crop).create().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        deliver(activity, CropResultActivity.class, shadowOf(cropper).getResultIntent());
        assertNotNull(activity.addTenantActivityIv_profile.getDrawable());

        fill(activity, "Ana", "9876543210");
        saveAndWait(activity, 1);
        byte[] sent = android.util.Base64.decode(server.received("addTenantNew").get(0).get("tenant_photo"), 0);
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the decoded tenant_photo is a JPEG.
        assertEquals((byte) 0xFF, sent[0]);
        assertEquals((byte) 0xD8, sent[1]);
    }

    /** The device's contacts: one contact, id 5, whose number has spaces and a dash. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // A phone query must select by contact id 5, the last segment of the picked contact
            // URI.
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                assertEquals(ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = 5", selection);
                MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                phones.addRow(new Object[]{"98765 43-210"});
                return phones;
            }
            // Any other query, the contact lookup, finds id 5 with a phone number, so the activity
            // goes on to query its phones.
            MatrixCursor contact = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.HAS_PHONE_NUMBER});
            contact.addRow(new Object[]{"5", "1"});
            return contact;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void contactFillsTheMobileWithDigitsOnly() {
        // Registers the provider under the contacts authority so ContentResolver queries on
        // contacts URIs reach it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        AddTenantActivity activity = start(false);
        click(activity.findViewById(R.id.addTenantActivityImgContact));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked contact's URI ends in id 5.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "5")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("9876543210", activity.addTenantActivityEtMobile.getText().toString());
    }

    @Test
    public void deniedContactsPermissionExplainsAndPicksNothing() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_CONTACTS);
        AddTenantActivity activity = start(false);
        click(activity.findViewById(R.id.addTenantActivityImgContact));
        // The permission screen is started plainly, not for a result, and the test then runs it
        // itself.
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionsActivity.class.getName(), ask.getComponent().getClassName());
        PermissionsActivity permissions = Robolectric.buildActivity(PermissionsActivity.class, ask).setup().get();
        // -1 is PERMISSION_DENIED, so READ_CONTACTS is refused.
        permissions.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{-1});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Until you grant the permission, this can't be done", ShadowToast.getTextOfLatestToast());
        // Drains every started intent to check that no contact pick began.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertFalse(Intent.ACTION_PICK.equals(started.getAction()));
        }
    }
}
