/*
 * Loads emoji images into ImageViews and clears them again, for example when views are recycled.
 */
package com.atlassian.mobilekit.module.emoji;

import android.widget.ImageView;

public interface EmojiLoadingBridge {
    void loadEmojiInto(Emoji emoji, ImageView view);
    void clearEmojiFrom(ImageView view);
}
