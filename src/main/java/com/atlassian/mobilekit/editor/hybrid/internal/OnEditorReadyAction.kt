/*
 * Wraps the view's onEditorReady call as a no-argument callback.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

internal class OnEditorReadyAction(private val view: FullEditorView) : () -> Unit {

    override fun invoke() {
        view.onEditorReady()
    }
}
