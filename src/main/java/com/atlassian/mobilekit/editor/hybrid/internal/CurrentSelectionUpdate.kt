/*
 * Stores a new selection's text, URL and rect on the editor. When link editing is enabled and the
 * URL is non-empty, it schedules the link context menu, and it ends any open link action mode.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.graphics.Rect

internal class CurrentSelectionUpdate(
    private val editor: FullEditorView,
    private val text: String?,
    private val url: String?,
    private val rect: Rect?
) : () -> Unit {
    override fun invoke() {
        editor.currentSelectionText = text
        editor.currentSelectionUrl = url
        editor.currentLinkSelectionRect = rect

        if (editor.config.linkOptions.enableEdit) {
            if (!editor.currentSelectionUrl.isNullOrEmpty()) {
                editor.postDelayed(
                    {
                        // This is checked again after the 400 ms delay, because the selection or
                        // the action mode may have changed in the meantime.
                        if (!editor.actionModeIsDisplayed && editor.currentSelectionUrl?.isNotEmpty() == true) {
                            editor.presentLinkContextMenu()
                        }
                    },
                    400
                )
            }
            editor.linkActionMode?.finish()
        }
    }
}
