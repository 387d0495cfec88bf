package com.atlassian.android.confluence.core.feature.tree.pagetree.state

/**
 * Leaf node placed one level below [parent] to indicate that earlier children have not been loaded.
 */
data class UnloadedPreviousChildrenIndicatorTreeNode(
    val parent: DisplayPageTreeNode
) : ArtificialLeafNode(
    id = "${parent.page.id}_unloaded_previous_children_indicator_node",
    viewType = VIEW_TYPE,
    displayDepth = parent.displayDepth + 1
) {
    companion object {
        /**
         * The same value is passed to ArtificialLeafNode, so matching this constant identifies
         * indicator nodes.
         */
        const val VIEW_TYPE = 6
    }
}
