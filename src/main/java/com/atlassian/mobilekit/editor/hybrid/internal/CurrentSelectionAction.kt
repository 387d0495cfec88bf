/*
 * Stores the selection's text, URL and rectangle on the view. If link editing is enabled, it
 * finishes any open link action mode at once and, for a non-empty URL, schedules the link context
 * menu after a 400 delay.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.graphics.Rect

internal class CurrentSelectionAction(private val view: FullEditorView, private val text: String, private val url: String, private val rect: Rect) : () -> Unit {

    override fun invoke() {
            view.currentSelectionText = text
            view.currentSelectionUrl = url
            view.currentLinkSelectionRect = rect
            if (view.config.linkOptions.enableEdit) {
                if (view.currentSelectionUrl?.isNotEmpty() == true) {
                    view.postDelayed({
                        // When the delayed task runs, it checks both conditions again, because the
                        // action mode or the URL may have changed while it waited.
                        if (!view.actionModeIsDisplayed) {
                            if (view.currentSelectionUrl?.isNotEmpty() == true) {
                                view.presentLinkContextMenu()
                            }
                        }
                    }, 400)
                }

                view.linkActionMode?.finish()
            }
    }
}
