/*
 * Pairs a mention with its typeahead query, nullable, and compares entries by both values.
 */
package com.atlassian.mobilekit.module.mentions

class MentionTypeaheadEntry(val mention: Mention, val typeaheadQuery: String?) {

    override fun equals(other: Any?): Boolean {
        return if (other is MentionTypeaheadEntry) {
            when {
                this === other -> true
                other !is MentionTypeaheadEntry -> false
                else -> mention == other.mention && typeaheadQuery == other.typeaheadQuery
            }
        } else {
            false
        }
    }

    /**
     * The elvis is parenthesised, so a null query contributes 0 alongside the mention's hash.
     */
    override fun hashCode(): Int {
        // With a mention hash of 2 and a null query, this yields 31 * 2 + 0 = 62.
        return 31 * mention.hashCode() + (typeaheadQuery?.hashCode() ?: 0)
    }
}
