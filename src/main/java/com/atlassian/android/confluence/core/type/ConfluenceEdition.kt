/*
 * Edition names as GraphQL enum values, plus a lookup that turns a raw string into a constant.
 */
package com.atlassian.android.confluence.core.type

enum class ConfluenceEdition(override val rawValue: String) : com.apollographql.apollo.api.EnumValue {
    FREE("FREE"),
    STANDARD("STANDARD"),
    PREMIUM("PREMIUM"),
    /**
     *  Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Unlike valueOf, never throws: "BASIC" maps to UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): ConfluenceEdition = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
