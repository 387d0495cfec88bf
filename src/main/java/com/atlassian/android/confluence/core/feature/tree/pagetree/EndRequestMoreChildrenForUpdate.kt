/*
 * When invoked, this predicate-shaped callback replaces the children of the outer object's node
 * with the expanded children and returns true. It ignores its own argument.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree

import com.atlassian.android.confluence.core.feature.tree.pagetree.state.NodeChildren
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.PageTreeNode

class EndRequestMoreChildrenForUpdate(
    private val outer: EndRequestMoreChildrenFor,
    private val updatedChildren: NodeChildren.Expanded
) : (PageTreeNode) -> Boolean {
    override fun invoke(it: PageTreeNode): Boolean {
        outer.node.children = updatedChildren
        return true
    }
}
