/*
 * Binds a drag-destination row in the page tree. The constructor inflates the drag destination
 * layout through the supplied inflater function, and each bind passes the node and the event
 * dispatcher to setUpViewAsDragListener.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.adapter

import android.view.View
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.DragDestinationTreeNode
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.MultilevelPageTreeEvent
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.TreeNode
import com.atlassian.android.confluence.core.feature.treeviewer.R

class DragDestinationTreeNodeViewItemHolder(
    layoutInflater: (Int) -> View,
    private val eventDispatcher: (MultilevelPageTreeEvent) -> Unit
) : TreeNodeViewHolder(layoutInflater.invoke(R.layout.page_tree_node_drag_destination)) {

    val highlightContainer = itemView.findViewById<View>(R.id.highlight_container)

    override fun bindNode(node: TreeNode, position: Int) {
        // The cast throws ClassCastException if the adapter routes any other node type to this
        // holder.
        val node = node as DragDestinationTreeNode
        this.setUpViewAsDragListener(node, eventDispatcher)
    }
}
