/*
 * Integer identifiers for string resources, turned into text with Context.getString for the
 * device's current locale. The @StringRes marks let lint flag other ints passed where a string id
 * is expected, such as to setText.
 */
package com.atlassian.mobilekit.editor.hybrid;

import androidx.annotation.StringRes;

public final class R$string {
    /**
     * getString(id, args) fills format placeholders in the string, and a missing argument for a
     * placeholder throws at runtime rather than failing at compile time.
     */
    @StringRes
    public static final int editor_compact_input_label = 2132017611;

    @StringRes
    public static final int editor_drag_drop_to_upload = 2132017612;

    @StringRes
    public static final int editor_drag_drop_upload_fail = 2132017613;

    @StringRes
    public static final int editor_link_dialog_close_button_content_description = 2132017678;

    @StringRes
    public static final int editor_link_error_message = 2132017685;

    @StringRes
    public static final int quickinsert_typeahead_provider_accessibility_name = 2132018208;

    @StringRes
    public static final int search_results_load_error_message = 2132018241;

    @StringRes
    public static final int select_date_dialog_title = 2132018250;

    @StringRes
    public static final int typeahead_container_close_button_description = 2132018348;

    @StringRes
    public static final int typeahead_container_description = 2132018349;
}
