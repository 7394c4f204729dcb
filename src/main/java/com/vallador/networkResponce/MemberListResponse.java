package com.vallador.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A list of chat partners: the society's members, or the recent member, group or gatekeeper
 * chats (a group comes as group_id and group_name).
 */
public class MemberListResponse extends CommonResponse {

    @SerializedName("member")
    private List<Member> member;

    public List<Member> getMember() {
        return member;
    }

    public static class Member {

        @SerializedName(value = "user_id", alternate = "group_id")
        private String userId;
        @SerializedName(value = "user_full_name", alternate = "group_name")
        private String userFullName;
        @SerializedName("block_unit")
        private String blockUnit;
        @SerializedName("last_msg")
        private String lastMsg;
        @SerializedName("chat_count")
        private int chatCount;

        public String getUserId() {
            return userId;
        }

        public String getUserFullName() {
            return userFullName;
        }

        /** The last message of a recent chat, else the member's block and unit. */
        public String getDetail() {
            return lastMsg != null ? lastMsg : blockUnit;
        }

        public int getChatCount() {
            return chatCount;
        }
    }
}
