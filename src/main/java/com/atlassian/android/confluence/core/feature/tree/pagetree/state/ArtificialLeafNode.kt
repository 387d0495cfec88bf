package com.atlassian.android.confluence.core.feature.tree.pagetree.state

/**
 * An artificially created leaf node within the tree of [TreeNode].
 *
 * These types of nodes have only concerns regarding data to be represented in the UI.
 *
 */
sealed class ArtificialLeafNode(
    override val id: String,
    override val viewType: Int,
    override val displayDepth: Int
) : TreeNode {
    // They can only ever be inserted as leaves on other nodes.  So they will be leaves and not roots.
    override val isRoot: Boolean = false
    /**
     * Every artificial node is a leaf; subclasses change only isRoot, and only
     * DragDestinationTreeNode does so.
     */
    override val isLeaf: Boolean = true
}
