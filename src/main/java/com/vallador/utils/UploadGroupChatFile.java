package com.vallador.utils;

/**
 * Uploads a file into a group chat (compile-only until the conversation issue).
 */
public class UploadGroupChatFile {

    public interface UploadedInterface {
        void uploaded(boolean success, String result);
    }
}
