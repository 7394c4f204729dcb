package com.vallador.utils;

import com.google.gson.Gson;
import com.vallador.networkResponce.LiveApiResponse;

/** Reads the server's encoded replies (see GzipUtils). */
public class EncDecHelper {

    /** The reply as a LiveApiResponse, or null when it can't be read. */
    public static LiveApiResponse getUsableResponse(String body) {
        try {
            return new Gson().fromJson(GzipUtils.decrypt(body), LiveApiResponse.class);
        } catch (Exception e) {
            return null;
        }
    }
}
