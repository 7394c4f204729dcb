package com.vallador.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The messages of a conversation.
 */
public class ChatResponse extends CommonResponse {

    @SerializedName("chat")
    private List<Chat> chat;

    public List<Chat> getChat() {
        return chat;
    }

    public static class Chat {

        @SerializedName("chat_id")
        private String chatId;
        @SerializedName("chat_id_reply")
        private String chatIdReply;
        @SerializedName("msg_by")
        private String msgBy;
        @SerializedName("msg_for")
        private String msgFor;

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
    }
}
