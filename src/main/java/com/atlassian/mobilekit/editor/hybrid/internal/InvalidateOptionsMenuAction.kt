/*
 * Passes both flags, in their given order, to the view's options menu delegate; no call is made
 * while the delegate is null.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

internal class InvalidateOptionsMenuAction(private val view: FullEditorView) : (Boolean, Boolean) -> Unit {

    override fun invoke(value: Boolean, value2: Boolean) {
        view.optionsMenuDelegate?.invalidateOptionsMenu(value, value2)
    }
}
