package com.vallador.utils;

/**
 * Uploads a file into a one-to-one chat (compile-only until the conversation issue).
 */
public class UploadSingleChatFile {

    public interface UploadedInterface {
        void uploaded(boolean success, String result);
    }
}
