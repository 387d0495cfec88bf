/*
 * Models the children of one page tree node as a sealed set of states: collapsed, loading, failed,
 * loaded pages, or an optimistic plain list. Expanded pairs a loaded page of children with an
 * ExpansionState that decides which placeholder rows surround those children. Its items getter
 * turns them into one list of TreeNode rows. Placeholder rows are built from the parent via
 * toDisplayPageTreeNode, or from an id and depth for loading rows.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.state

import com.atlassian.android.confluence.core.common.error.UserMessage
import com.atlassian.android.confluence.core.common.internal.model.PagedCollection
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.NodeChildren.Expanded.ExpansionState.FullyExpanded
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.NodeChildren.Expanded.ExpansionState.LoadMoreChildrenFailed
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.NodeChildren.Expanded.ExpansionState.LoadingMoreChildren
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.NodeChildren.Expanded.ExpansionState.PartiallyExpanded

sealed class NodeChildren {

    object Collapsed : NodeChildren() {
        override fun toString(): String = "Collapsed"
    }

    /**
     * The loading row for the whole child list; the secondary constructor builds it from just the
     * node id and depth.
     */
    data class Expanding(val loadingChildrenNode: LoadingChildrenTreeNode) : NodeChildren() {
        constructor(nodeId: Long, nodeDepth: Int) : this(LoadingChildrenTreeNode(nodeId, nodeDepth))
    }

    /**
     * Holds one error row that carries the parent's display node, the message to show and the
     * cause.
     */
    data class ExpansionFailed(val loadChildrenErrorNode: LoadChildrenErrorTreeNode) : NodeChildren() {
        constructor(parent: PageTreeNode, message: UserMessage, error: Throwable) :
            this(LoadChildrenErrorTreeNode(parent.toDisplayPageTreeNode(), message, error))
    }

    data class Expanded(
        val parent: PageTreeNode,
        val pagedCollection: PagedCollection<PageTreeNode>,
        val expansionState: ExpansionState
    ) : NodeChildren() {

        constructor(
            parent: PageTreeNode,
            pagedCollection: PagedCollection<PageTreeNode>
        ) : this(
            parent = parent,
            pagedCollection = pagedCollection,
            expansionState = if (pagedCollection.isLast && !pagedCollection.hasPrevious) {
                FullyExpanded
            } else {
                PartiallyExpanded(parent, pagedCollection.hasPrevious)
            }
        )

        // expose the actual items as an easily consumable list of TreeNode's
        val items: List<TreeNode>
            get() {
                // Rebuilt on every read; List plus returns new lists, so pagedCollection.items
                // itself is left unchanged.
                var items: List<TreeNode> = pagedCollection.items

                when (expansionState) {
                    is PartiallyExpanded -> {
                        items = items + expansionState.node // add "Load More" at end
                        // The trailing row is appended first and the indicator prepended after, so
                        // two pages with an indicator give indicator, p1, p2, Load More.
                        if (expansionState.unloadedPreviousNodeIndicator != null) {
                            items =
                                listOf(expansionState.unloadedPreviousNodeIndicator) + items // add "Has More Above" at top
                        }
                    }
                    is LoadingMoreChildren -> items = items + expansionState.node  // add "Loading More" at end
                    is LoadMoreChildrenFailed -> items = items + expansionState.node // add "Load More Failed" at end
                    // No placeholder rows, so items equals the loaded pages alone.
                    FullyExpanded -> {}
                }

                return items
            }

        /**
         * Replaces the data class toString, so the output leaves out the parent and the
         * collection.
         */
        override fun toString(): String = "Expanded"

        sealed class ExpansionState {

            object FullyExpanded : ExpansionState()

            /*
             * Used to indicate the loading cursor is not at one end of the children or the other
             */
            data class PartiallyExpanded(
                val unloadedPreviousNodeIndicator: UnloadedPreviousChildrenIndicatorTreeNode?,
                val node: LoadMoreChildrenTreeNode
            ) : ExpansionState() {

                /**
                 * The indicator exists only when hasUnloadedPrevious is true, while the Load More
                 * row is always created.
                 */
                constructor(parent: PageTreeNode, hasUnloadedPrevious: Boolean) :
                    this(
                        if (hasUnloadedPrevious) {
                            UnloadedPreviousChildrenIndicatorTreeNode(parent.toDisplayPageTreeNode())
                        } else {
                            null
                        },
                        LoadMoreChildrenTreeNode(parent.toDisplayPageTreeNode())
                    )
            }

            /**
             * Uses the same LoadingChildrenTreeNode type as Expanding, but here it is placed after
             * the already loaded children.
             */
            data class LoadingMoreChildren(val node: LoadingChildrenTreeNode) : ExpansionState() {
                constructor(nodeId: Long, nodeDepth: Int) : this(LoadingChildrenTreeNode(nodeId, nodeDepth))
            }

            data class LoadMoreChildrenFailed(val node: LoadMoreChildrenErrorTreeNode) :
                ExpansionState() {

                constructor(parent: PageTreeNode, message: UserMessage, error: Throwable) : this(
                    LoadMoreChildrenErrorTreeNode(
                        parent.toDisplayPageTreeNode(),
                        message,
                        error
                    )
                )
            }
        }
    }

    /**
     * Holds a plain list with no paging or placeholder rows; toString leaves the list out.
     */
    data class OptimisticallyExpanded(val parent: PageTreeNode, val nodeList: List<PageTreeNode>) : NodeChildren() {
        override fun toString(): String = "OptimisticallyExpanded"
    }
}
