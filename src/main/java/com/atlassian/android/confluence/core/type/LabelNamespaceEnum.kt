package com.atlassian.android.confluence.core.type

import com.apollographql.apollo.api.EnumValue

enum class LabelNamespaceEnum(override val rawValue: String) : EnumValue {
    GLOBAL("GLOBAL"),
    MY("MY"),
    TEAM("TEAM"),
    /**
     * Returned by [safeValueOf] for raw values that match no other constant
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Exact, case-sensitive match on rawValue; unmatched values yield UNKNOWN__ rather than an
         * exception.
         */
        fun safeValueOf(rawValue: String): LabelNamespaceEnum {
            for(e in values()) {
                if(e.rawValue == rawValue) return e
            }
            return UNKNOWN__
        }
    }
}
