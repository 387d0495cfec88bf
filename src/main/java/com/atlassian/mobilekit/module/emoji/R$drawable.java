/*
 * Holds fixed integer constants named after the emoji categories, such as people, flags and the
 * frequently used set, plus two placeholder entries. Code uses each constant by its name, so the
 * values never need to be read.
 */
package com.atlassian.mobilekit.module.emoji;

public final class R$drawable {
    public static final int ic_emoji_activity = 2131231412;
    public static final int ic_emoji_custom = 2131231413;
    public static final int ic_emoji_flags = 2131231414;
    public static final int ic_emoji_food = 2131231415;
    public static final int ic_emoji_frequent = 2131231416;
    public static final int ic_emoji_nature = 2131231417;
    public static final int ic_emoji_objects = 2131231418;
    public static final int ic_emoji_people = 2131231419;
    public static final int ic_emoji_place = 2131231420;
    public static final int ic_emoji_placeholder = 2131231421;
    public static final int ic_emoji_productivity = 2131231422;
    public static final int ic_emoji_symbol = 2131231423;
    public static final int ic_placeholder_large = 2131231493;
}
