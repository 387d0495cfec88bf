/*
 * Shows a static loading row while a node's children load. bindNode is empty because the inflated
 * layout needs no node data.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.adapter

import android.view.View
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.TreeNode
import com.atlassian.android.confluence.core.feature.treeviewer.R

class LoadingChildrenTreeNodeViewItemHolder(
    layoutInflater: (Int) -> View
) : TreeNodeViewHolder(layoutInflater.invoke(R.layout.page_tree_node_loading_view)) {

    override fun bindNode(node: TreeNode, position: Int) {
    }
}
