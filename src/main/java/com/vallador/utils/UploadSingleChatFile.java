package com.vallador.utils;

import com.vallador.network.RestCall;

import okhttp3.MultipartBody;

/**
 * Uploads a file into a one-to-one chat ("addChatFile"), as UploadGroupChatFile does for a group.
 */
public class UploadSingleChatFile extends UploadGroupChatFile {

    public interface UploadedInterface extends UploadGroupChatFile.UploadedInterface {
    }

    public UploadSingleChatFile(RestCall call, PreferenceManager preferenceManager, String recidentId, String msgType, MultipartBody.Part file) {
        super(call, preferenceManager, "addChatFile", recidentId, msgType, file);
    }
}
