/*
 * Holds link-toolbar switches and turns them into a map from capability key to Boolean, with one
 * edit switch driving four of its five keys.
 */
package com.atlassian.mobilekit.editor.hybrid

import java.io.Serializable

data class LinkOptions(
    val enableAdd: Boolean = false,
    val enableEdit: Boolean = false,
    val enableSearch: Boolean = false,
) : Serializable {
    internal fun enabledCapabilities() = mapOf(
        "editor.link.displayOptions" to false,
        "editor.link.edit" to enableEdit,
        "editor.link.unlink" to enableEdit,
        "editor.link.openLink" to enableEdit,
        "editor.link.delete" to enableEdit
    )
}
