/*
 * Binds the error row shown when a node's children failed to load. It shows the error's user
 * message and wires the retry button to dispatch RetryExpandRequested for the node whose children
 * failed.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.adapter

import android.view.View
import android.widget.TextView
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.LoadChildrenErrorTreeNode
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.MultilevelPageTreeEvent
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.TreeNode
import com.atlassian.android.confluence.core.feature.treeviewer.R

class LoadChildrenErrorTreeNodeViewItemHolder(
    layoutInflater: (Int) -> View,
    val eventDispatcher: (MultilevelPageTreeEvent) -> Unit
) : TreeNodeViewHolder(layoutInflater.invoke(R.layout.page_tree_node_load_more_error_view)) {

    private val tryAgain = itemView.findViewById<View>(R.id.retry_button)
    private val errorView = itemView.findViewById<TextView>(R.id.error_tv)

    override fun bindNode(node: TreeNode, position: Int) {
        val node = node as LoadChildrenErrorTreeNode
        // The listener is replaced on every bind because a recycled holder may now show a
        // different node. The event carries the parent, not this error node.
        tryAgain.setOnClickListener {
            eventDispatcher(MultilevelPageTreeEvent.RetryExpandRequested(node.parent))
        }

        // Names the parent page title, so the accessibility label says which page the retry
        // applies to.
        tryAgain.contentDescription = tryAgain.context.getString(
            R.string.cd_tree_node_try_again_button,
            node.parent.page.title
        )

        errorView.text = node.userMessage.getMessage(errorView.context)
    }
}
