/*
 * Makes a page row a drop target in the multilevel page tree. The TreeNodeDragListener base calls
 * these hooks to vet a dragged node, tint and restore the row, and report a drop to the host.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.adapter

import android.view.View

import androidx.core.content.ContextCompat

import com.atlassian.android.confluence.core.common.external.android.context.themeAttributeColorFor
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.DisplayPageTreeNode
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.MultilevelPageTreeEvent
import com.atlassian.android.confluence.core.feature.treeviewer.R

class DisplayPageTreeNodeDragListener(
    targetNode: DisplayPageTreeNode,
    eventDispatcher: (MultilevelPageTreeEvent) -> Unit,
) : TreeNodeDragListener<DisplayPageTreeNode>(targetNode, eventDispatcher) {

    /**
     * Refuses three moves. For example, dragging page 5 onto a target whose ancestors are [1, 5]
     * is refused, because page 5 would end up under its own descendant.
     */
    override fun canAcceptNode(sourceNode: DisplayPageTreeNode): Boolean =
        !targetNode.ancestors.contains(sourceNode.id) && // Move source to one of its children
            sourceNode.page.parentId != targetNode.id && // Move source to its own parent
            sourceNode.id != targetNode.id // Move source onto itself

    override fun highlightNode(v: View) {
        v.setBackgroundColor(v.context.themeAttributeColorFor(R.attr.colorAccent).value)
        v.invalidate()
    }

    override fun clearHighlight(v: View) {
        // Restores the default selectable background instead of clearing it, so the row keeps its
        // touch feedback.
        v.background = ContextCompat.getDrawable(v.context, R.drawable.selectable_content_background)
        v.invalidate()
    }

    override fun acceptNode(sourceNode: DisplayPageTreeNode) {
        eventDispatcher(MultilevelPageTreeEvent.DragMoveEvent.DropEvent.NodeDroppedOnAnotherNode(sourceNode, targetNode))
    }
}
