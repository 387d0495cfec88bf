/*
 * Pairs each presence state with a lowercase text label, and lets callers find a state from such a
 * label.
 */
package com.atlassian.mobilekit.module.directory.model

enum class Presence(val label: kotlin.String) {
    AVAILABLE("available"),
    BUSY("busy"),
    FOCUS("focus"),
    UNAVAILABLE("unavailable"),
    UNKNOWN("unknown");

    /**
     * Lookup ignores case, so "BUSY" gives BUSY, while null or an unmatched label gives null.
     */
    companion object {

        /**
         * Based on the value of the [label] variable.
         */
        fun valueOfLabel(label: kotlin.String?) = Presence.values()
            .firstOrNull { it.label.equals(label, ignoreCase = true) }
    }
}
