/*
 * Int ids of string resources for date labels, unsupported-content messages and status color
 * names, each a fixed key for resource lookups.
 */
package com.atlassian.mobilekit.renderer.nativerenderer;

public final class R$string {
    public static final int date_today = 2132017537;
    public static final int date_tomorrow = 2132017538;
    /**
     * Three separate messages for unsupported content, block and type.
     */
    public static final int editor_unsupported_content = 2132017709;
    public static final int editor_unsupported_content_block = 2132017710;
    public static final int editor_unsupported_content_type = 2132017711;
    /**
     * One label per status color.
     */
    public static final int status_color_blue = 2132018332;
    public static final int status_color_green = 2132018333;
    public static final int status_color_neutral = 2132018334;
    public static final int status_color_purple = 2132018335;
    public static final int status_color_red = 2132018336;
    public static final int status_color_yellow = 2132018337;
}
