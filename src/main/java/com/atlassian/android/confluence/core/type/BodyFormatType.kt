/*
 * Maps body format names exchanged as GraphQL enum values to constants, with UNKNOWN__ standing in
 * for any name not listed here.
 */
package com.atlassian.android.confluence.core.type

enum class BodyFormatType(override val rawValue: String) : com.apollographql.apollo.api.EnumValue {
    ATLAS_DOC_FORMAT("ATLAS_DOC_FORMAT"),
    EDITOR("EDITOR"),
    VIEW("VIEW"),
    EXPORT_VIEW("EXPORT_VIEW"),
    STYLED_VIEW("STYLED_VIEW"),
    STORAGE("STORAGE"),
    EDITOR2("EDITOR2"),
    ANONYMOUS_EXPORT_VIEW("ANONYMOUS_EXPORT_VIEW"),
    /**
     *  Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Scans values() for an exact, case-sensitive match, so "VIEW" gives VIEW while "view"
         * gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): BodyFormatType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
