/*
 * Passes the two strings and the Rect, in their given order, to the view's currentSelection
 * method.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.graphics.Rect

internal class SelectionChangeAction(private val view: FullEditorView) : (String, String, Rect) -> Unit {

    override fun invoke(value: String, value2: String, value3: Rect) {
        view.currentSelection(value, value2, value3)
    }
}
