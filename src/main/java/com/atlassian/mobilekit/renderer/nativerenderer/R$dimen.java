/*
 * Int ids of dimension resources for the renderer's spacing and sizes. They cover block quotes,
 * code blocks and inline code marks, dates, rules, inline cards, line numbers, panels, tables and
 * unsupported content. Each is a fixed constant resolved through resource lookups to an actual
 * size.
 */
package com.atlassian.mobilekit.renderer.nativerenderer;

public final class R$dimen {
    public static final int blockquote_padding_left = 2131165397;
    public static final int blockquote_stripe_width = 2131165398;
    public static final int code_block_corner_radius = 2131165418;
    /**
     * Inline code marks get their own top and bottom offsets, corner radius and horizontal
     * padding, separate from the code block radius.
     */
    public static final int code_mark_bottom = 2131165419;
    public static final int code_mark_corner_radius = 2131165420;
    public static final int code_mark_horizontal_padding = 2131165421;
    public static final int code_mark_top = 2131165422;
    public static final int date_padding_small = 2131165461;
    public static final int horizontal_rule_height = 2131165612;
    public static final int inline_card_icon_padding = 2131165622;
    public static final int inline_card_icon_width = 2131165623;
    /**
     * Line numbers take a base padding and a separate per-character padding.
     */
    public static final int line_number_padding = 2131165645;
    public static final int line_number_padding_per_character = 2131165646;
    public static final int plate_padding = 2131166029;
    public static final int plate_padding_top = 2131166033;
    public static final int rectangle_radius = 2131166052;
    /**
     * Table cells read stroke width, start and top content padding, and text size from these ids.
     */
    public static final int table_cell_border_stroke = 2131166098;
    public static final int table_cell_content_padding_start = 2131166099;
    public static final int table_cell_content_padding_top = 2131166100;
    public static final int table_content_text_size = 2131166101;
    public static final int text_content_margin = 2131166103;
    /**
     * Unsupported content has its own padding, corner radius and stroke.
     */
    public static final int unsupported_padding = 2131166154;
    public static final int unsupported_radius = 2131166155;
    public static final int unsupported_stroke = 2131166156;
}
