/*
 * Holds fixed integer constants for the emoji picker's category titles, one for each category
 * including frequent and custom, plus a single shortcut template entry. Each constant is used by
 * its name, and its value is fixed here.
 */
package com.atlassian.mobilekit.module.emoji;

public final class R$string {
    public static final int emoji_picker_category_activities = 2132017600;
    public static final int emoji_picker_category_custom = 2132017601;
    public static final int emoji_picker_category_flags = 2132017602;
    public static final int emoji_picker_category_foods = 2132017603;
    public static final int emoji_picker_category_frequent = 2132017604;
    public static final int emoji_picker_category_nature = 2132017605;
    public static final int emoji_picker_category_objects = 2132017606;
    public static final int emoji_picker_category_people = 2132017607;
    public static final int emoji_picker_category_places = 2132017608;
    public static final int emoji_picker_category_productivity = 2132017609;
    public static final int emoji_picker_category_symbols = 2132017610;
    public static final int shortcut_template = 2132018069;
}
