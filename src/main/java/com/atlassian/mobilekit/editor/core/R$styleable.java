/*
 * Attribute array for TooltipImageView with its index.
 */
package com.atlassian.mobilekit.editor.core;

public final class R$styleable {
    /**
     * Index of the tooltip entry in the one-element TooltipImageView array below.
     */
    public static final int TooltipImageView_tooltip = 0;
    public static final int[] TooltipImageView = {2130969759};
}
