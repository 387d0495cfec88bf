/*
 * Maps a label to its SubType ignoring case; a null or unmatched label gives UNKNOWN.
 */
package com.atlassian.mobilekit.module.editor.content

enum class SubType(val label: String) {
    UNKNOWN("unknown");

    companion object {
        fun from(label: String?): SubType {
            return values().firstOrNull {
                it.label.equals(label, true)
            } ?: UNKNOWN
        }
    }
}
