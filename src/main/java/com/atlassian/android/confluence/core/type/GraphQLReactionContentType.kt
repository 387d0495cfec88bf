/*
 * Maps raw strings to Apollo EnumValue constants, and safeValueOf decodes strings that match no
 * constant to UNKNOWN__ instead of failing.
 */
package com.atlassian.android.confluence.core.type

import com.apollographql.apollo.api.EnumValue

enum class GraphQLReactionContentType(override val rawValue: String) : EnumValue {
    PAGE("PAGE"),
    BLOGPOST("BLOGPOST"),
    COMMENT("COMMENT"),
    /**
     * Returned by [safeValueOf] for raw values that match no other constant
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): GraphQLReactionContentType {
            // The comparison is exact and case-sensitive, so "page" yields UNKNOWN__.
            for(e in values()) {
                if(e.rawValue == rawValue) return e
            }
            return UNKNOWN__
        }
    }
}
