/*
 * Collects a tenant's details, an optional profile photo, rent agreement documents and a police
 * verification document, and passes them as multipart parts to UploadTenantAccount while a
 * progress notification is shown. Documents come in through activity-result launchers registered
 * in onViewReady: camera or gallery through ClickImageActivity, and single files through
 * PickFileActivity. They are filtered by extension into two path lists, each shown in its own
 * horizontal RecyclerView. docFlg, set by callForDialog, decides which list a result joins, and
 * isDocForPDF and the two prebuilt parts record when a list came from the file picker. Saving
 * checks the fields, then createPdf merges several agreement images into one PDF before
 * callAddTenant checks the mandatory documents, builds the request, and afterwards puts the
 * original image paths back.
 */
package com.vallador.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.InputType;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallador.PickFileActivity;
import com.vallador.R;
import com.vallador.adapter.AgreementAdapter;
import com.vallador.askPermission.PermissionHandler;
import com.vallador.askPermission.Permissions;
import com.vallador.baseclass.BaseActivityClass;
import com.vallador.cropProfile.CropResultActivity;
import com.vallador.fragment.DateSelectDialogFragment;
import com.vallador.pdfConvert.ImageToPDFOptions;
import com.vallador.pdfConvert.OnPDFCreatedInterface;
import com.vallador.utils.FincasysDialog;
import com.vallador.utils.FincasysTextView;
import com.vallador.utils.Tools;
import com.vallador.utils.UploadTenantAccount;
import com.vallador.utils.VariableBag;
import com.hbb20.CountryCodePicker;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The PDF callbacks it implements have empty bodies here; the merge into one PDF is done directly
 * in createPDFWithMultipleImage.
 */
public class AddTenantActivity extends BaseActivityClass implements OnPDFCreatedInterface {


    @BindView(R.id.addTenantActivityBtnAddSave)
    public TextView addTenantActivityBtnAddSave;
    @BindView(R.id.addTenantActivityCcp)
    public CountryCodePicker addTenantActivityCcp;
    @BindView(R.id.addTenantActivityEtFristname)
    public EditText addTenantActivityEtFristname;
    @BindView(R.id.addTenantActivityEtlastname)
    public EditText addTenantActivityEtlastname;
    @BindView(R.id.addTenantActivityEt_email)
    public EditText addTenantActivityEt_email;
    @BindView(R.id.addTenantActivityEtMobile)
    public EditText addTenantActivityEtMobile;
    @BindView(R.id.addTenantActivityEtlastAddress)
    public EditText addTenantActivityEtlastAddress;
    @BindView(R.id.addTenantActivityEt_agree_start_date)
    public EditText addTenantActivityEt_agree_start_date;
    @BindView(R.id.addTenantActivityEt_agree_end_date)
    public EditText addTenantActivityEt_agree_end_date;
    @BindView(R.id.addTenantActivityImgTMale)
    public ImageView addTenantActivityImgTMale;
    @BindView(R.id.addTenantActivityLlMale)
    public LinearLayout addTenantActivityLlMale;
    @BindView(R.id.addTenantActivityTvMale)
    public TextView addTenantActivityTvMale;
    @BindView(R.id.addTenantActivityImgTFemale)
    public ImageView addTenantActivityImgTFemale;
    @BindView(R.id.addTenantActivityLlFemale)
    public LinearLayout addTenantActivityLlFemale;
    @BindView(R.id.addTenantActivityTvFemale)
    public TextView addTenantActivityTvFemale;
    @BindView(R.id.addTenantActivityLlone)
    public LinearLayout addTenantActivityLlone;
    @BindView(R.id.addTenantActivityLltwo)
    public LinearLayout addTenantActivityLltwo;
    @BindView(R.id.registrationActivityTv_user_type)
    public TextView registrationActivityTv_user_type;
    @BindView(R.id.addTenantActivityImgSelectRentAgreement)
    public ImageView addTenantActivityImgSelectRentAgreement;
    @BindView(R.id.addTenantActivityImgRentAgr)
    public ImageView addTenantActivityImgRentAgr;
    @BindView(R.id.addTenantActivityImg_ta_v)
    public ImageView addTenantActivityImg_ta_v;
    @BindView(R.id.addTenantActivityTvAttachRentAgreement)
    public TextView addTenantActivityTvAttachRentAgreement;
    @BindView(R.id.addTenantActivityLin_text_agree)
    public RelativeLayout addTenantActivityLin_text_agree;
    @BindView(R.id.addTenantActivityRecy_agreement_doc)
    public RecyclerView addTenantActivityRecy_agreement_doc;
    @BindView(R.id.addTenantActivityLin_police_verification)
    public RelativeLayout addTenantActivityLin_police_verification;
    @BindView(R.id.addTenantActivityImgSelectPoliceVar)
    public ImageView addTenantActivityImgSelectPoliceVar;
    @BindView(R.id.addTenantActivityImgPoliceVar)
    public ImageView addTenantActivityImgPoliceVar;
    @BindView(R.id.addTenantActivityImg_tp_v)
    public ImageView addTenantActivityImg_tp_v;
    @BindView(R.id.addTenantActivityTvAttachPoliVeriDoc)
    public TextView addTenantActivityTvAttachPoliVeriDoc;
    @BindView(R.id.addTenantActivityRecy_police_verf_doc)
    public RecyclerView addTenantActivityRecy_police_verf_doc;
    @BindView(R.id.addTenantActivityLin_tenant)
    public LinearLayout addTenantActivityLin_tenant;


    @BindView(R.id.imgBackArrow)
    public ImageView imgBackArrow;

    @BindView(R.id.addTenantActivityIv_profile)
    public CircularImageView addTenantActivityIv_profile;
    @BindView(R.id.addTenantActivityImgChangeProfile)
    public ImageView addTenantActivityImgChangeProfile;

    @BindView(R.id.addTenantActivityNest)
    public NestedScrollView addTenantActivityNest;

    @BindView(R.id.addTenantActivityTvTitleOT)
    public TextView addTenantActivityTvTitleOT;
    @BindView(R.id.addTenantActivityRel_create)
    public RelativeLayout addTenantActivityRel_create;
    @BindView(R.id.addTenantActivityTvCreateTenantAcc)
    public FincasysTextView addTenantActivityTvCreateTenantAcc;
    @BindView(R.id.addTenantActivityRel_btn)
    public RelativeLayout addTenantActivityRel_btn;

