/*
 * Maps two media switches to capability flags: enableEdit sets the three align keys and delete,
 * and enableWrap sets the two wrap keys.
 */
package com.atlassian.mobilekit.editor.hybrid

import java.io.Serializable

data class MediaSingleOptions(
    private val enableEdit: Boolean = true,
    private val enableWrap: Boolean = false
) : Serializable {
    internal fun enabledCapabilities() = mapOf(
        "editor.media.alignLeft" to enableEdit,
        "editor.media.alignCenter" to enableEdit,
        "editor.media.alignRight" to enableEdit,
        "editor.media.wrapLeft" to enableWrap,
        "editor.media.wrapRight" to enableWrap,
        "editor.media.altText" to false,
        "editor.media.delete" to enableEdit
    )
}
