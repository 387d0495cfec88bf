/*
 * Holds int handles for dimension resources. Android resolves each ID to a size for the current
 * display, so the int is never a size itself. Entries run in name order, with the ak_ names first
 * and popup_display_height last.
 */
package com.atlassian.mobilekit.module.atlaskit;

public final class R$dimen {
    public static final int ak_base_appearance_text_view_bottom_padding = 2131165269;
    public static final int ak_base_appearance_text_view_side_padding = 2131165270;
    public static final int ak_base_appearance_text_view_text_size = 2131165271;
    public static final int ak_base_appearance_text_view_top_padding = 2131165272;
    /**
     * The three ak_modal_dialog_ entries sort as max, min_height, min_width, so the adjacent IDs
     * 2131165283 to 2131165285 follow name order, not any order of size.
     */
    public static final int ak_modal_dialog_max_dimension = 2131165283;
    public static final int ak_modal_dialog_min_height = 2131165284;
    public static final int ak_modal_dialog_min_width = 2131165285;
    public static final int ak_multiselect_item_height = 2131165287;
    public static final int ak_multiselect_item_horizontal_padding = 2131165288;
    public static final int ak_multiselect_start_view_end_margin = 2131165291;
    public static final int ak_tag_bottom_padding = 2131165295;
    public static final int ak_tag_focused_border_width = 2131165296;
    public static final int ak_tag_height = 2131165297;
    public static final int ak_tag_span_horizontal_margin = 2131165298;
    public static final int ak_tag_start_drawable_size = 2131165299;
    public static final int ak_tag_start_padding = 2131165300;
    public static final int popup_display_height = 2131165927;
}
