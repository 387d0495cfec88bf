package com.atlassian.android.confluence.core.feature.tree.pagetree.draganddrop

import com.atlassian.android.confluence.core.feature.tree.pagetree.PageTreeDisplayList
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.DisplayPageTreeNode
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.DragDestinationTreeNode
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.TreeNode

/**
 * Responsible for adding [DragDestinationTreeNode]s to the [PageTreeDisplayList] when needed.
 *
 * Drag destinations are placed around [DisplayPageTreeNode]s, which represent pages.
 */
class DragDestinationsInducer {

    /**
     * Adds [DragDestinationTreeNode]s to [PageTreeDisplayList] in every needed place.
     */
    fun induceDragDestinationsIfNeeded(displayList: PageTreeDisplayList): PageTreeDisplayList {
        // Returns the same instance untouched when there is nothing to decorate or dragging is
        // off.
        if (displayList.list.isEmpty() || !displayList.dragDestinationsEnabled) {
            return displayList
        }

        // Add sibling drag destinations; each step sees only the collection produced by the previous step
        val dragAwareList = displayList.list.runningFold(emptyList<TreeNode>()) { lastProducedCollection, node ->
            when (node) {
                is DisplayPageTreeNode -> getNodeWithSiblingDragDestinations(node, lastProducedCollection)
                else -> getArtificialNodeWithSiblingDragDestinations(node, lastProducedCollection)
            }
        }.flatten()

        // Add a drag destination after the last node if it is a page
        val lastNode = dragAwareList.lastOrNull()

        // For example, take A and B under P, C under B, and D under P. The result is dest, A,
        // dest(A,B), B, dest, C, dest(after C), dest(before D), D, dest(after D).
        return displayList.copy(
            list = if (lastNode is DisplayPageTreeNode) {
                // The list ends with a page, so that page still needs a destination after it, with
                // no next node.
                dragAwareList + DragDestinationTreeNode(lastNode.displayDepth, prevSibling = lastNode, nextSibling = null, parentPageId = lastNode.page.parentId)
            } else {
                dragAwareList
            }
        )
    }

    /**
     * A non-page node gets no destination of its own. It only closes off the page that comes
     * before it.
     */
    private fun getArtificialNodeWithSiblingDragDestinations(
        node: TreeNode,
        lastProducedCollection: List<TreeNode>
    ): List<TreeNode> {
        // Empty only for the first node, because runningFold seeds with an empty list.
        return if (lastProducedCollection.isEmpty()) {
            // Nothing precedes the node, so it is added as it is
            listOf(node)
        } else {
            // A drag destination is added after the preceding node if it is a page
            val newCollection: List<TreeNode> = lastProducedCollection.last().let { previousDisplayedNode ->
                when (previousDisplayedNode) {
                    is DisplayPageTreeNode -> listOf(
                        DragDestinationTreeNode(previousDisplayedNode.displayDepth, prevSibling = previousDisplayedNode, nextSibling = null, parentPageId = previousDisplayedNode.page.parentId),
                        node
                    )
                    else -> listOf(node)
                }
            }

            // Every group produced here ends with the node itself, so the next step's last() is
            // always this node.
            newCollection
        }
    }

    private fun getNodeWithSiblingDragDestinations(
        node: DisplayPageTreeNode,
        lastProducedCollection: List<TreeNode>
    ): List<TreeNode> {
        // The first page in the list gets a leading destination.
        return if (lastProducedCollection.isEmpty()) {
            // Nothing precedes the node, so a drag destination is added before it
            listOf(DragDestinationTreeNode(node.displayDepth, prevSibling = null, nextSibling = node, parentPageId = node.page.parentId), node)
        } else {
            // Drag destinations depend on the preceding node
            val newCollection: List<TreeNode> = lastProducedCollection.last().let { previousDisplayedNode ->
                when (previousDisplayedNode) {
                    is DisplayPageTreeNode -> getNodeWithSiblingDragDestinations(node, previousDisplayedNode)
                    else -> listOf(DragDestinationTreeNode(node.displayDepth, prevSibling = null, nextSibling = node, parentPageId = node.page.parentId), node)
                }
            }

            newCollection
        }
    }

    /**
     * Handles a page that directly follows another page.
     */
    private fun getNodeWithSiblingDragDestinations(
        node: DisplayPageTreeNode,
        lastItem: DisplayPageTreeNode
    ): List<TreeNode> {

        // Equal parentIds count as siblings, including when both are null.
        return if (lastItem.page.parentId == node.page.parentId) {
            // lastItem and node are siblings therefore a single drag destination between them is good enough
            listOf(DragDestinationTreeNode(node.displayDepth, lastItem, node, node.page.parentId), node)
        } else {
            val lastItemId = lastItem.id
            val nodeParentId = node.page.parentId

            // A null parentId never matches lastItem's id, so such a node falls through to the
            // two-destination case.
            if (nodeParentId != null && (lastItemId == nodeParentId)) {
                // lastItem is node's parent, so a single drag destination before node is added
                listOf(DragDestinationTreeNode(node.displayDepth, prevSibling = null, nextSibling = node, parentPageId = node.page.parentId), node)
            } else {
                // lastItem isn't a sibling and isn't node's parent, so 2 drag destinations are added:
                // one after last item under its parent, and one before node under node's parent
                listOf(
                    DragDestinationTreeNode(lastItem.displayDepth, lastItem, nextSibling = null, parentPageId = lastItem.page.parentId),
                    DragDestinationTreeNode(node.displayDepth, prevSibling = null, nextSibling = node, parentPageId = node.page.parentId),
                    node
                )
            }
        }
    }
}
