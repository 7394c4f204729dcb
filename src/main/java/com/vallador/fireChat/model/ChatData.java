package com.vallador.fireChat.model;

import java.io.Serializable;

/**
 * One Firebase chat message, stored under its push key (chatId). type is text, file, location or
 * contact; url holds the upload's download URL or the place's coordinates. seen is set by the
 * receiver's screen; replyMessage quotes the message a group reply answers.
 */
public class ChatData implements Serializable {

    private String chatId;
    private String senderId;
    private String senderName;
    private String message;
    private String type;
    private String url;
    private String replyMessage;
    private boolean seen;

    public ChatData() {
    }

    public ChatData(String chatId, String senderId, String senderName, String message, String type, String url) {
        this.chatId = chatId;
        this.senderId = senderId;
        this.senderName = senderName;
        this.message = message;
        this.type = type;
        this.url = url;
    }

    public String getChatId() {
        return chatId;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getReplyMessage() {
        return replyMessage;
    }

    public void setReplyMessage(String replyMessage) {
        this.replyMessage = replyMessage;
    }

    public boolean isSeen() {
        return seen;
    }
}
