/*
 * Wraps a TreePage as a tree row with its ancestor ids and expanded flag; the row's id is the page
 * id and its view type is fixed.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.state

import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage

/**
 * A page in the page or space tree.
 */
data class DisplayPageTreeNode(
    val page: TreePage,
    val ancestors: List<Long>,
    val expanded: Boolean,
    override val displayDepth: Int,
    override val isLeaf: Boolean,
    override val isRoot: Boolean
) : TreeNode {
    companion object {
        /**
         * Kept apart from the artificial nodes' view types 2, 3, 4, 5 and 7.
         */
        const val VIEW_TYPE = 1
    }

    override val id: Long = page.id
    override val viewType: Int = VIEW_TYPE
}
