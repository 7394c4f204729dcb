package com.vallador.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.vallador.networkResponce.CommonResponse;
import com.vallador.payment.PaymentPayload;
import com.vallador.payment.PaymentResultActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import androidx.core.content.ContextCompat;
import com.vallador.R;

/**
 * Shared helpers. Dates move between screens as yyyy-MM-dd and are shown as dd MMM yyyy.
 */
public class Tools {

    public static final String DATE_FORMAT = "yyyy-MM-dd";
    private static final String SHOWN_DATE_FORMAT = "dd MMM yyyy";

    private final Context context;
    private Dialog loading;

    public Tools(Context context) {
        this.context = context;
    }

    public void stopLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    /** Kinds are VariableBag.INFO, ERROR and SUCCESS; an error stays on screen longer. */
    public static void toast(Context context, String message, int kind) {
        Toast.makeText(context, message, kind == VariableBag.ERROR ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static RequestBody getRequestBodyTextPain(String value) {
        return RequestBody.create(value == null ? "" : value, MediaType.parse("text/plain"));
    }

    public static String getFormattedDate(String date) {
        try {
            return new SimpleDateFormat(SHOWN_DATE_FORMAT, Locale.US).format(new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    public static String addDayInCurrentDate(String date, int days) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(date));
        } catch (ParseException e) {
            return date;
        }
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format.format(calendar.getTime());
    }

    public static String toCamelCase(String text) {
        StringBuilder out = new StringBuilder();
        for (String word : text.trim().split("\\s+")) {
            if (word.isEmpty()) continue;
            if (out.length() > 0) out.append(' ');
            out.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1).toLowerCase(Locale.ROOT));
        }
        return out.toString();
    }

    public static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static String getOnlyDigits(String text) {
        return text == null ? "" : text.replaceAll("\\D", "");
    }

    /** Where the app keeps the files it makes. */
    public static String getDefaultPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }

    public static void displayImageBanner(Context context, ImageView view, String path) {
        view.setImageBitmap(BitmapFactory.decodeFile(path));
    }

    /** Writes a JPEG copy of the image, at most 1280 pixels on its long side, and returns its path. */
    public static String compressImage(Context context, String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > 1280) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        File out = new File(context.getCacheDir(), "compressed_" + new File(path).getName() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        } catch (IOException e) {
            return path;
        }
        return out.getAbsolutePath();
    }

    /** The password the server expects of a member: a SHA-256 of society, user and mobile. */
    public static String getCurrentPassword(String societyId, String userId, String mobile) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest((societyId + userId + mobile).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setSystemBarColor(Activity activity) {
        setSystemBarColor(activity, R.color.colorPrimary);
    }

    public static void setSystemBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, color));
    }

    /** The key that the map and Places services are started with (settings.xml). */
    public static String getMapKey(Context context) {
        return context.getString(com.vallador.R.string.map_key);
    }

    /** A spinner over the screen, until stopLoading. */
    public void showLoading() {
        if (loading == null) {
            loading = new Dialog(context);
            loading.setContentView(new android.widget.ProgressBar(context));
            loading.setCancelable(false);
        }
        loading.show();
    }

    /** Loads the image at path (an http(s) URL or a file) off the main thread; a blank path leaves the view as it is. */
    public static void displayImage(Context context, ImageView view, String path) {
        if (path == null || path.isEmpty()) return;
        new Thread(() -> {
            try (InputStream in = path.startsWith("http") ? new URL(path).openStream() : new FileInputStream(path)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                view.post(() -> view.setImageBitmap(bitmap));
            } catch (IOException e) {
                log("displayImage", e.toString());
            }
        }).start();
    }

    public static void hideSoftKeyboard(Activity activity, View view) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Opens the result screen of a payment and closes the pay screen with RESULT_OK. The message is a
     * text such as "Payment_Failed", or "Is_Error_" and the server's message; status is "1"/"Success"
     * for a payment made; the amount is in paise.
     */
    public void redirectToResult(String paymentId, CommonResponse response, String message, PaymentPayload payload,
                                 String status, String orderId, long amount) {
        Intent intent = new Intent(context, PaymentResultActivity.class)
                .putExtra("message", message.startsWith("Is_Error_") ? message.substring(9) : message.replace('_', ' '))
                .putExtra("status", status).putExtra("paymentId", paymentId).putExtra("orderId", orderId)
                .putExtra("paymentForName", payload.getPaymentForName()).putExtra("amount", amount);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).setResult(Activity.RESULT_OK, intent);
            ((Activity) context).finish();
        }
    }

    /** Fetches url into the cache directory (blocking: call it off the main thread); null when that fails. */
    public static File downloadFile(Context context, String url) {
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) return null;
            File file = new File(context.getCacheDir(), android.net.Uri.parse(url).getLastPathSegment());
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(response.body().bytes());
            }
            return file;
        } catch (IOException | IllegalArgumentException e) {
            log("downloadFile", url + ": " + e.getMessage());
            return null;
        }
    }
}
