/*
 * Maps a content status string to one of five statuses, and gives null only when the input is
 * null.
 */
package com.atlassian.android.confluence.core.common.internal.model.content

enum class ContentStatus(val value: String) {
    DRAFT("draft"),
    CURRENT("current"),
    ARCHIVED("archived"),
    TRASHED("trashed"),
    UNKNOWN("unknown");
    companion object {
        /**
         * Matching is exact and case-sensitive: "archived" gives ARCHIVED, while "Archived" gives
         * UNKNOWN.
         */
        fun fromValue(value: String?): ContentStatus? {
            value?.let { status ->
                values().forEach {
                    if (it.value == status) {
                        return it
                    }
                }

                return UNKNOWN
            }

            return null
        }
    }
}
