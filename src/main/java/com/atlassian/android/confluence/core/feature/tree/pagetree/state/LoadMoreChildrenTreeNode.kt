package com.atlassian.android.confluence.core.feature.tree.pagetree.state

/**
 * A tree node used to represent a button leaf node for loading more child pages of a parent node.
 *
 * @param parent The parent page this node is attached to.
 */
data class LoadMoreChildrenTreeNode(
    val parent: DisplayPageTreeNode
) : ArtificialLeafNode(
    id = "${parent.page.id}_load_more_children_node",
    viewType = VIEW_TYPE,
    displayDepth = parent.displayDepth + 1
) {
    /**
     * Indented one level below its parent: a parent at depth 2 gives this node depth 3.
     */
    companion object {
        const val VIEW_TYPE = 3
    }
}
