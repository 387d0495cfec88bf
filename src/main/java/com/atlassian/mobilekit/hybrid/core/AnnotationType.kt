/*
 * Maps annotation type strings to enum values, with one known type.
 */
package com.atlassian.mobilekit.hybrid.core

import com.atlassian.mobilekit.infrastructure.logging.Sawyer

enum class AnnotationType(val type: String) {
    INLINE_COMMENT("inlineComment");

    companion object {
        fun fromString(type: String): AnnotationType {
            return when (type) {
                INLINE_COMMENT.type -> INLINE_COMMENT
                else -> {
                    // Unknown strings are logged as unexpected, then fall back to INLINE_COMMENT
                    // rather than returning null.
                    Sawyer.safe.wtf("AnnotationType", IllegalStateException(), "Unexpected annotation type: $type")
                    INLINE_COMMENT
                }
            }
        }
    }

}
