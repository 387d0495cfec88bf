/*
 * Serializable date options. enableEdit drives the capability map, while enableAdd stays outside
 * it.
 */
package com.atlassian.mobilekit.editor.hybrid

import java.io.Serializable

data class DateOptions(
    val enableAdd: Boolean = false,
    private val enableEdit: Boolean = false
) : Serializable {
    /**
     * Both the date picker and delete follow enableEdit, so they are on or off together.
     */
    internal fun enabledCapabilities(): Map<String, Boolean> = mapOf(
        DATE_PICKER_CAPABILITY to enableEdit,
        DELETE_CAPABILITY to enableEdit
    )

    companion object {
        private const val DATE_CAPABILITY = "editor.date"
        private const val DATE_PICKER_CAPABILITY = "$DATE_CAPABILITY.datePicker"
        private const val DELETE_CAPABILITY = "$DATE_CAPABILITY.delete"
    }
}
