/*
 * Holds int view IDs used to find views inside inflated layouts. Each value must be distinct from
 * the others. Names sort in text order, so the ak_ entries come before avatar_,
 * clearableTextFieldClearButton, dialog_content_holder and wash.
 */
package com.atlassian.mobilekit.module.atlaskit;

public final class R$id {
    /**
     * ak_avatar_group_extra_item_avatar sorts ahead of ak_avatar_image because 'g' precedes 'i',
     * which gives it the lower ID, 2131427458.
     */
    public static final int ak_avatar_group_extra_item_avatar = 2131427458;
    public static final int ak_avatar_group_extra_item_label = 2131427459;
    public static final int ak_avatar_image = 2131427461;
    public static final int ak_avatar_presence = 2131427462;
    public static final int ak_avatar_status = 2131427463;
    public static final int ak_dialog_content_scroll_view = 2131427464;
    public static final int ak_multiselect_start_view = 2131427470;
    public static final int ak_multiselect_suggestion_item_subtitle = 2131427471;
    public static final int ak_multiselect_suggestion_item_title = 2131427472;
    public static final int ak_text_field_internal = 2131427474;
    public static final int ak_text_field_internal_footer = 2131427475;
    public static final int avatar_group_tooltip = 2131427547;
    public static final int avatar_uuid = 2131427548;
    public static final int clearableTextFieldClearButton = 2131427621;
    public static final int dialog_content_holder = 2131427711;
    public static final int wash = 2131428516;
}
