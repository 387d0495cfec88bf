/*
 * Serializable extension options in which enableEdit alone controls the delete capability.
 */
package com.atlassian.mobilekit.editor.hybrid

import java.io.Serializable

data class ExtensionOptions(
    private val enableEdit: Boolean = true
) : Serializable {
    /**
     * With the default of true, delete is enabled unless editing is turned off.
     */
    internal fun enabledCapabilities(): Map<String, Boolean> = mapOf(
        DELETE_CAPABILITY to enableEdit
    )

    companion object {
        private const val EXTENSION_CAPABILITY = "editor.extension"
        private const val DELETE_CAPABILITY = "$EXTENSION_CAPABILITY.delete"
    }
}
