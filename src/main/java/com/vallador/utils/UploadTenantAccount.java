/*
 * Wraps the addTenantNew call. The constructor keeps the observable that call.addTenantNew
 * returns, and execute() subscribes to it on the io scheduler with delivery on the main thread.
 * Each reply, whether it decodes or not, and each transport error ends in finish. finish turns the
 * caller's progress notification into a finished one carrying the message, then calls the
 * listener, if one is set, with the same flag and message.
 */
package com.vallador.utils;

import android.app.NotificationManager;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.vallador.network.RestCall;
import com.vallador.networkResponce.CommonResponse;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends a new tenant ("addTenantNew") in the background, updates the progress notification and
 * hands the server's answer to the listener on the main thread. The listener is set after
 * execute() returns.
 */
public class UploadTenantAccount {

    public interface UploadListener {
        void onResult(boolean success, String message);
    }

    private final NotificationCompat.Builder builder;
    private final NotificationManager notificationManager;
    private final Observable<String> upload;
    /**
     * Null until setUpInterface; finish then still updates the notification but tells no one.
     */
    private UploadListener listener;

    public UploadTenantAccount(NotificationCompat.Builder builder, NotificationManager notificationManager, RestCall call,
                               RequestBody img64, RequestBody action, RequestBody societyId, RequestBody firstName,
                               RequestBody lastName, RequestBody mobileNumber, RequestBody tenantEmail,
                               RequestBody ownerFirstName, RequestBody ownerLastName, RequestBody ownerEmail,
                               RequestBody ownerMobile, RequestBody registeredUserId, RequestBody unitId,
                               RequestBody blockId, RequestBody floorId, RequestBody societyName,
                               RequestBody dateTo, RequestBody sex, RequestBody agreeStartDate, RequestBody countryCode,
                               ArrayList<MultipartBody.Part> tenantDocs, ArrayList<MultipartBody.Part> policeDocs,
                               RequestBody permanentAddress, RequestBody lang) {
        this.builder = builder;
        this.notificationManager = notificationManager;
        this.upload = call.addTenantNew(img64, action, societyId, firstName, lastName, mobileNumber, tenantEmail,
                ownerFirstName, ownerLastName, ownerEmail, ownerMobile, registeredUserId, unitId, blockId, floorId,
                societyName, dateTo, sex, agreeStartDate, countryCode, tenantDocs, policeDocs, permanentAddress, lang);
    }

    public void setUpInterface(UploadListener listener) {
        this.listener = listener;
    }

    public void execute() {
        // Results are observed on the main thread, so finish always runs in a later main-thread
        // message. A listener set on the main thread straight after execute() is therefore in
        // place before finish runs.
        upload.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        finish(false, e.getMessage());
                    }

                    @Override
                    public void onNext(String body) {
                        try {
                            // The body goes through GzipUtils.decrypt before Gson reads it. An
                            // empty or unreadable reply throws on this line or the next and lands
                            // in the catch below.
                            CommonResponse response = new Gson().fromJson(GzipUtils.decrypt(body), CommonResponse.class);
                            // Success means the status equals SUCCESS_CODE exactly: status "200"
                            // counts, and any other status, including none, is a failure that
                            // still carries the server's message.
                            finish(VariableBag.SUCCESS_CODE.equals(response.getStatus()), response.getMessage());
                        } catch (Exception e) {
                            finish(false, e.getMessage());
                        }
                    }
                });
    }

    private void finish(boolean success, String message) {
        // setProgress(0, 0, false) removes the progress bar, and auto-cancel lets a tap dismiss
        // the notification.
        builder.setContentText(message).setProgress(0, 0, false).setAutoCancel(true);
        // Posting under the fixed id 1 replaces whatever this app last showed under that id.
        notificationManager.notify(1, builder.build());
        if (listener != null) {
            listener.onResult(success, message);
        }
    }
}
