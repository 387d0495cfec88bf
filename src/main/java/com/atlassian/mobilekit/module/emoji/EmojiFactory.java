package com.atlassian.mobilekit.module.emoji;

/**
 * Supplies the emoji source, the image loader and optional preferences. createEmojiPreferences may
 * return null.
 */
public interface EmojiFactory {
    EmojiSource createEmojiSource();
    EmojiLoadingBridge createLoader();
    EmojiPreferences createEmojiPreferences();
}
