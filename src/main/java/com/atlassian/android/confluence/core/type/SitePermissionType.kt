/*
 * Maps raw strings to Apollo EnumValue site permission constants, and safeValueOf never throws on
 * unrecognised input.
 */
package com.atlassian.android.confluence.core.type

import com.apollographql.apollo.api.EnumValue

enum class SitePermissionType(override val rawValue: String) : EnumValue {
    INTERNAL("INTERNAL"),
    EXTERNAL("EXTERNAL"),
    JSD("JSD"),
    ANONYMOUS("ANONYMOUS"),
    APP("APP"),
    /**
     * Returned by [safeValueOf] for raw values that match no other constant
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): SitePermissionType {
            for(e in values()) {
                if(e.rawValue == rawValue) return e
            }
            // Reached for any string other than the six raw values, for example "jsd", which
            // differs only in case.
            return UNKNOWN__
        }
    }
}