    @BindView(R.id.tvReferAssociationTitle)
    public FincasysTextView tvTitle;

    /**
     * Agreement document paths in upload order, sent as tenant_doc[0], tenant_doc[1] and so on.
     * The photo result stops adding once it holds 10, and filterOnlyImgAndPdf replaces this
     * reference with a filtered copy each time.
     */
    public ArrayList<String> fileDocAgreePath = new ArrayList<>();
    /**
     * Keeps the original image paths while fileDocAgreePath holds only the merged PDF, so the
     * upload callback can put the images back.
     */
    public ArrayList<String> fileDocAgreePathTemp = new ArrayList<>();
    /**
     * Police verification paths, sent as prv_doc[i]. The photo result adds only while this is
     * empty, so it holds a single pick.
     */
    public ArrayList<String> fileDocPolicePath = new ArrayList<>();

    /**
     * Sent as-is as the sex field; it stays Male until the female option is tapped.
     */
    public String gender = "Male";

    public FincasysDialog fincasysDialog;

    /**
     * Raw values from the date pickers: filterDate is the agreement start and filterDateTo the
     * end. The save checks look at these, but the request sends the formatted text of the two date
     * fields.
     */
    public String filterDateTo = "", filterDate = "";

    /**
     * Set only after a cropped profile photo is shown, so callAddTenant encodes the image view
     * only when the user supplied a photo.
     */
    private boolean iv_profileFlg = false;
    /**
     * True while the agreement section is the target of photo and file results, false for the
     * police section. callForDialog sets it before its option dialog opens.
     */
    private boolean docFlg = true;
    public ActivityResultLauncher<Intent> waitResultPhoto;
    public ActivityResultLauncher<Intent> waitResultFile;
    /**
     * The profile flow chains two of these: the photo result launches the crop screen, and the
     * crop result fills the profile image.
     */
    public ActivityResultLauncher<Intent> waitResultForProfilePhoto, waitResultForProfilePhotoCrop, waitResultContact;

    /**
     * Ready-made parts from the file picker. When one is set, callAddTenant sends it instead of
     * building parts from paths; a later photo pick sets it back to null.
     */
    public MultipartBody.Part tenantDocPart, agreementDocPart;
    private String ContactNumber;
    private BroadcastReceiver broadcastReceiver;

    /**
     * True after a pick from the file picker. The next camera or gallery pick empties the list it
     * targets first, so a picked file and photos do not share a list.
     */
    private boolean isDocForPDF = false;
    public String mHomePath;

    /**
     * Read from the launching intent. When true, checkValidationTenant demands the matching
     * document, and for the agreement also both dates.
     */
    private boolean isAgreementMandatory = false, isPoliceMandatory = false;
    private NotificationCompat.Builder mBuilder;
    private NotificationManager mNotifyManager;
    /**
     * Used both by the channel created on API 26 and later and by the builder, so the upload
     * notification is posted to that channel.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "10001";
    /**
     * agreementAdapter shows fileDocAgreePath and agreementAdapter2 shows fileDocPolicePath. Each
     * stays null until its list is first non-empty after filtering.
     */
    private AgreementAdapter agreementAdapter, agreementAdapter2;
    public ImageToPDFOptions mPdfOptions;


