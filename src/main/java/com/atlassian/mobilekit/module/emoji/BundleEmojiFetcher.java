/*
 * Supplies the emojis bundled with the app; DefaultEmojiFactory looks this class up by name.
 */
package com.atlassian.mobilekit.module.emoji;

import java.util.List;

public class BundleEmojiFetcher implements EmojiFetcher {

    @Override
    public List<Emoji> fetch() {
        return new AtlassianDefaultEmojiProvider.BundleEmoji().getEmojis();
    }
}
