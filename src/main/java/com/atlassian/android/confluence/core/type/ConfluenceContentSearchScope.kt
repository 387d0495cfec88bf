/*
 * Lists the kinds of content a search can cover, as GraphQL enum values, with UNKNOWN__ catching
 * any unlisted raw value.
 */
package com.atlassian.android.confluence.core.type

enum class ConfluenceContentSearchScope(override val rawValue: String) : com.apollographql.apollo.api.EnumValue {
    PAGE("PAGE"),
    BLOGPOST("BLOGPOST"),
    ATTACHMENT("ATTACHMENT"),
    SPACE("SPACE"),
    /**
     *  Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Matching is exact, so "Page" yields UNKNOWN__ rather than PAGE.
         */
        fun safeValueOf(rawValue: String): ConfluenceContentSearchScope = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
