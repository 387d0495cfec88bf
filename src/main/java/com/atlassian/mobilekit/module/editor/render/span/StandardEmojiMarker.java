/*
 * Span marker for standard emoji, and its weight of 0 is the lower one.
 */
package com.atlassian.mobilekit.module.editor.render.span;

public class StandardEmojiMarker implements WeightSpan {

    @Override
    public int getWeight() {
        return 0;
    }

}
