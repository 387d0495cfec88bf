/*
 * Wraps a parsed service reply and turns its EmojiParam list into Emoji objects, copying each
 * entry's fields through Emoji.Builder and attaching its skin variants as built Emojis; the media
 * token is passed through untouched.
 */
package com.atlassian.mobilekit.module.emoji.service;

import com.atlassian.mobilekit.module.emoji.Emoji;

import java.util.ArrayList;
import java.util.List;

class EmojiResponse {

    private final List<EmojiParam> emojis;
    private final MediaInfo mediaApiToken;

    public EmojiResponse(List<EmojiParam> emojis, MediaInfo mediaApiToken) {
        this.emojis = emojis;
        this.mediaApiToken = mediaApiToken;
    }

    public List<Emoji> getEmojis() {
        List<Emoji> emojis = new ArrayList<>();
        // Top-level emojis are renumbered by list position from 1, so three entries get order 1, 2
        // and 3 whatever order the JSON gave.
        int order = 0;
        Emoji.Builder emojiBuilder;
        for (EmojiParam each : this.emojis) {
            emojiBuilder = getEmoji(each);
            // Called after getEmoji has copied each.order, so it is applied last; skin variants
            // are built without this call and keep their own order.
            emojiBuilder.order(++order);
            List<EmojiParam> skinVariants = each.skinVariants;
            if (skinVariants!=null){
                for (EmojiParam skinVariant : skinVariants) {
                    // Each variant is built into a finished Emoji before the parent, so the
                    // parent's Emoji carries the variants in list order.
                    emojiBuilder.skinVariant(getEmoji(skinVariant).createEmoji());
                }
            }
            emojis.add(emojiBuilder.createEmoji());
        }
        return emojis;
    }

    /**
     * Fills a fresh builder from one entry but does not build it, so getEmojis can still change
     * order and add variants; it reads representation directly.
     */
    private Emoji.Builder getEmoji(EmojiParam each) {
        Emoji.Builder emojiBuilder = new Emoji.Builder();
        emojiBuilder.id(each.id);
        emojiBuilder.name(each.name);
        emojiBuilder.shortName(each.shortName);
        emojiBuilder.searchable(each.searchable);
        emojiBuilder.category(each.category);
        emojiBuilder.type(each.type);
        emojiBuilder.fallback(each.fallback);
        emojiBuilder.order(each.order);
        emojiBuilder.imageUri(each.representation.imagePath);
        emojiBuilder.width(each.representation.width);
        emojiBuilder.height(each.representation.height);
        return emojiBuilder;
    }

    public MediaInfo getMediaApiToken() {
        return mediaApiToken;
    }
}
