/*
 * Parses a last-contributed status string into an enum constant.
 */
package com.atlassian.android.confluence.core.common.internal.model.content

enum class ContentLastContributedStatus(val value: String) {
    UNPUBLISHED("unpublished"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Null input gives null rather than UNKNOWN, while a non-null string with no exact
         * case-sensitive match, such as "Unpublished", gives UNKNOWN.
         */
        fun from(value: String?): ContentLastContributedStatus? =
            value?.let {
                ContentLastContributedStatus.values().firstOrNull { it.value == value }
                    ?: ContentLastContributedStatus.UNKNOWN
            }
    }
}
