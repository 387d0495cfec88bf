/*
 * Sealed, serializable choice between compact and full-page layouts. Each variant fixes its web
 * appearance value and its own default for showing submit.
 */
package com.atlassian.mobilekit.editor.hybrid

import com.atlassian.mobilekit.module.editor.EditorConfigurations
import java.io.Serializable

sealed class EditorAppearance private constructor(
    val showSubmitButton: Boolean,
    val webConfigValue: EditorConfigurations.Appearance
) : Serializable {

    /**
     * Only Compact carries the container id, collapse and fullscreen-expand flags, and it shows
     * submit by default.
     */
    class Compact(
        val enclosingContainerId: Int?,
        showSubmit: Boolean = true,
        val isCollapsible: Boolean = false,
        val enableFullscreenExpand: Boolean = false
    ) : EditorAppearance(showSubmit, EditorConfigurations.Appearance.COMPACT)

    class FullPage(
        showSubmit: Boolean = false
    ) : EditorAppearance(showSubmit, EditorConfigurations.Appearance.FULL_PAGE)
}
