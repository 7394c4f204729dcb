package com.vallador.utils;

import com.vallador.chat.ChatMainActivity;

/**
 * Screens that other screens reach while they are open.
 */
public class Delegate {

    /** The open chat home, set in its onCreate, so that other screens can call refesh(). */
    public static ChatMainActivity chatMainActivity;
}
