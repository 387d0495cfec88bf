/*
 * Declares how a host supplies the emoji source, fetchers and loading bridge; view and preference
 * creation have defaults that delegate to EmojiFactoryDefaults, and implementers may override
 * them.
 */
package com.atlassian.mobilekit.module.emoji;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

public interface EmojiFactory {
    EmojiSource createEmojiSource();
    List<EmojiFetcher> createFetchers();
    EmojiLoadingBridge createLoader();

    default EmojiView createView(View anchorView, AdapterView.OnItemClickListener itemClickedListener) {
        return EmojiFactoryDefaults.createView(this, anchorView, itemClickedListener);
    }

    default EmojiPreferences createEmojiPreferences() {
        return EmojiFactoryDefaults.createEmojiPreferences(this);
    }
}
