/*
 * Passes the selected text, link URL and on-screen selection bounds from the editor to the view's
 * currentSelection.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.graphics.Rect

internal class SelectionChangeHandler(
    private val view: FullEditorView,
) : (String, String, Rect) -> Unit {
    override fun invoke(text: String, url: String, selectionRect: Rect) {
        view.currentSelection(text, url, selectionRect)
    }
}
