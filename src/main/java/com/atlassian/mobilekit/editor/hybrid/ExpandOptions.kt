/*
 * Serializable expand options. enableAdd stays outside the capability map, which only carries
 * delete.
 */
package com.atlassian.mobilekit.editor.hybrid

import java.io.Serializable

data class ExpandOptions(
    val enableAdd: Boolean = false,
    private val enableEdit: Boolean = true
) : Serializable {
    /**
     * Delete is enabled by default, since enableEdit defaults to true.
     */
    internal fun enabledCapabilities(): Map<String, Boolean> = mapOf(
        DELETE_CAPABILITY to enableEdit
    )

    companion object {
        private const val EXPAND_CAPABILITY = "editor.expand"
        private const val DELETE_CAPABILITY = "$EXPAND_CAPABILITY.delete"
    }
}
