/*
 * Turns a server reply back into text: Base64-decode, gunzip, then read as UTF-8.
 */
package com.vallador.utils;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

/**
 * The server's replies are gzip-compressed JSON carried as Base64 text.
 */
public class GzipUtils {

    public static String decrypt(String body) throws IOException {
        // Bad Base64 throws IllegalArgumentException, and data that is not gzip throws an
        // IOException.
        byte[] zipped = Base64.decode(body, Base64.DEFAULT);
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(zipped))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
