/*
 * Builds status capability flags; all three keys follow enableEdit, so with its default of false,
 * text editing, color and delete are all off.
 */
package com.atlassian.mobilekit.editor.hybrid

import java.io.Serializable

data class StatusOptions(
    val enableAdd: Boolean = false,
    private val enableEdit: Boolean = false
) : Serializable {
    internal fun enabledCapabilities(): Map<String, Boolean> = mapOf(
        "editor.status.editText" to enableEdit,
        "editor.status.colorPicker" to enableEdit,
        "editor.status.delete" to enableEdit
    )
}
