/*
 * Gson model of a conversation's messages. Status and message come from CommonResponse, and each
 * element of the "chat" array becomes a Chat whose fields are only read through getters. Nothing
 * here parses, sorts or validates the entries; they stay in the order the server sent them.
 */
package com.vallador.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The messages of a conversation.
 */
public class ChatResponse extends CommonResponse {

    /**
     * Gson leaves this null rather than empty when the reply has no "chat" key, so check it before
     * iterating.
     */
    @SerializedName("chat")
    private List<Chat> chat;

    public List<Chat> getChat() {
        return chat;
    }

    /**
     * Has no setters or constructor: Gson fills the private fields by reflection. Every value, ids
     * and dates included, is kept as the text the server sent, and any key missing from an entry
     * leaves its field null.
     */
    public static class Chat {

        @SerializedName("chat_id")
        private String chatId;
        @SerializedName("chat_id_reply")
        private String chatIdReply;
        @SerializedName("msg_by")
        private String msgBy;
        @SerializedName("msg_for")
        private String msgFor;
        /** The text; "name@phone" for a contact, "latitude,longitude" for a location. */
        @SerializedName("msg")
        private String msg;
        /** One of ChatViewGroupAdapter's TYPE_ values. */
        @SerializedName("msg_type")
        private String msgType;
        @SerializedName("msg_file")
        private String msgFile;
        /**
         * Kept as the raw string; no date parsing or time-zone handling happens in this class.
         */
        @SerializedName("msg_date")
        private String msgDate;
        @SerializedName("user_name")
        private String userName;
        /** The text of the message that this one replies to. */
        @SerializedName("reply_msg")
        private String replyMsg;

        public String getChatId() {
            return chatId;
        }

        public String getChatIdReply() {
            return chatIdReply;
        }

        public String getMsgBy() {
            return msgBy;
        }

        public String getMsgFor() {
            return msgFor;
        }

        public String getMsg() {
            return msg;
        }

        public String getMsgType() {
            return msgType;
        }

        public String getMsgFile() {
            return msgFile;
        }

        public String getMsgDate() {
            return msgDate;
        }

        public String getUserName() {
            return userName;
        }

        public String getReplyMsg() {
            return replyMsg;
        }
    }
}
