/*
 * Wires drag and drop into the page tree views. A long press on a page row starts a drag whose
 * local state is that row's DisplayPageTreeNode. Page rows and gap rows get listeners that decide
 * on drops, and the fragment root listens for the end of the drag. Every step reports to the host
 * through eventDispatcher as MultilevelPageTreeEvent values.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.adapter

import android.view.DragEvent

import androidx.core.view.ViewCompat

import com.atlassian.android.confluence.core.feature.tree.pagetree.state.DisplayPageTreeNode
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.DragDestinationTreeNode
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.MultilevelPageTreeEvent
import com.atlassian.android.confluence.core.feature.treeviewer.databinding.FragmentMultilevelPageTreeBinding

internal fun PageTreeNodeViewItemHolder.setUpViewAsDraggable(
    node: DisplayPageTreeNode,
    eventDispatcher: (MultilevelPageTreeEvent)-> Unit
) {
    // DragStarted is dispatched before startDragAndDrop, so the host hears of the drag first.
    // Returning true consumes the long click.
    itemView.setOnLongClickListener {
        // Whenever a drag starts, inform the host about it
        eventDispatcher(MultilevelPageTreeEvent.DragMoveEvent.DragStarted(node))
        // The node is passed as local state, which the listeners read back from
        // DragEvent.localState. No ClipData is attached and the flags are 0.
        ViewCompat.startDragAndDrop(
            it, null, TreeNodeDragShadowBuilder(itemView), node, 0
        )
        true
    }
}

internal fun PageTreeNodeViewItemHolder.setUpViewAsDragListener(
    node: DisplayPageTreeNode,
    eventDispatcher: (MultilevelPageTreeEvent)-> Unit
) {
    itemView.setOnDragListener(DisplayPageTreeNodeDragListener(node, eventDispatcher))
}

internal fun DragDestinationTreeNodeViewItemHolder.setUpViewAsDragListener(
    targetNode: DragDestinationTreeNode,
    eventDispatcher: (MultilevelPageTreeEvent)-> Unit
) {
    itemView.setOnDragListener(
        DragDestinationTreeNodeDragListener(
            targetNode,
            highlightContainer,
            eventDispatcher
        )
    )
}

internal fun FragmentMultilevelPageTreeBinding.setRootDragListener(
    eventDispatcher: (MultilevelPageTreeEvent)-> Unit
) {
    // Returning true for drags that carry a DisplayPageTreeNode keeps the root subscribed, so it
    // still gets ACTION_DRAG_ENDED when the drop lands elsewhere or nowhere. Drags with other
    // local state are ignored.
    root.setOnDragListener { _, event ->
        when (val eventNode = event.localState) {
            is DisplayPageTreeNode -> {
                if (event.action == DragEvent.ACTION_DRAG_ENDED) {
                    eventDispatcher(MultilevelPageTreeEvent.DragMoveEvent.DragEnded(eventNode))
                }
                true
            }
            else -> false
        }
    }
}
