/*
 * Holds a fixed indicator row inflated from one layout; binding ignores the node and position, so
 * every such row looks the same.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.adapter

import android.view.View
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.TreeNode
import com.atlassian.android.confluence.core.feature.treeviewer.R

class UnloadedPreviousChildrenIndicatorTreeNodeViewItemHolder(layoutInflater: (layoutId: Int) -> View) :
    TreeNodeViewHolder(layoutInflater(R.layout.page_tree_node_unloaded_previous_node_indicator)) {

    override fun bindNode(node: TreeNode, position: Int) {
        // no-op
    }
}
