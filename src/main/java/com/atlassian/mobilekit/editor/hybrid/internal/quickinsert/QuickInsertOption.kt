/*
 * Maps quick insert id strings to known options and their optional toolbar icons, and builds the
 * option list an editor configuration allows. optionsWithConfig puts the fixed default list first
 * and adds the feature-gated options after it. from resolves an id back to an option, and the view
 * holder uses it to find an item's icon.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.quickinsert

import androidx.annotation.DrawableRes
import com.atlassian.mobilekit.editor.hybrid.EditorConfig
import com.atlassian.mobilekit.editor.hybrid.R

/**
 * Known quick insert IDs.
 */
@SuppressWarnings("MagicNumber")
enum class QuickInsertOption(val id: String, @DrawableRes val icon: Int? = null) {

    ACTION("action", R.drawable.ic_insert_action),
    BLOCK_QUOTE("blockquote", R.drawable.ic_insert_quote),
    CODEBLOCK("codeblock", R.drawable.ic_insert_code),
    DECISION("decision", R.drawable.ic_insert_decision),
    EMOJI("emoji", R.drawable.ic_insert_emoji),
    /**
     * The six headings pass no icon, so their icon is null and their rows show text only.
     */
    HEADING1("heading1"),
    HEADING2("heading2"),
    HEADING3("heading3"),
    HEADING4("heading4"),
    HEADING5("heading5"),
    HEADING6("heading6"),
    MENTION("mention", R.drawable.ic_insert_mention),
    UNORDERED_LIST("unorderedList", R.drawable.ic_action_bullet_list),
    ORDERED_LIST("orderedList", R.drawable.ic_action_order_list),
    INFO_PANEL("infopanel", R.drawable.ic_insert_info_panel),
    NOTE_PANEL("notepanel", R.drawable.ic_insert_note_panel),
    SUCCESS_PANEL("successpanel", R.drawable.ic_insert_success_panel),
    WARNING_PANEL("warningpanel", R.drawable.ic_insert_warning_panel),
    ERROR_PANEL("errorpanel", R.drawable.ic_insert_error_panel),
    MEDIA("media", R.drawable.ic_insert_media),
    STATUS("status", R.drawable.ic_insert_status),
    HYPERLINK("hyperlink", R.drawable.ic_insert_link),
    /**
     * Fallback that from returns when no other id matches; it has no icon.
     */
    UNKNOWN("");

    companion object {

        /**
         * The result is the 16 defaults followed by the enabled extras in the fixed order emoji,
         * action, decision, status. For example, with only emoji and status enabled the list has
         * 18 entries ending EMOJI, STATUS. MEDIA and HYPERLINK are added by neither branch, so
         * this method never returns them.
         */
        fun optionsWithConfig(editorConfig: EditorConfig): List<QuickInsertOption> {
            val all = mutableListOf<QuickInsertOption>()

            if (editorConfig.isEmojiEnabled) {
                all.add(EMOJI)
            }
            if (editorConfig.isActionEnabled) {
                all.add(ACTION)
            }
            if (editorConfig.isDecisionEnabled) {
                all.add(DECISION)
            }
            if (editorConfig.statusOptions.enableAdd) {
                all.add(STATUS)
            }

            return defaultWhiteList + all
        }

        /**
         * Scans the entries in declaration order and returns the first exact, case-sensitive id
         * match. A null id never equals any entry's non-null id, so it falls through to UNKNOWN,
         * as does an id such as "blockQuote".
         */
        fun from(id: String?): QuickInsertOption {
            for (option in values()) {
                if (option.id == id) {
                    return option
                }
            }
            return UNKNOWN
        }

        /**
         * Always included regardless of configuration, and placed ahead of the config-dependent
         * options.
         */
        private val defaultWhiteList: List<QuickInsertOption> =
            listOf(
                HEADING1,
                HEADING2,
                HEADING3,
                HEADING4,
                HEADING5,
                HEADING6,
                BLOCK_QUOTE,
                CODEBLOCK,
                UNORDERED_LIST,
                ORDERED_LIST,
                MENTION,
                INFO_PANEL,
                NOTE_PANEL,
                SUCCESS_PANEL,
                WARNING_PANEL,
                ERROR_PANEL
            )
    }
}
