/*
 * Turns panel switches into a capability map: enableEdit drives the five panel types and delete,
 * while enableCustomPanelEdit alone drives the color and emoji pickers.
 */
package com.atlassian.mobilekit.editor.hybrid

import java.io.Serializable

data class PanelOptions(
    private val enableEdit: Boolean = true,
    val enableCustomPanel: Boolean = false,
    val enableCustomPanelEdit: Boolean = false,
) : Serializable {
    /**
     * With the defaults, six keys are true and both pickers are false.
     */
    internal fun enabledCapabilities() = mapOf(
        "editor.panel.info" to enableEdit,
        "editor.panel.note" to enableEdit,
        "editor.panel.success" to enableEdit,
        "editor.panel.warning" to enableEdit,
        "editor.panel.error" to enableEdit,
        "editor.panel.colorPicker" to enableCustomPanelEdit,
        "editor.panel.emojiPicker" to enableCustomPanelEdit,
        "editor.panel.delete" to enableEdit
    )
}
