/*
 * Span marker carrying emoji content that is not recognised. Its weight of 1 is higher than the
 * standard emoji marker's weight of 0.
 */
package com.atlassian.mobilekit.module.editor.render.span;

import com.atlassian.mobilekit.module.editor.content.Content;

public class UnknownEmojiMarker implements WeightSpan {

    /**
     * The content this marker stands for, kept so callers can read it later.
     */
    private final Content emoji;

    public UnknownEmojiMarker(Content emoji) {
        this.emoji = emoji;
    }

    public Content getEmoji() {
        return emoji;
    }

    @Override
    public int getWeight() {
        return 1;
    }

}
