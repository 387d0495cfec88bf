/*
 * Extension variant of onNewChildrenSetFor that merges newly received children into a node and
 * writes each step to the debug log. Unlike the member function, it does not switch to
 * treeAccessDispatcher and runs on the calling context.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree

import com.atlassian.android.confluence.core.common.internal.model.PagedCollection
import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.PageTreeNode
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

private const val TAG = "MultilevelPageTreeInteractionCoordinator"

internal suspend fun MultilevelPageTreeInteractionCoordinator.onNewChildrenSetFor(
    node: PageTreeNode,
    children: PagedCollection<PageTreeNode>
) {
    Sawyer.safe.d(TAG, "new children set for: [$node], new children: $children")
    val nodeWithIndex = nodesIndexInDisplayList(node.page)
    // Rows are rebuilt only when the node is listed with its children shown; otherwise the merge
    // changes the node alone.
    if (nodeWithIndex != null && nodeWithIndex.first.childrenDisplayed) {
        Sawyer.safe.d(TAG, "starting display list update")
        updateDisplayListFor(
            nodeWithIndex.first,
            nodeWithIndex.second
        ) {
            this.mergeChildrenFor(
                node, children
            )
        }
    } else {
        Sawyer.safe.d(
            TAG,
            "merging node, node either not in display list or children not displayed, nodeWithIndex:" +
                    "$nodeWithIndex, displayList: ${displayListChannel.value.list}"
        )
        mergeChildrenFor(node, children)
    }
    Sawyer.safe.d(TAG, "Children merged, finalized node: [$node]")
}
