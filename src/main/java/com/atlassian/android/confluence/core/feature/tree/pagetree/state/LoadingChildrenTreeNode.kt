package com.atlassian.android.confluence.core.feature.tree.pagetree.state

/**
 * A tree node that is displayed while a parent page's children are loading.
 *
 * @param parentPageId The parent page this node is attached to.
 * @param parentPageDepth the depth of the parent page, so this node to be inserted right after.
 */
data class LoadingChildrenTreeNode(
    val parentPageId: Long,
    val parentPageDepth: Int
) : ArtificialLeafNode(
    id = "${parentPageId}_children_loading_indicator_node",
    viewType = VIEW_TYPE,
    displayDepth = parentPageDepth + 1
) {
    /**
     * Depth is parentPageDepth + 1, so depth 0 gives 1; the id depends only on parentPageId.
     */
    companion object {
        const val VIEW_TYPE = 2
    }
}
