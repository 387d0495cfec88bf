/*
 * Callback that forwards the editor-ready signal to the view.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

internal class OnEditorReadyCallback(
    private val view: FullEditorView,
) : () -> Unit {
    override fun invoke() {
        view.onEditorReady()
    }
}
