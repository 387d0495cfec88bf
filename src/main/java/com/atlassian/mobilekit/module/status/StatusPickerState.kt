/*
 * Holds the status picker's text, color, local id and new flag, defaulting to empty and neutral.
 */
package com.atlassian.mobilekit.module.status

data class StatusPickerState(
    val text: String = "",
    val color: StatusColor = StatusColor.NEUTRAL,
    val localId: String = "",
    val isNew: Boolean = false
)
