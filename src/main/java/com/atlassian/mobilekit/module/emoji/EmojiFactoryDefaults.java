/*
 * Default behaviour for EmojiFactory: a view built from the factory's own loader, and no
 * preferences.
 */
package com.atlassian.mobilekit.module.emoji;

import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;

public final class EmojiFactoryDefaults {
    public static EmojiView createView(EmojiFactory emojiFactory, View anchorView,
                                       AdapterView.OnItemClickListener itemClickedListener) {
        return DefaultEmojiFactory.createView(anchorView, itemClickedListener, emojiFactory.createLoader());
    }

    @Nullable public static EmojiPreferences createEmojiPreferences(EmojiFactory factory) {
        // Returning null makes DefaultEmojiPreferences.getSharedInstance fall back to its static
        // instance.
        return null;
    }
}
