/*
 * When invoked, this predicate-shaped callback stores the failed-expansion children on the first
 * node of the captured pair and returns true. It ignores its own argument.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree

import com.atlassian.android.confluence.core.feature.tree.pagetree.state.NodeChildren
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.PageTreeNode

class EndExpandNodeUpdate(
    private val nodeWithIndex: Pair<PageTreeNode, *>,
    private val updatedChildren: NodeChildren.ExpansionFailed
) : (PageTreeNode) -> Boolean {
    override fun invoke(it: PageTreeNode): Boolean {
        nodeWithIndex.first.children = updatedChildren
        return true
    }
}
