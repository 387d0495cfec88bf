package com.atlassian.android.confluence.core.feature.tree.pagetree.state

/**
 * A tree node representing a possible location to drag a page
 */
data class DragDestinationTreeNode(
    override val displayDepth: Int,
    val prevSibling: DisplayPageTreeNode?,
    val nextSibling: DisplayPageTreeNode?,
    val parentPageId: Long?
) : ArtificialLeafNode(
    id = "${parentPageId ?: -1L}_drag_destination_node",
    viewType = VIEW_TYPE,
    displayDepth = displayDepth
) {
    /**
     * Computed on each access, replacing the base false; the id is "42_drag_destination_node" for
     * parent 42, or "-1_drag_destination_node" with no parent.
     */
    override val isRoot: Boolean
        get() = parentPageId == null

    companion object {
        const val VIEW_TYPE = 7
    }
}
