/*
 * Media kinds by label; from ignores case and falls back to UNKNOWN, which isValidMedia rejects.
 */
package com.atlassian.mobilekit.module.editor.content

enum class MediaType(
    val label: String
) {
    FILE("file"),
    UNKNOWN("unknown");

    companion object {
        fun from(label: String): MediaType {
            return values().firstOrNull {
                it.label.equals(label, true)
            } ?: UNKNOWN
        }
    }
}
