/*
 * Maps a collaboration service name string to its enum constant.
 */
package com.atlassian.android.confluence.core.common.internal.model.content

enum class CollabServiceType(val value: String) {
    NCS("ncs"),
    SYNCHRONY("synchrony"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Matching is exact and case-sensitive, so null or any other string, such as "NCS", yields
         * UNKNOWN.
         */
        fun from(value: String?): CollabServiceType =
            when (value) {
                NCS.value -> NCS
                SYNCHRONY.value -> SYNCHRONY
                else -> UNKNOWN
            }
    }
}
