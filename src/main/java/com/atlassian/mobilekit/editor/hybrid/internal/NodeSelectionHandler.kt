/*
 * Turns a node-selection callback into a toolbar update, passing the node type and its adaptive
 * toolbar items through unchanged.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar.AdaptiveToolbarItem

internal class NodeSelectionHandler(
    private val view: FullEditorView,
) : (String, List<AdaptiveToolbarItem>) -> Unit {
    override fun invoke(nodeType: String, items: List<AdaptiveToolbarItem>) {
        view.editorToolbar?.onNodeSelected(nodeType, items)
    }
}
