package com.vallador.KBG;

import android.util.Log;

import com.vallador.utils.Tools;

/**
 * Shared helpers of the error paths: build an "onError: ..." message and log it under a tag.
 */
public final class GameListAdpter$$ExternalSyntheticOutline0 {

    public static void m(Throwable error, StringBuilder message, String tag) {
        Log.e(tag, message.append(error.getMessage()).toString());
    }

    public static void m$1(Throwable error, StringBuilder message, String tag) {
        Log.d(tag, message.append(error.getMessage()).toString());
    }

    /** Ends the screen's loading state and starts the message with prefix. */
    public static StringBuilder m(Tools tools, String prefix) {
        tools.stopLoading();
        return new StringBuilder(prefix);
    }

    public static StringBuilder m() {
        return new StringBuilder();
    }
}
