/*
 * Integer identifiers for drawable resources, each turned into a Drawable with
 * ContextCompat.getDrawable or handed to a view setter such as setImageResource. The fields carry
 * @DrawableRes, so lint warns when an id of another resource kind is passed where a drawable id is
 * expected.
 */
package com.atlassian.mobilekit.editor.hybrid;

import androidx.annotation.DrawableRes;

public final class R$drawable {
    /**
     * Fields are listed by name, and their values rise in the same order but skip numbers, so no
     * id can be worked out from a neighbour by adding one.
     */
    @DrawableRes
    public static final int ak_calendar = 2131230901;

    @DrawableRes
    public static final int ak_cross = 2131230931;

    @DrawableRes
    public static final int ak_document_filled = 2131230940;

    @DrawableRes
    public static final int ak_ic_edit = 2131230979;

    @DrawableRes
    public static final int ak_ic_error = 2131230981;

    @DrawableRes
    public static final int ak_icon_object_blog = 2131230994;

    @DrawableRes
    public static final int ak_icon_object_page = 2131230998;

    /**
     * Drawables loaded from the same id share their constant state, so calling mutate() before
     * tinting or changing alpha keeps the change from reaching every other user of this id.
     */
    @DrawableRes
    public static final int button_background = 2131231179;

    /**
     * Because each value is a compile-time constant, these ids can serve as case labels in a
     * switch, and the value is inlined into each class that reads it.
     */
    @DrawableRes
    public static final int ic_action_bullet_list = 2131231321;

    @DrawableRes
    public static final int ic_action_indent = 2131231327;

    @DrawableRes
    public static final int ic_action_order_list = 2131231334;

    @DrawableRes
    public static final int ic_action_outdent = 2131231335;

    @DrawableRes
    public static final int ic_add_emoji = 2131231345;

    @DrawableRes
    public static final int ic_align_image_center = 2131231347;

    @DrawableRes
    public static final int ic_align_image_left = 2131231348;

    @DrawableRes
    public static final int ic_align_image_right = 2131231349;

    @DrawableRes
    public static final int ic_copy = 2131231371;

    @DrawableRes
    public static final int ic_delete = 2131231377;

    @DrawableRes
    public static final int ic_error = 2131231406;

    @DrawableRes
    public static final int ic_info = 2131231415;

    @DrawableRes
    public static final int ic_insert_action = 2131231417;

    @DrawableRes
    public static final int ic_insert_code = 2131231419;

    @DrawableRes
    public static final int ic_insert_decision = 2131231420;

    @DrawableRes
    public static final int ic_insert_divider = 2131231421;

    @DrawableRes
    public static final int ic_insert_emoji = 2131231424;

    @DrawableRes
    public static final int ic_insert_error_panel = 2131231425;

    @DrawableRes
    public static final int ic_insert_expand = 2131231426;

    @DrawableRes
    public static final int ic_insert_info_panel = 2131231427;

    @DrawableRes
    public static final int ic_insert_layout = 2131231428;

    @DrawableRes
    public static final int ic_insert_link = 2131231429;

    @DrawableRes
    public static final int ic_insert_media = 2131231430;

    @DrawableRes
    public static final int ic_insert_mention = 2131231431;

    @DrawableRes
    public static final int ic_insert_note_panel = 2131231432;

    @DrawableRes
    public static final int ic_insert_quote = 2131231434;

    @DrawableRes
    public static final int ic_insert_status = 2131231435;

    @DrawableRes
    public static final int ic_insert_success_panel = 2131231436;

    @DrawableRes
    public static final int ic_insert_table = 2131231437;

    @DrawableRes
    public static final int ic_insert_warning_panel = 2131231439;

    @DrawableRes
    public static final int ic_layout_three_equal = 2131231444;

    @DrawableRes
    public static final int ic_layout_three_with_sidebars = 2131231445;

    @DrawableRes
    public static final int ic_layout_two_equal = 2131231446;

    @DrawableRes
    public static final int ic_layout_two_left_sidebar = 2131231447;

    @DrawableRes
    public static final int ic_layout_two_right_sidebar = 2131231448;

    @DrawableRes
    public static final int ic_link_invalid = 2131231455;

    @DrawableRes
    public static final int ic_media_full_width = 2131231461;

    @DrawableRes
    public static final int ic_media_wide = 2131231462;

    @DrawableRes
    public static final int ic_media_wrap_left = 2131231463;

    @DrawableRes
    public static final int ic_media_wrap_right = 2131231464;

    @DrawableRes
    public static final int ic_note = 2131231478;

    @DrawableRes
    public static final int ic_shortcut = 2131231522;

    @DrawableRes
    public static final int ic_success = 2131231536;

    @DrawableRes
    public static final int ic_toolbar_warning = 2131231553;

    /**
     * An id is a plain int that can be stored in a Bundle, but a stored id may point to another
     * resource once the resources change, so store it only for the lifetime of the running app.
     */
    @DrawableRes
    public static final int ic_unlink = 2131231559;
}
