package com.atlassian.android.confluence.core.feature.tree.pagetree

import com.atlassian.android.confluence.core.common.error.UserMessage
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.NodeChildren
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.PageTreeNode

/**
 * Marks a node's pending request for more children as failed, updating the display list when the
 * node's children are currently displayed.
 */
internal suspend fun MultilevelPageTreeInteractionCoordinator.endRequestMoreChildrenFor(
    node: PageTreeNode,
    message: UserMessage,
    error: Throwable
) {

    // Only an expanded node that is still loading more children gets the failed state. A collapsed
    // node, or one whose load already settled, returns unchanged.
    val loadMoreFailedChildren = (node.children as? NodeChildren.Expanded)?.let { children ->
        if (children.expansionState !is NodeChildren.Expanded.ExpansionState.LoadingMoreChildren) {
            null // no longer loading more children
        } else {
            children.copy(
                expansionState = NodeChildren.Expanded.ExpansionState.LoadMoreChildrenFailed(node, message, error)
            )
        }
    } ?: return // exit if null

    val nodeWithIndex = nodesIndexInDisplayList(node.page)
    // Displayed children must change through updateDisplayListFor so the visible rows follow.
    // Otherwise mutating the node is enough.
    if (nodeWithIndex != null && nodeWithIndex.first.childrenDisplayed) {
        val (ancestor, index) = nodeWithIndex
        updateDisplayListFor(
            ancestor,
            index
        ) {
            node.children = loadMoreFailedChildren
            // Returning true tells the display list update that a mutation occurred.
            true
        }
    } else {
        node.children = loadMoreFailedChildren
    }
}
