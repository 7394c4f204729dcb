package com.vallador.helper;

import com.vallador.networkResponce.EmojiResponse;

import java.util.List;

/**
 * One group of the emoji set, as the emoji panel shows it: the group's name and its emojis.
 */
public class EmojiHelper {

    private final String group;
    private final List<EmojiResponse.EmojiCategory> emojiCategory;

    public EmojiHelper(String group, List<EmojiResponse.EmojiCategory> emojiCategory) {
        this.group = group;
        this.emojiCategory = emojiCategory;
    }

    public String getGroup() {
        return group;
    }

    public List<EmojiResponse.EmojiCategory> getEmojiCategory() {
        return emojiCategory;
    }
}
