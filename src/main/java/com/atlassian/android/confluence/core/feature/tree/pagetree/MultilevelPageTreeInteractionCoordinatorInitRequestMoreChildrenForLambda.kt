package com.atlassian.android.confluence.core.feature.tree.pagetree

import com.atlassian.android.confluence.core.feature.tree.pagetree.state.NodeChildren
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.PageTreeNode

// for updating the display list:
// mutate the node's children in the tree, so front-end sees state change
// and returning true so InternalDisplayList knows a mutation occurred
internal fun loadingMoreChildrenUpdate(
    children: NodeChildren,
    node: PageTreeNode
): (PageTreeNode) -> Boolean = {
    node.children = (children as NodeChildren.Expanded).copy(
        expansionState = NodeChildren.Expanded.ExpansionState.LoadingMoreChildren(
            node.page.id,
            node.displayDepth
        )
    )
    true
}
