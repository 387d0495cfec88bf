/*
 * Holds two fixed integer constants for the picker item offsets, used by name.
 */
package com.atlassian.mobilekit.module.emoji;

public final class R$dimen {
    public static final int picker_item_offset_x = 2131165917;
    public static final int picker_item_offset_y = 2131165918;
}
