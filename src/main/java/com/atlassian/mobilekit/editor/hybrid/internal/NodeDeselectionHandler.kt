/*
 * Relays a node-deselection callback to the view's editor toolbar, if there is one.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

internal class NodeDeselectionHandler(
    private val view: FullEditorView,
) : () -> Unit {
    override fun invoke() {
        view.editorToolbar?.onNodeDeselected()
    }
}
