package com.vallador.helper;

/**
 * A selected chat of the chat home: the member's or group's id and which of the two it is.
 */
public class ChatDeleteHelper {

    public final String id;
    public final boolean isGroup;

    public ChatDeleteHelper(String id, boolean isGroup) {
        this.id = id;
        this.isGroup = isGroup;
    }
}
