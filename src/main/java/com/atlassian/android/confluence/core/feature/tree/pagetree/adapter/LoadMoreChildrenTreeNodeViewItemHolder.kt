/*
 * Binds the load-more row under a partly loaded parent. Tapping anywhere on the row dispatches
 * LoadMoreChildrenRequested for that parent, and the row's accessibility label names the parent
 * page title.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.adapter

import android.view.View
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.LoadMoreChildrenTreeNode
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.MultilevelPageTreeEvent
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.TreeNode
import com.atlassian.android.confluence.core.feature.treeviewer.R

class LoadMoreChildrenTreeNodeViewItemHolder(
    layoutInflater: (Int) -> View,
    val eventDispatcher: (MultilevelPageTreeEvent) -> Unit
) : TreeNodeViewHolder(layoutInflater.invoke(R.layout.page_tree_node_load_more_view)) {

    override fun bindNode(node: TreeNode, position: Int) {
        // The click listener is replaced on each bind, so a tap always targets the parent from the
        // latest bind.
        val parent = (node as LoadMoreChildrenTreeNode).parent
        itemView.setOnClickListener { eventDispatcher(MultilevelPageTreeEvent.LoadMoreChildrenRequested(parent)) }

        itemView.contentDescription = itemView.context.getString(
            R.string.cd_tree_node_load_more_pages_button,
            parent.page.title
        )
    }
}
