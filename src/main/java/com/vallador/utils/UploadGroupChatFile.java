package com.vallador.utils;

import com.google.gson.Gson;
import com.vallador.network.RestCall;
import com.vallador.networkResponce.CommonResponse;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Uploads a file into a group chat ("addGroupChatFile") as the part "chat_doc[0]" and tells the
 * listener, on the upload's background thread, whether the server took it, with its message.
 */
public class UploadGroupChatFile {

    public interface UploadedInterface {
        void uploaded(boolean success, String result);
    }

    private final Observable<String> upload;

    public UploadGroupChatFile(RestCall call, PreferenceManager preferenceManager, String groupId, String msgType, MultipartBody.Part file) {
        this(call, preferenceManager, "addGroupChatFile", groupId, msgType, file);
    }

    protected UploadGroupChatFile(RestCall call, PreferenceManager preferenceManager, String action, String chatWith, String msgType,
                                  MultipartBody.Part file) {
        upload = call.addChatFile(Tools.getRequestBodyTextPain(action), Tools.getRequestBodyTextPain(preferenceManager.getSocietyId()),
                Tools.getRequestBodyTextPain(preferenceManager.getRegisteredUserId()), Tools.getRequestBodyTextPain(chatWith),
                Tools.getRequestBodyTextPain(msgType), file, Tools.getRequestBodyTextPain(preferenceManager.getLanguageId()));
    }

    /** The part of the file at path, named as the file picker names a chat's document. */
    public static MultipartBody.Part part(String path) {
        File file = new File(path);
        return MultipartBody.Part.createFormData("chat_doc[0]", file.getName(), RequestBody.create(file, MediaType.parse("multipart/form-data")));
    }

    public void execute(UploadedInterface listener) {
        upload.subscribeOn(Schedulers.io()).subscribe(body -> {
            try {
                CommonResponse response = new Gson().fromJson(GzipUtils.decrypt(body), CommonResponse.class);
                listener.uploaded(VariableBag.SUCCESS_CODE.equals(response.getStatus()), response.getMessage());
            } catch (Exception e) {
                listener.uploaded(false, e.getMessage());
            }
        }, error -> listener.uploaded(false, error.getMessage()));
    }
}
