/*
 * Android string resource identifiers, one per status color name: blue, green, neutral, purple,
 * red and yellow.
 */
package com.atlassian.mobilekit.module.status;

public final class R$string
{
    public static final int status_color_blue = 2132018096;
    public static final int status_color_green = 2132018097;
    public static final int status_color_neutral = 2132018098;
    public static final int status_color_purple = 2132018099;
    public static final int status_color_red = 2132018100;
    public static final int status_color_yellow = 2132018101;
}
