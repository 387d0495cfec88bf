/*
 * Binds the error row for a failed load-more request and reuses the load-children error layout.
 * Retrying dispatches RetryLoadMoreChildrenRequested for the parent instead of an expand retry.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.adapter

import android.view.View
import android.widget.TextView
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.LoadMoreChildrenErrorTreeNode
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.MultilevelPageTreeEvent
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.TreeNode
import com.atlassian.android.confluence.core.feature.treeviewer.R

class LoadMoreChildrenErrorTreeNodeViewItemHolder(
    layoutInflater: (Int) -> View,
    val eventDispatcher: (MultilevelPageTreeEvent) -> Unit
) : TreeNodeViewHolder(layoutInflater.invoke(R.layout.page_tree_node_load_more_error_view)) {

    private val tryAgain = itemView.findViewById<View>(R.id.retry_button)
    private val errorView = itemView.findViewById<TextView>(R.id.error_tv)

    override fun bindNode(node: TreeNode, position: Int) {
        val node = node as LoadMoreChildrenErrorTreeNode
        // Replaced on every bind, because a recycled holder may represent a different parent.
        tryAgain.setOnClickListener {
            eventDispatcher(MultilevelPageTreeEvent.RetryLoadMoreChildrenRequested(node.parent))
        }

        // Unlike the load-children error row, this holder sets no content description on the retry
        // button.
        errorView.text = node.userMessage.getMessage(errorView.context)
    }
}
