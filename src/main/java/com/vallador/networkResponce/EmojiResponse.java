/*
 * Gson model of a flat emoji list. Each EmojiCategory pairs one emoji string with a group name, so
 * any grouping is left to the caller. The list is null when "emoji_category" is absent.
 */
package com.vallador.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The common server's emoji set: every emoji with the group it is shown under.
 */
public class EmojiResponse extends CommonResponse implements Serializable {

    @SerializedName("emoji_category")
    private List<EmojiCategory> emojiCategory;

    public List<EmojiCategory> getEmojiCategory() {
        return emojiCategory;
    }

    public static class EmojiCategory {

        @SerializedName("emoji")
        private String emoji;
        @SerializedName("group")
        private String group;

        public String getGroup() {
            return group;
        }

        public String getEmoji() {
            return emoji;
        }
    }
}