    private void onBackArrowClick(View view) {
        finish();
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        setData();
        tvTitle.setText(Tools.toCamelCase(preferenceManager.getJSONKeyStringObject("add_unit_type_tenant")));
        mPdfOptions = new ImageToPDFOptions();
        mHomePath = Tools.getDefaultPath(AddTenantActivity.this);
        // Both flags default to false when the launching intent has no extras, which leaves every
        // document optional.
        if (getIntent().getExtras() != null) {
            isAgreementMandatory = getIntent().getExtras().getBoolean("isAgreementMandatory", false);
            isPoliceMandatory = getIntent().getExtras().getBoolean("isPoliceMandatory", false);
        }


        // The screen starts on the form; the progress layout is shown only while an upload runs.
        addTenantActivityNest.setVisibility(View.VISIBLE);
        addTenantActivityRel_create.setVisibility(View.GONE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        addTenantActivityRecy_agreement_doc.setLayoutManager(linearLayoutManager);
        addTenantActivityRecy_police_verf_doc.setLayoutManager(linearLayoutManager2);
        // TYPE_NULL keeps the keyboard closed on the date fields, so their text comes only from
        // the pickers.
        addTenantActivityEt_agree_end_date.setInputType(InputType.TYPE_NULL);
        addTenantActivityEt_agree_start_date.setInputType(InputType.TYPE_NULL);
        addTenantActivityEt_agree_end_date.setTag("0");
        addTenantActivityEt_agree_start_date.setTag("0");


        // This focus listener handles the tap that moves focus into the field. The @OnClick
        // handler further down handles taps when the field already has focus, and both open the
        // same end-date picker.
        addTenantActivityEt_agree_end_date.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                if (filterDate.trim().length() > 0) {
                    // The picker starts from the date Tools.addDayInCurrentDate derives from the
                    // start date and 1. An end date can be picked only once a start date exists;
                    // otherwise a toast asks for the start date.
                    DateSelectDialogFragment dialogFragment = new DateSelectDialogFragment(Tools.addDayInCurrentDate(filterDate,1), false, false, false, date ->  {
                        filterDateTo = date;
                        addTenantActivityEt_agree_end_date.setText(Tools.getFormattedDate(date));
                    });
                    dialogFragment.show(getSupportFragmentManager(), "Select Date");
                } else {
                    Tools.toast(AddTenantActivity.this, preferenceManager.getJSONKeyStringObject("please_select_rent_agreement_start_date"), VariableBag.ERROR);
                }
            }
        });
        addTenantActivityEt_agree_start_date.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                // The start picker gets an empty initial value, while the end picker depends on
                // the date chosen here.
                DateSelectDialogFragment dialogFragment = new DateSelectDialogFragment("", false, false, false, date ->  {
                    filterDate = date;
                    addTenantActivityEt_agree_start_date.setText(Tools.getFormattedDate(date));
                    // Picking a new start date clears the end date, so an end date chosen against
                    // an older start is neither left on screen nor sent.
                    filterDateTo = "";
                    addTenantActivityEt_agree_end_date.setText("");
                });
                dialogFragment.show(getSupportFragmentManager(), "Select Date");
            }
        });


        // The manager and builder are created once and reused by every call to callAddTenant,
        // which also hands both to the upload task.
        mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(AddTenantActivity.this, NOTIFICATION_CHANNEL_ID);

        // Notification channels exist only from API 26. On those versions a notification posted to
        // a channel ID with no channel is not shown, so the channel is created here with high
        // importance, red lights and a vibration pattern.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int NOTIFICATION_CHANNEL_NAME = NotificationManager.IMPORTANCE_HIGH;
            @SuppressLint("WrongConstant") NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", NOTIFICATION_CHANNEL_NAME);

            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400});

            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);

            mNotifyManager.createNotificationChannel(notificationChannel);
        }

        String notificationListenerString = Settings.Secure.getString(this.getContentResolver(), "enabled_notification_listeners");
        if (notificationListenerString != null) {
            boolean notificationListenerEnabled = notificationListenerString.contains(this.getPackageName());
        }

        // Registered here and unregistered in onDestroy, so the two calls must stay paired. On API
        // 26 and up the overload that takes flags registers it as not exported.
        broadcastReceiver = new NotificationReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.sampleconsultancy.utils");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AddTenantActivity.this.registerReceiver(broadcastReceiver, intentFilter, RECEIVER_NOT_EXPORTED);
        } else {
            AddTenantActivity.this.registerReceiver(broadcastReceiver, intentFilter);
        }

        // Activity result launchers must be registered before the activity reaches STARTED, which
        // is why they are all created here and not in the click handlers that launch them.
        waitResultForProfilePhoto = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                // The taken photo's path comes back as onPhotoTaken and goes straight to the crop
                // screen as urlPic.
                String picUrl = result.getData().getStringExtra("onPhotoTaken");
                Intent intent1 = new Intent(AddTenantActivity.this, CropResultActivity.class);
                intent1.putExtra("urlPic", picUrl);
                waitResultForProfilePhotoCrop.launch(intent1);
            }
        });
        waitResultForProfilePhotoCrop = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                // The cropped image path arrives as img. Setting the flag is what later makes
                // callAddTenant encode the image and send it.
                Tools.displayImageBanner(this, addTenantActivityIv_profile, result.getData().getStringExtra("img"));
                iv_profileFlg = true;
            }
        });

        waitResultContact = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                Intent data1 = result.getData();
                Uri uri = data1.getData();
                // The picked contact row supplies its _ID and HAS_PHONE_NUMBER. The phone table is
                // queried for that contact only when the flag reads 1.
                Cursor cursor = getContentResolver().query(uri, null, null, null, null);

                if (cursor.moveToFirst()) {
                    String contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));

                    String hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                    if (hasPhone.equalsIgnoreCase("1")) {
                        Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
                        // Only the first phone row is read, so a contact with several numbers
                        // fills in just one of them.
                        phones.moveToFirst();
                        ContactNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        phones.close();
                    }
                    // Tools.getOnlyDigits cleans the number before it fills the mobile field. The
                    // save check for that field needs 8 to 15 trimmed characters.
                    ContactNumber = Tools.getOnlyDigits(ContactNumber);
                    addTenantActivityEtMobile.setText(ContactNumber.trim());
                }
                cursor.close();
            }
        });

        // Result of taking a photo or picking from the gallery
        waitResultPhoto = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                if (docFlg) {
                    // Photos replace a file from the picker (its part and its path), so
                    // callAddTenant rebuilds the agreement parts from the path list.
                    if (tenantDocPart != null) {
                        fileDocAgreePath.clear();
                    }
                    tenantDocPart = null;

                    // The limit of 10 is checked before the new paths are added. The gallery
                    // launch asks for 10 minus the current size, for example 6 more when 4 are
                    // held, so a pick normally brings the list to at most 10.
                    if (fileDocAgreePath.size() < 10) {
                        fileDocAgreePath.addAll(result.getData().getStringArrayListExtra("listPic"));
                        // Filtering replaces fileDocAgreePath with a new list of allowed files and
                        // rebuilds the agreement adapter on it.
                        filterOnlyImgAndPdf(fileDocAgreePath,true);
                    } else {
                        Tools.toast(AddTenantActivity.this, preferenceManager.getJSONKeyStringObject("you_can_not_upload_more_then_10_files"), VariableBag.ERROR);
                    }
                } else {
                    // A police photo drops any file-picker part, so callAddTenant builds the
                    // police parts from the path list.
                    agreementDocPart = null;
                    if (isDocForPDF) {
                        fileDocPolicePath.clear();
                    }
                    // Only one police document is kept: a second photo while one is held only
                    // shows the one-file toast.
                    if (fileDocPolicePath.size() < 1) {
                        fileDocPolicePath.addAll(result.getData().getStringArrayListExtra("listPic"));
                        filterOnlyImgAndPdf(fileDocPolicePath,false);

                    } else {
                        Tools.toast(AddTenantActivity.this, preferenceManager.getJSONKeyStringObject("you_can_not_upload_more_then_1_files"), VariableBag.ERROR);
                    }
                }
            }
        });
        // A file pick replaces the whole target list with its single path. The ready-made part is
        // taken from VariableBag.partsFilePick, which callForDialog set to null before launching
        // the picker.
        waitResultFile = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                if (docFlg) {
                    fileDocAgreePath.clear();
                    fileDocAgreePath.add(result.getData().getStringExtra("filePath"));
                    tenantDocPart = VariableBag.partsFilePick;
                    filterOnlyImgAndPdf(fileDocAgreePath,true);
                    // When the extension is not allowed, filtering empties the list and the part
                    // is dropped too, so nothing is sent for a rejected file. For example,
                    // notes.txt leaves both the list and the part empty.
                    if (fileDocAgreePath.isEmpty()) tenantDocPart = null;
                } else {
                    fileDocPolicePath.clear();
                    fileDocPolicePath.add(result.getData().getStringExtra("filePath"));
                    agreementDocPart = VariableBag.partsFilePick;
                    filterOnlyImgAndPdf(fileDocPolicePath,false);
                    if (fileDocPolicePath.isEmpty()) agreementDocPart = null;
                }
            }
        });

        imgBackArrow.setOnClickListener(this::onBackArrowClick);

    }



    /**
     * Builds the merged PDF's path in a pdf folder under Tools.getDefaultPath, named PDF_ plus a
     * yyyyMMdd_HHmmss stamp. mkdir creates only the last folder, so null is returned when the base
     * path is missing or the folder cannot be made.
     */
    private File getOutputFile() {
        File imageDir = new File(Tools.getDefaultPath(AddTenantActivity.this), "pdf");
        boolean success = true;
        if (!imageDir.exists()) {
            success = imageDir.mkdir();
        }
        if (success) {
            // Locale.US keeps the stamp's digits in ASCII whatever the device locale is.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
            @SuppressLint("DefaultLocale") String imageName = "PDF_" + timeStamp;
            return new File(imageDir, imageName + ".pdf");
        } else {
            return null;
        }

    }

    // Several agreement images are merged into a single PDF before uploading
    private void createPdf() {
        // With one or no agreement files there is nothing to merge, so callAddTenant runs at once.
        // With, for example, 3 images the merge runs first and calls callAddTenant itself.
        if (fileDocAgreePath.size() > 0 && fileDocAgreePath.size() > 1) {
            createPDFWithMultipleImage();
        } else {
            callAddTenant();
        }
    }

    /**
     * Each agreement path is compressed by Tools.compressImage, decoded, and drawn on its own page
     * sized to the bitmap and numbered i + 1. After writing, the PDF must be at least 1024 bytes:
     * integer division turns 800 bytes into 0 KB and shows the error dialog, while 250000 bytes
     * give 244 KB and the upload goes ahead.
     */
    private void createPDFWithMultipleImage() {

        File file = getOutputFile();
        // When no output file can be made, the method returns without uploading or showing a
        // message, and the form stays on screen.
        if (file != null) {
            try {
                FileOutputStream fOut = new FileOutputStream(file);

                PdfDocument pdfDocument = new PdfDocument();

                for (int i = 0; i < fileDocAgreePath.size(); i++) {
                    Bitmap bitmap = BitmapFactory.decodeFile(Tools.compressImage(this,fileDocAgreePath.get(i)));
                    PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), i + 1).create();
                    PdfDocument.Page page = pdfDocument.startPage(pageInfo);
                    Canvas canvas = page.getCanvas();

                    // The page is filled blue before the image is drawn, so transparent parts of
                    // the image show blue in the PDF.
                    Paint paint = new Paint();
                    paint.setColor(Color.BLUE);
                    canvas.drawPaint(paint);

                    // draw bitmap now
                    canvas.drawBitmap(bitmap, 0, 0, null);
                    pdfDocument.finishPage(page);
                    // Each bitmap is recycled once its page is finished, before the next image is
                    // decoded, so only one full bitmap is held at a time.
                    bitmap.recycle();
                }
                pdfDocument.writeTo(fOut);
                pdfDocument.close();
                fOut.close();
            } catch (IOException e) {
                e.printStackTrace();
                // A partly written PDF is dropped, so the size check below reports the failure.
                file.delete();
            }

            long pdfSizeBytes = file.length();
            long pdfSizeKb = pdfSizeBytes / 1024;
            if (pdfSizeKb > 0) {
                // The original image paths are saved before the list is cut down to the single
                // PDF. callAddTenant then sends one tenant_doc[0] part, and the upload callback
                // can restore the images.
                fileDocAgreePathTemp.clear();
                fileDocAgreePathTemp.addAll(fileDocAgreePath);
                fileDocAgreePath.clear();
                fileDocAgreePath.add(file.getAbsolutePath());
                callAddTenant();
            } else {
                // On failure the form comes back with an error dialog. Its confirm button clears
                // the agreement list, so the agreement documents must be picked again.
                addTenantActivityNest.setVisibility(View.VISIBLE);
                addTenantActivityRel_create.setVisibility(View.GONE);
                fincasysDialog = new FincasysDialog(this, VariableBag.ERROR);
                fincasysDialog.setTitleText(preferenceManager.getJSONKeyStringObject("error"));
                fincasysDialog.setContentText(preferenceManager.getJSONKeyStringObject("failed_to_generate_PDF_file"));
                fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
                fincasysDialog.setCancelable(true);
                fincasysDialog.setConfirmClickListener(sweetAlertDialog -> {
                    fileDocAgreePath.clear();
                    sweetAlertDialog.dismiss();
                    filterOnlyImgAndPdf(fileDocAgreePath,true);
                });
                fincasysDialog.show();
            }
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_add_tenant;
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in onViewReady. Unregistering a receiver that was
        // never registered throws, so the two calls must stay paired.
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    @Override
    public void onPDFCreationStarted() {

    }

    @Override
    public void onPDFCreated(boolean success, String path) {

    }

    @SuppressLint({"ClickableViewAccessibility"})
    private void setData() {
        registrationActivityTv_user_type.setVisibility(View.GONE);
        addTenantActivityTvTitleOT.setText(preferenceManager.getJSONKeyStringObject("unit_type_tenant_details"));
        addTenantActivityEtFristname.setHint(preferenceManager.getJSONKeyStringObject("first_name") + "*");
        addTenantActivityEtlastname.setHint(preferenceManager.getJSONKeyStringObject("last_name") + "*");
        addTenantActivityEt_email.setHint(preferenceManager.getJSONKeyStringObject("email_ID"));
        addTenantActivityEtMobile.setHint(preferenceManager.getJSONKeyStringObject("mobile_number") + "*");
        addTenantActivityEtlastAddress.setHint(preferenceManager.getJSONKeyStringObject("permanent_address") + "*");

        addTenantActivityTvMale.setText(preferenceManager.getJSONKeyStringObject("male"));
        addTenantActivityTvFemale.setText(preferenceManager.getJSONKeyStringObject("female"));
        addTenantActivityTvAttachRentAgreement.setText(preferenceManager.getJSONKeyStringObject("attach_unit_type_rent_agreement"));
        addTenantActivityEt_agree_start_date.setHint(preferenceManager.getJSONKeyStringObject("agreement_start_date"));
        addTenantActivityEt_agree_end_date.setHint(preferenceManager.getJSONKeyStringObject("agreement_end_date"));
        addTenantActivityTvAttachPoliVeriDoc.setText(preferenceManager.getJSONKeyStringObject("attach_police_verification_document"));
        addTenantActivityBtnAddSave.setText(preferenceManager.getJSONKeyStringObject("save"));
        addTenantActivityTvCreateTenantAcc.setText(preferenceManager.getJSONKeyStringObject("creating_unit_type_tenant_account"));

    }


    @OnClick(R.id.addTenantActivityBtnAddSave)
    public void addTenantActivityBtnAddSave() {
        if (addTenantActivityEtFristname.getText().toString().trim().length() > 1) {
            if (addTenantActivityEtlastname.getText().toString().trim().length() > 1) {
                if (!addTenantActivityEt_email.getText().toString().trim().isEmpty() && !Tools.isValidEmail(addTenantActivityEt_email.getText().toString().trim())) {
                    Tools.toast(AddTenantActivity.this, preferenceManager.getJSONKeyStringObject("please_enter_valid_email_id"), VariableBag.ERROR);
                } else if (!addTenantActivityEtMobile.getText().toString().trim().isEmpty() && addTenantActivityEtMobile.getText().toString().trim().length() >= 8 && addTenantActivityEtMobile.getText().toString().trim().length() <= 15) {
                    if (addTenantActivityEtlastAddress.getText().toString().trim().length() > 1) {
                        // Dates are optional at this stage but must come as a pair, so a start
                        // without an end, or an end without a start, is refused. The
                        // mandatory-date rule is applied later in checkValidationTenant.
                        if (filterDate.trim().length() > 0 && filterDateTo.trim().length() < 1) {
                            Tools.toast(AddTenantActivity.this, preferenceManager.getJSONKeyStringObject("please_select_rent_agreement_end_date"), VariableBag.ERROR);
                        } else if (filterDate.trim().length() < 1 && filterDateTo.trim().length() > 0) {
                            Tools.toast(AddTenantActivity.this, preferenceManager.getJSONKeyStringObject("please_select_rent_agreement_start_date"), VariableBag.ERROR);
                        } else {
                            createPdf();
                        }
                    } else {
                        Tools.toast(AddTenantActivity.this, preferenceManager.getJSONKeyStringObject("please_enter_valid_permanent_address"), VariableBag.ERROR);
                    }
                } else {
                    Tools.toast(AddTenantActivity.this, preferenceManager.getJSONKeyStringObject("please_enter_valid_mobile_number"), VariableBag.ERROR);
                }
            } else {
                Tools.toast(AddTenantActivity.this, preferenceManager.getJSONKeyStringObject("please_enter_valid_last_name"), VariableBag.ERROR);
            }
        } else {
            Tools.toast(AddTenantActivity.this, preferenceManager.getJSONKeyStringObject("please_enter_valid_first_name"), VariableBag.ERROR);
        }

    }

    @OnClick(R.id.addTenantActivityEt_agree_end_date)
    public void addTenantActivityEt_agree_end_date() {
        if (filterDate.trim().length() > 0) {
            DateSelectDialogFragment dialogFragment = new DateSelectDialogFragment(Tools.addDayInCurrentDate(filterDate, 1), false, false, false, date -> {
                filterDateTo = date;
                addTenantActivityEt_agree_end_date.setText(Tools.getFormattedDate(date));
            });
            dialogFragment.show(getSupportFragmentManager(), "Select Date");
        } else {
            Tools.toast(AddTenantActivity.this, preferenceManager.getJSONKeyStringObject("please_select_rent_agreement_start_date"), VariableBag.ERROR);
        }
    }

    @OnClick(R.id.addTenantActivityEt_agree_start_date)
    public void addTenantActivityEt_agree_start_date() {
        DateSelectDialogFragment dialogFragment = new DateSelectDialogFragment("", false, false, false, date -> {
            filterDate = date;
            addTenantActivityEt_agree_start_date.setText(Tools.getFormattedDate(date));
        });
        dialogFragment.show(getSupportFragmentManager(), "Select Date");
    }

    @SuppressLint("IntentReset")
    public void permissionDialog() {
        Permissions.check(this, new String[]{Manifest.permission.READ_CONTACTS}, getString(R.string.contact_per),
                null, new PermissionHandler() {
                    @SuppressLint("IntentReset")
                    @Override
                    public void onGranted() {
                        Intent contct = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                        waitResultContact.launch(contct);
                    }

                    @Override
                    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                        super.onDenied(context, deniedPermissions);
                        Tools.toast(AddTenantActivity.this, preferenceManager.getJSONKeyStringObject("until_you_grant_the_permission"), VariableBag.ERROR);
                    }
                });

    }

    @OnClick(R.id.addTenantActivityImgContact)
    public void addTenantActivityImgContact() {
        permissionDialog();

    }

    @OnClick(R.id.addTenantActivityImgChangeProfile)
    public void addTenantActivityImgChangeProfile() {
        final CharSequence[] items = {preferenceManager.getJSONKeyStringObject("take_photo"), preferenceManager.getJSONKeyStringObject("choose_from_gallery"), preferenceManager.getJSONKeyStringObject("cancel")};
        AlertDialog.Builder photoDialog = new AlertDialog.Builder(AddTenantActivity.this);
        photoDialog.setTitle(preferenceManager.getJSONKeyStringObject("select_option"));
        photoDialog.setItems(items, (dialog, item) -> {
            // Options are matched by their localized label text, so each comparison must use the
            // same key as the label built into items.
            if (items[item].equals(preferenceManager.getJSONKeyStringObject("take_photo"))) {
                //opening camera after permission is granted
                Permissions.check(AddTenantActivity.this, Manifest.permission.CAMERA, getString(R.string.camera_per), new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        dialog.dismiss();
                        Intent intent = new Intent(AddTenantActivity.this, ClickImageActivity.class);
                        intent.putExtra("picCount", 1);
                        intent.putExtra("isGallery", false);
                        waitResultForProfilePhoto.launch(intent);
                    }
                });
            } else if (items[item].equals(preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {
                //opening gallery after permission is granted
                Permissions.check(AddTenantActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.storege_per), null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        dialog.dismiss();
                        Intent intent = new Intent(AddTenantActivity.this, ClickImageActivity.class);
                        intent.putExtra("picCount", 1);
                        intent.putExtra("isGallery", true);
                        waitResultForProfilePhoto.launch(intent);
                    }
                });
            } else if (items[item].equals(preferenceManager.getJSONKeyStringObject("cancel"))) {
                dialog.dismiss();
            }

        });
        photoDialog.show();
    }


    /**
     * The gender string and both icons change together, so the value sent matches the option shown
     * as selected.
     */
    @OnClick(R.id.addTenantActivityLlMale)
    public void addTenantActivityLlMale() {
        gender = "Male";
        addTenantActivityImgTMale.setImageResource(R.drawable.reg_male_selected);
        addTenantActivityImgTFemale.setImageResource(R.drawable.reg_female_unselected);
    }

    @OnClick(R.id.addTenantActivityLlFemale)
    public void addTenantActivityLlFemale() {
        gender = "Female";
        addTenantActivityImgTFemale.setImageResource(R.drawable.reg_female_selected);
        addTenantActivityImgTMale.setImageResource(R.drawable.reg_male_unselected);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen, and the item with id one opens this app's settings page; super
        // is still called in both cases.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.one) {
            openSettings();
        }
        return super.onOptionsItemSelected(item);
    }

    public void openSettings() {
        // Opens the system details page for this package, where the user can grant permissions
        // refused earlier.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }
    /**
     * Both document rows share callForDialog; the flag tells which list the picked documents go
     * to.
     */
    @OnClick(R.id.addTenantActivityLin_text_agree)
    public void addTenantActivityLin_text_agree() {
        callForDialog(true);
    }

    @OnClick(R.id.addTenantActivityLin_police_verification)
    public void addTenantActivityLin_police_verification() {
        callForDialog(false);
    }

    /**
     * docFlg is set before the dialog opens because the shared result launchers read it when a
     * result arrives. flg is also captured for the list clearing in the callbacks below.
     */
    private void callForDialog(boolean flg) {
        docFlg = flg;

        final CharSequence[] items = {preferenceManager.getJSONKeyStringObject("take_photo"), preferenceManager.getJSONKeyStringObject("choose_from_gallery"), preferenceManager.getJSONKeyStringObject("choose_from_file"), preferenceManager.getJSONKeyStringObject("cancel")};
        AlertDialog.Builder photoDialog = new AlertDialog.Builder(AddTenantActivity.this);
        photoDialog.setTitle(preferenceManager.getJSONKeyStringObject("select_option"));
        photoDialog.setItems(items, (dialog, item) -> {
            // The static file-picker part is cleared on every choice, so a part left from an
            // earlier pick is not attached to this one.
            VariableBag.partsFilePick = null;
            if (items[item].equals(preferenceManager.getJSONKeyStringObject("take_photo"))) {
                //opening camera after permission is granted
                Permissions.check(AddTenantActivity.this, Manifest.permission.CAMERA, getString(R.string.camera_per), new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        Permissions.check(AddTenantActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.storege_per), null, new PermissionHandler() {
                            @Override
                            public void onGranted() {
                                dialog.dismiss();
                                // A list filled from the file picker is emptied before photos are
                                // added. isDocForPDF is then reset, since the list now holds
                                // photos.
                                if (isDocForPDF) {
                                    if (flg) {
                                        fileDocAgreePath.clear();
                                    } else {
                                        fileDocPolicePath.clear();
                                    }
                                }
                                isDocForPDF = false;
                                Intent intent = new Intent(AddTenantActivity.this, ClickImageActivity.class);
                                intent.putExtra("picCount", 1);
                                intent.putExtra("isGallery", false);
                                waitResultPhoto.launch(intent);
                            }
                        });
                    }
                });
            } else if (items[item].equals(preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {
                //opening gallery after permission is granted
                Permissions.check(AddTenantActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.storege_per), null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        dialog.dismiss();
                        if (isDocForPDF) {
                            if (flg) {
                                fileDocAgreePath.clear();
                            } else {
                                fileDocPolicePath.clear();
                            }
                        }
                        isDocForPDF = false;
                        Intent intent = new Intent(AddTenantActivity.this, ClickImageActivity.class);
                        // Agreement gallery requests are limited to the space left under 10, for
                        // example 7 when 3 are held; the police section asks for 1.
                        if (flg) {
                            intent.putExtra("picCount", 10 - fileDocAgreePath.size());
                        } else {
                            intent.putExtra("picCount", 1);
                        }
                        intent.putExtra("isGallery", true);
                        waitResultPhoto.launch(intent);
                    }
                });
            } else if (items[item].equals(preferenceManager.getJSONKeyStringObject("choose_from_file"))) {
                //opening file picker after permission is granted
                Permissions.check(AddTenantActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.storege_per), null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        dialog.dismiss();
                        // Marks the target list as coming from the file picker, so the next camera
                        // or gallery pick clears it first.
                        isDocForPDF = true;
                        VariableBag.partsFilePick = null;
                        Intent i21 = new Intent(AddTenantActivity.this, PickFileActivity.class);
                        // The partValue names match the first part names callAddTenant builds,
                        // tenant_doc[0] and prv_doc[0], so a picked file fills the same request
                        // field.
                        if (docFlg) {
                            i21.putExtra("partValue", "tenant_doc[0]");
                        } else {
                            i21.putExtra("partValue", "prv_doc[0]");
                        }
                        waitResultFile.launch(i21);
                    }
                });

            } else if (items[item].equals(preferenceManager.getJSONKeyStringObject("cancel"))) {
                dialog.dismiss();
            }

        });
        photoDialog.show();

    }


    /**
     * Keeps entries whose text after the last dot is .png, .jpg, .jpeg, .pdf, .doc or .docx in any
     * case, and skips null, empty or dotless entries. For example, scan.final.JPG is kept as .JPG,
     * while dir.v2/file yields .v2/file and is dropped. The target field is then replaced by the
     * new list and its adapter rebuilt.
     */
    private void filterOnlyImgAndPdf(List<String> list,boolean isAgree) {
        ArrayList<String> fileDocAgreePath2 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) != null && list.get(i).length() > 0 && list.get(i).contains(".")){
                String ext = list.get(i).substring(list.get(i).lastIndexOf("."));
                if (ext.equalsIgnoreCase(".png") || ext.equalsIgnoreCase(".jpg") || ext.equalsIgnoreCase(".jpeg") || ext.equalsIgnoreCase(".pdf") || ext.equalsIgnoreCase(".doc") || ext.equalsIgnoreCase(".docx")){
                    Tools.log("^^^", "filterOnlyImgAndPdf: ");
                    fileDocAgreePath2.add(list.get(i));
                }
            }
        }

        if (isAgree) {
            // From here on the field refers to the new list, so later adds and removals act on the
            // filtered copy.
            fileDocAgreePath = fileDocAgreePath2;
            setAgreementAdapter();
        } else {
            fileDocPolicePath = fileDocAgreePath2;
            setPoliceVerAdapter();
        }
    }



    /**
     * Both document checks run, and each may show its own toast before false is returned, while
     * the date checks return at once. Dates are demanded only when the agreement is mandatory; for
     * example, with only the police flag set, missing dates pass here.
     */
    private boolean checkValidationTenant() {
        boolean flg = true;
        if (isAgreementMandatory) {
            if (fileDocAgreePath.size() < 1) {
                Tools.toast(this, preferenceManager.getJSONKeyStringObject("attach_rent_agreement"), VariableBag.ERROR);
                flg = false;
            }
        }
        if (isPoliceMandatory) {
            if (fileDocPolicePath.size() < 1) {
                Tools.toast(this, preferenceManager.getJSONKeyStringObject("attach_police_verification_document"), VariableBag.ERROR);
                flg = false;
            }
        }

        if (isAgreementMandatory) {
            if (filterDate.trim().length() < 1) {
                Tools.toast(this, preferenceManager.getJSONKeyStringObject("please_select_rent_agreement_start_date"), VariableBag.ERROR);
                return false;
            } else if (filterDateTo.trim().length() < 1) {
                Tools.toast(this, preferenceManager.getJSONKeyStringObject("please_select_rent_agreement_end_date"), VariableBag.ERROR);
                return false;
            }
        }

        return flg;
    }

    public void callAddTenant() {
        // Nothing is sent unless the mandatory checks pass; once they do, the form switches to the
        // progress layout.
        if (checkValidationTenant()) {

            addTenantActivityNest.setVisibility(View.GONE);
            addTenantActivityRel_create.setVisibility(View.VISIBLE);

            String str = "";
            // The profile image is Base64-encoded only when a cropped photo was set; otherwise no
            // image is encoded.
            if (iv_profileFlg) {
                str = getByteArrayFromImageView(addTenantActivityIv_profile);
            }

            ArrayList<MultipartBody.Part> multi = new ArrayList<>(), multi2 = new ArrayList<>();

            // Without a ready-made part, one part is built per path, so 2 paths give tenant_doc[0]
            // and tenant_doc[1]. After a merge the list holds only the PDF, so a single
            // tenant_doc[0] part is built.
            if (tenantDocPart == null) {
                for (int i = 0; i < fileDocAgreePath.size(); i++) {
                    multi.add(prepareFilePart("tenant_doc[" + i + "]", fileDocAgreePath.get(i)));
                }
            } else {
                multi.add(tenantDocPart);
            }

            // Police parts built from paths go into multi2, named prv_doc[0] and onward.
            if (agreementDocPart == null) {
                for (int i = 0; i < fileDocPolicePath.size(); i++) {
                    multi2.add(prepareFilePart("prv_doc[" + i + "]", fileDocPolicePath.get(i)));
                }
            } else {
                multi.add(agreementDocPart);
            }


            // Each text value becomes its own plain-text body through
            // Tools.getRequestBodyTextPain. The owner details and the unit, block and floor IDs
            // come from preferences, not from the form.
            RequestBody img64 = Tools.getRequestBodyTextPain(str);
            RequestBody action = Tools.getRequestBodyTextPain("addTenantNew");
            RequestBody lang = Tools.getRequestBodyTextPain(preferenceManager.getLanguageId());
            RequestBody societyId = Tools.getRequestBodyTextPain(preferenceManager.getSocietyId());

            RequestBody firstName = Tools.getRequestBodyTextPain(addTenantActivityEtFristname.getText().toString());
            RequestBody lastName = Tools.getRequestBodyTextPain(addTenantActivityEtlastname.getText().toString());
            RequestBody mobileNumber = Tools.getRequestBodyTextPain(addTenantActivityEtMobile.getText().toString());
            RequestBody permanentAddress = Tools.getRequestBodyTextPain(addTenantActivityEtlastAddress.getText().toString());
            RequestBody tenantEmail = Tools.getRequestBodyTextPain(addTenantActivityEt_email.getText().toString());
            RequestBody ownerFirstName = Tools.getRequestBodyTextPain(preferenceManager.getKeyValueString("firstName"));
            RequestBody ownerLastName = Tools.getRequestBodyTextPain(preferenceManager.getKeyValueString("lastName"));
            RequestBody ownerEmail = Tools.getRequestBodyTextPain(preferenceManager.getKeyValueString("email"));
            RequestBody ownerMobile = Tools.getRequestBodyTextPain(preferenceManager.getKeyValueString("mobile"));
            RequestBody registeredUserId = Tools.getRequestBodyTextPain(preferenceManager.getRegisteredUserId());
            RequestBody unitId = Tools.getRequestBodyTextPain(preferenceManager.getUnitId());
            RequestBody blockId = Tools.getRequestBodyTextPain(preferenceManager.getBlockId());
            RequestBody floorId = Tools.getRequestBodyTextPain(preferenceManager.getFloorId());
            RequestBody societyName = Tools.getRequestBodyTextPain(preferenceManager.getSocietyName());
            // The end and start dates are sent as the text shown in the date fields, which holds
            // the Tools.getFormattedDate form of each picked value.
            RequestBody dateTo = Tools.getRequestBodyTextPain(addTenantActivityEt_agree_end_date.getText().toString());
            RequestBody sex = Tools.getRequestBodyTextPain(gender);

            RequestBody countryCode = Tools.getRequestBodyTextPain(addTenantActivityCcp.getSelectedCountryCodeWithPlus());
            RequestBody agreeStartDate = Tools.getRequestBodyTextPain(addTenantActivityEt_agree_start_date.getText().toString());


            // Notification ID 1 shows an indeterminate progress bar, and the same builder and
            // manager are passed to the upload task with every part and field.
            mBuilder.setContentTitle(preferenceManager.getSocietyName());//Title for notification
            mBuilder.setContentText(preferenceManager.getJSONKeyStringObject("creating_unit_type_tenant_account"));
            mBuilder.setAutoCancel(false);
            mBuilder.setProgress(100, 100, true);
            mBuilder.setLights(Color.RED, 1000, 300);
            mBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
            mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            mBuilder.setSmallIcon(R.drawable.logo_trans);
            mNotifyManager.notify(1, mBuilder.build());

            UploadTenantAccount ac = new UploadTenantAccount(mBuilder, mNotifyManager, getCallSociety(),
                    img64, action, societyId, firstName,
                    lastName, mobileNumber, tenantEmail,
                    ownerFirstName, ownerLastName, ownerEmail,
                    ownerMobile, registeredUserId, unitId,
                    blockId, floorId, societyName,
                    dateTo, sex, agreeStartDate, countryCode,
                    multi, multi2, permanentAddress, lang);
            ac.execute();
            // The callback body is wrapped in runOnUiThread, so its view and adapter updates run
            // on the main thread whichever thread calls it.
            ac.setUpInterface((flg, msg) -> runOnUiThread(() -> {

                if (flg) {
                    // On success the original agreement images replace the merged PDF path and
                    // both adapters are refreshed. The server message goes back to the caller as
                    // the message extra with RESULT_OK, and the screen closes.
                    fileDocAgreePath.clear();
                    if (fileDocAgreePathTemp.size() > 0) {
                        fileDocAgreePath.addAll(fileDocAgreePathTemp);
                    }
                    if (agreementAdapter != null && agreementAdapter.getItemCount() > 0) {
                        agreementAdapter.upDateData(fileDocAgreePath);
                    } else if (agreementAdapter != null) {
                        agreementAdapter.upDateData(fileDocAgreePath);
                    }
                    if (agreementAdapter2 != null && agreementAdapter2.getItemCount() > 0) {
                        agreementAdapter2.upDateData(fileDocPolicePath);
                    } else if (agreementAdapter2 != null) {
                        agreementAdapter2.upDateData(fileDocPolicePath);
                    }
                    Intent data = new Intent();
                    data.putExtra("message", msg);
                    setResult(Activity.RESULT_OK, data);
                    Tools.toast(AddTenantActivity.this, msg, VariableBag.SUCCESS);
                    finish();
                } else {

                    // On failure the form is shown again with the server message, and the
                    // agreement list is refilled from fileDocAgreePathTemp when a merge had saved
                    // images there.
                    addTenantActivityNest.setVisibility(View.VISIBLE);
                    addTenantActivityRel_create.setVisibility(View.GONE);
                    Tools.toast(AddTenantActivity.this, msg, VariableBag.ERROR);
                    fileDocAgreePath.clear();
                    if (fileDocAgreePathTemp.size() > 0) {
                        fileDocAgreePath.addAll(fileDocAgreePathTemp);
                    }
                    if (agreementAdapter != null && agreementAdapter.getItemCount() > 0) {
                        agreementAdapter.upDateData(fileDocAgreePath);
                    } else if (agreementAdapter != null) {
                        agreementAdapter.upDateData(fileDocAgreePath);
                    }
                    if (agreementAdapter2 != null && agreementAdapter2.getItemCount() > 0) {
                        agreementAdapter2.upDateData(fileDocPolicePath);
                    } else if (agreementAdapter2 != null) {
                        agreementAdapter2.upDateData(fileDocPolicePath);
                    }
                }
            }
            ));

        }
    }

    /**
     * Wraps the file at path as a form-data part under name, with the file's own name as the
     * upload filename. OkHttp reads the file when the request body is written, not here.
     */
    private MultipartBody.Part prepareFilePart(String name, String path) {
        File file = new File(path);
        RequestBody surveyBody = RequestBody.create(file, MediaType.parse("multipart/form-data"));
        return MultipartBody.Part.createFormData(name, file.getName(), surveyBody);
    }

    /**
     * Builds a new adapter on the current list only when the list is non-empty. Its remove
     * callback deletes by position from fileDocAgreePath and hides the list once it is empty; for
     * example, removing position 0 from a single item hides it.
     */
    private void setAgreementAdapter() {
        if (addTenantActivityRecy_agreement_doc != null && fileDocAgreePath.size() > 0) {
            agreementAdapter = new AgreementAdapter(fileDocAgreePath);
            addTenantActivityRecy_agreement_doc.setAdapter(agreementAdapter);
            addTenantActivityRecy_agreement_doc.setVisibility(View.VISIBLE);
            agreementAdapter.setUpInterface(pos -> {
                fileDocAgreePath.remove(pos);
                if (fileDocAgreePath.size() == 0) {
                    addTenantActivityRecy_agreement_doc.setVisibility(View.GONE);
                } else {
                    agreementAdapter.notifyDataSetChanged();
                    addTenantActivityRecy_agreement_doc.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Police counterpart of setAgreementAdapter, with the same remove handling applied to
     * fileDocPolicePath.
     */
    private void setPoliceVerAdapter() {
        if (addTenantActivityRecy_police_verf_doc != null && fileDocPolicePath.size() > 0) {
            agreementAdapter2 = new AgreementAdapter(fileDocPolicePath);
            addTenantActivityRecy_police_verf_doc.setAdapter(agreementAdapter2);
            addTenantActivityRecy_police_verf_doc.setVisibility(View.VISIBLE);
            agreementAdapter2.setUpInterface(pos -> {
                fileDocPolicePath.remove(pos);
                if (fileDocPolicePath.size() == 0) {
                    addTenantActivityRecy_police_verf_doc.setVisibility(View.GONE);
                } else {
                    agreementAdapter2.notifyDataSetChanged();
                    addTenantActivityRecy_police_verf_doc.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Takes the bitmap from the view's BitmapDrawable, or from the drawing cache when the view has
     * no drawable, then compresses it to JPEG and Base64-encodes it. A drawable of any other type
     * makes the cast throw.
     */
    private String getByteArrayFromImageView(CircularImageView imageView) {

        String encodedImage = "";

        BitmapDrawable drawable = (BitmapDrawable) imageView.getDrawable();
        Bitmap bmp;
        if (drawable == null) {
            imageView.buildDrawingCache();
            bmp = imageView.getDrawingCache();
            imageView.buildDrawingCache(false);
        } else {
            bmp = drawable.getBitmap();
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // JPEG at quality 30 keeps the Base64 text small. DEFAULT inserts line breaks into the output.
        bmp.compress(Bitmap.CompressFormat.JPEG, 30, bos);
        byte[] bb = bos.toByteArray();
        encodedImage = Base64.encodeToString(bb, Base64.DEFAULT);

        return encodedImage;
    }


    /**
     * Needs extras on every broadcast: Objects.requireNonNull throws NullPointerException when the
     * intent carries none, before not_key is read.
     */
    public static class NotificationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            Objects.requireNonNull(extras);
            String key = extras.getString("not_key");

        }
    }
}
