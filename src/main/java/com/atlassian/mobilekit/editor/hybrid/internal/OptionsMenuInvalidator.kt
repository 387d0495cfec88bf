/*
 * Relays the dispatch and media-picker flags to the view's options menu delegate, and does nothing
 * when no delegate is set.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

internal class OptionsMenuInvalidator(
    private val view: FullEditorView,
) : (Boolean, Boolean) -> Unit {
    override fun invoke(isDispatched: Boolean, isMediaPickerClicked: Boolean) {
        view.optionsMenuDelegate?.invalidateOptionsMenu(isDispatched, isMediaPickerClicked)
    }
}
