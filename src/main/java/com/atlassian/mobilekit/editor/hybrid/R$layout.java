/*
 * Integer identifiers for layout resources, each turned into a view tree by LayoutInflater.inflate
 * or set as an activity's content. The root element of the layout decides which view type the
 * inflate call returns. Its layout attributes apply only when a parent is passed to inflate.
 */
package com.atlassian.mobilekit.editor.hybrid;

import androidx.annotation.LayoutRes;

public final class R$layout {
    /**
     * Calling inflate with a parent and attachToRoot set to false builds layout params from that
     * parent but leaves the caller to add the view, which RecyclerView and dialogs need.
     */
    @LayoutRes
    public static final int adaptive_toolbar_checkable_button = 2131623973;

    @LayoutRes
    public static final int adaptive_toolbar_dropdown_list = 2131623974;

    @LayoutRes
    public static final int adaptive_toolbar_emoji_picker = 2131623975;

    @LayoutRes
    public static final int adaptive_toolbar_select_header = 2131623976;

    @LayoutRes
    public static final int adaptive_toolbar_select_list_item = 2131623977;

    @LayoutRes
    public static final int button_dropdown_item = 2131624025;

    @LayoutRes
    public static final int color_btn = 2131624026;

    @LayoutRes
    public static final int color_dropdown_item = 2131624027;

    @LayoutRes
    public static final int compact_editor_layout = 2131624034;

    @LayoutRes
    public static final int dropdown_dropdown_item = 2131624059;

    @LayoutRes
    public static final int editor_link_dialog = 2131624061;

    @LayoutRes
    public static final int full_page_editor_layout = 2131624117;

    @LayoutRes
    public static final int headings_dropdown_list_empty_item = 2131624122;

    /**
     * A RecyclerView adapter inflates an item layout once for each view holder it creates, not
     * once for each row bound, so the cost scales with the number of holders.
     */
    @LayoutRes
    public static final int headings_dropdown_list_item = 2131624123;

    @LayoutRes
    public static final int link_search_result_item = 2131624133;

    @LayoutRes
    public static final int nextgen_blocktype_toolbar = 2131624217;

    @LayoutRes
    public static final int nextgen_color_toolbar = 2131624218;

    @LayoutRes
    public static final int nextgen_full_page_editor_toolbar_layout = 2131624219;

    @LayoutRes
    public static final int nextgen_style_toolbar = 2131624221;

    /**
     * ViewStub.setLayoutResource accepts such an id, and the layout is then inflated only when
     * inflate() or setVisibility is called on the stub.
     */
    @LayoutRes
    public static final int nextgen_toolbar_stub = 2131624223;

    @LayoutRes
    public static final int quick_insert_typeahead_item = 2131624275;

    @LayoutRes
    public static final int separator_dropdown_item = 2131624294;

    @LayoutRes
    public static final int style_btn = 2131624298;

    @LayoutRes
    public static final int style_toolbar = 2131624299;

    @LayoutRes
    public static final int text_style_entry = 2131624315;

    @LayoutRes
    public static final int toolbar_text_input_component = 2131624323;

    @LayoutRes
    public static final int toolbar_textstyle_popup = 2131624324;

    @LayoutRes
    public static final int typeahead_container = 2131624325;
}
