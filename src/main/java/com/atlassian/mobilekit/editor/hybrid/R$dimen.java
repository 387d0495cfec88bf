/*
 * Integer identifiers for dimension resources, read through Resources in pixels or as floats. The
 * @DimenRes marks let lint catch an id of the wrong resource kind passed to such a read.
 */
package com.atlassian.mobilekit.editor.hybrid;

import androidx.annotation.DimenRes;

public final class R$dimen {
    /**
     * getDimensionPixelSize returns a whole pixel count already scaled for the screen density, so
     * callers do not multiply it by density again.
     */
    @DimenRes
    public static final int adaptive_toolbar_item_margin = 2131165272;

    @DimenRes
    public static final int color_picker_toolbar_button_size = 2131165430;

    @DimenRes
    public static final int compact_editor_collapsed_max_height = 2131165450;

    @DimenRes
    public static final int compact_editor_collapsed_min_height = 2131165451;

    @DimenRes
    public static final int editor_toolbar_menu_icon_size = 2131165544;

    @DimenRes
    public static final int link_dialog_text_field_icon_padding = 2131165648;

    @DimenRes
    public static final int toolbar_item_padding = 2131166127;

    @DimenRes
    public static final int toolbar_item_size = 2131166128;

    @DimenRes
    public static final int toolbar_separator_height = 2131166130;

    @DimenRes
    public static final int toolbar_separator_width = 2131166131;

    @DimenRes
    public static final int toolbar_textstyle_popup_width = 2131166134;
}
