/*
 * Integer identifiers for color resources, turned into a color int with ContextCompat.getColor;
 * the @ColorRes marks let lint flag an id of another resource kind used where a color id is
 * expected.
 */
package com.atlassian.mobilekit.editor.hybrid;

import androidx.annotation.ColorRes;

public final class R$color {
    @ColorRes
    public static final int N60 = 2131099725;

    @ColorRes
    public static final int N800 = 2131099734;

    @ColorRes
    public static final int dark_theme_web_default_text = 2131099903;

    @ColorRes
    public static final int menu_item_secondary_tint = 2131100082;
}
