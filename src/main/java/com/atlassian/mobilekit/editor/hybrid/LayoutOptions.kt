/*
 * Serializable layout options. enableAdd is exposed directly, while enableEdit drives every entry
 * of the capability map.
 */
package com.atlassian.mobilekit.editor.hybrid

import java.io.Serializable

data class LayoutOptions(
    val enableAdd: Boolean = false,
    private val enableEdit: Boolean = true
) : Serializable {
    /**
     * All five column arrangements and delete share enableEdit. Turning editing off therefore
     * disables every layout change at once, and no entry can be set alone.
     */
    internal fun enabledCapabilities(): Map<String, Boolean> = mapOf(
        TWO_EQUAL_CAPABILITY to enableEdit,
        THREE_EQUAL_CAPABILITY to enableEdit,
        TWO_RIGHT_SIDEBARS_CAPABILITY to enableEdit,
        TWO_LEFT_SIDEBARS_CAPABILITY to enableEdit,
        THREE_WITH_SIDEBARS_CAPABILITY to enableEdit,
        DELETE_CAPABILITY to enableEdit
    )

    /**
     * Each key is built by adding a suffix to the shared layout prefix, so changing the prefix
     * renames every key.
     */
    companion object {
        private const val LAYOUT_CAPABILITY = "editor.layout"
        private const val TWO_EQUAL_CAPABILITY = "$LAYOUT_CAPABILITY.twoEquals"
        private const val THREE_EQUAL_CAPABILITY = "$LAYOUT_CAPABILITY.threeEquals"
        private const val TWO_RIGHT_SIDEBARS_CAPABILITY = "$LAYOUT_CAPABILITY.twoRightSidebar"
        private const val TWO_LEFT_SIDEBARS_CAPABILITY = "$LAYOUT_CAPABILITY.twoLeftSidebar"
        private const val THREE_WITH_SIDEBARS_CAPABILITY = "$LAYOUT_CAPABILITY.threeWithSidebars"
        private const val DELETE_CAPABILITY = "$LAYOUT_CAPABILITY.delete"
    }
}
