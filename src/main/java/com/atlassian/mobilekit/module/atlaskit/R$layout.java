/*
 * Holds int handles for layout resources that are passed to an inflater to build view trees. These
 * IDs are separate from the view IDs inside those layouts.
 */
package com.atlassian.mobilekit.module.atlaskit;

public final class R$layout {
    public static final int ak_avatar = 2131623974;
    public static final int ak_avatar_group_extra_item = 2131623975;
    public static final int ak_clearable_text_field = 2131623976;
    public static final int ak_dialog = 2131623977;
    public static final int ak_multiselect_suggestion_item = 2131623979;
    public static final int ak_textfield_internal = 2131623980;
}
