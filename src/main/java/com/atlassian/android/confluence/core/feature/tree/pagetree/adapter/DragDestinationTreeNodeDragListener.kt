/*
 * Makes the gap row between two sibling pages a drop target. It refuses drops that would leave the
 * tree unchanged or create a cycle, and it tints a separate highlight container while a drag
 * hovers over it. On a drop it tells the host where the page goes relative to the neighbouring
 * siblings.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.adapter

import android.view.View

import com.atlassian.android.confluence.core.common.external.android.context.themeAttributeColorFor
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.DisplayPageTreeNode
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.DragDestinationTreeNode
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.MultilevelPageTreeEvent
import com.atlassian.android.confluence.core.feature.treeviewer.R
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

class DragDestinationTreeNodeDragListener(
    targetNode: DragDestinationTreeNode,
    private val highlightContainer: View,
    eventDispatcher: (MultilevelPageTreeEvent) -> Unit,
): TreeNodeDragListener<DragDestinationTreeNode>(targetNode, eventDispatcher) {

    override fun canAcceptNode(sourceNode: DisplayPageTreeNode): Boolean {
        // Ancestors come from nextSibling, else from prevSibling, else an empty list when the gap
        // has no neighbours.
        val ancestors = (targetNode.nextSibling?.ancestors)
            ?: targetNode.prevSibling?.ancestors
            ?: listOf()

        // Example: for a gap between A (id 3) and B (id 4), dragging page 4 is refused because it
        // is already beside the gap. Page 7, with B's ancestors [1, 2], is accepted.
        return !ancestors.contains(sourceNode.id) && // Move source to one of its children
                targetNode.nextSibling?.id != sourceNode.id && // Move source close to its next sibling
                targetNode.prevSibling?.id != sourceNode.id // Move source close to its prev sibling
    }

    override fun highlightNode(v: View) {
        // Tints highlightContainer, not the view receiving the event; v only supplies the context
        // for the theme colour.
        highlightContainer.setBackgroundColor(v.context.themeAttributeColorFor(R.attr.colorAccent).value)
        highlightContainer.invalidate()
    }

    override fun clearHighlight(v: View) {
        highlightContainer.background = null
        highlightContainer.invalidate()
    }

    override fun acceptNode(sourceNode: DisplayPageTreeNode) {
        val nextSibling = targetNode.nextSibling
        val prevSibling = targetNode.prevSibling

        // The event depends on which neighbours exist. Both give NodeDroppedBetweenNodes, with
        // next passed before prev; only next gives NodeDroppedBeforeNode; only prev gives
        // NodeDroppedAfterNode.
        if (nextSibling != null && prevSibling != null) {
            eventDispatcher(
                MultilevelPageTreeEvent.DragMoveEvent.DropEvent.NodeDroppedBetweenNodes(
                    sourceNode,
                    nextSibling,
                    prevSibling
                )
            )
        } else if (nextSibling != null) {
            eventDispatcher(
                MultilevelPageTreeEvent.DragMoveEvent.DropEvent.NodeDroppedBeforeNode(
                    sourceNode,
                    nextSibling
                )
            )
        } else if (prevSibling != null) {
            eventDispatcher(
                MultilevelPageTreeEvent.DragMoveEvent.DropEvent.NodeDroppedAfterNode(
                    sourceNode,
                    prevSibling
                )
            )
        } else {
            // With no neighbours, no event is dispatched and the drop is only logged.
            Sawyer.safe.e(
                TAG,
                "Both sibling are null for MoveDestinationNode $targetNode"
            )
        }
    }

    companion object {
        private const val TAG = "PossibleMoveDestinationTreeNodeDragListener"
    }
}
