package com.atlassian.android.confluence.core.feature.tree.pagetree.state

// The interface helps with keeping different implementations of a TreeNode
sealed interface TreeNode {
    // Page nodes use the page id, artificial nodes a generated string
    val id: Any

    ////// Used for calculating correct indentation
    val displayDepth: Int

    val isRoot: Boolean

    /**
     * PageTreeNode throws on access, so read this only from displayable node types.
     */
    val viewType: Int

    // A tree node is a leaf if it cannot be expanded to show children nodes
    val isLeaf: Boolean
}
