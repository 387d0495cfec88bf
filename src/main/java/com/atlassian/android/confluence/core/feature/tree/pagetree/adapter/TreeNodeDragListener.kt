/*
 * Base drop-target handler for tree rows. It reads the dragged DisplayPageTreeNode from the drag
 * event's local state and scrolls the list when a row is only partly visible. Highlighting, the
 * acceptance check and the actual move are left to subclasses. canAcceptNode gates every
 * highlight, clear and accept call, so a rejected source causes no visual change and no move.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.adapter

import android.graphics.Rect
import android.view.DragEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.DisplayPageTreeNode
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.MultilevelPageTreeEvent
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.TreeNode
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

abstract class TreeNodeDragListener<T : TreeNode>(
    val targetNode: T,
    val eventDispatcher: (MultilevelPageTreeEvent) -> Unit
) : View.OnDragListener {

    companion object {
        private const val TAG = "TreeNodeDragListener"
        /**
         * One Rect is shared by every listener instance and reused by scrollTree, so no Rect is
         * allocated during drags.
         */
        private val viewVisibleRect = Rect()
    }

    override fun onDrag(v: View, event: DragEvent): Boolean {
        val sourceNode = event.localState as? DisplayPageTreeNode

        if (sourceNode == null) {
            Sawyer.safe.e(
                TAG,
                "source node isn't available as local state, action: ${event.action}, localState: ${event.localState}"
            )
            // Returning false on ACTION_DRAG_STARTED stops the framework from sending this view
            // further events for that drag.
            return false
        }

        when (event.action) {
            // Returning true at drag start registers the view to receive the rest of the drag's
            // events.
            DragEvent.ACTION_DRAG_STARTED -> return true
            DragEvent.ACTION_DRAG_ENTERED -> {
                scrollTree(v)
                if (canAcceptNode(sourceNode)) highlightNode(v)
            }
            DragEvent.ACTION_DRAG_EXITED,
            DragEvent.ACTION_DRAG_ENDED -> {
                if (canAcceptNode(sourceNode)) clearHighlight(v)
            }
            DragEvent.ACTION_DROP -> {
                Sawyer.safe.d(TAG, "moving node $sourceNode to $targetNode")
                if (canAcceptNode(sourceNode)) acceptNode(sourceNode)
            }
        }
        return true
    }

    // Scrolls the parent list when the dragged-over view is only partly visible.
    private fun scrollTree(v: View) {
        v.getGlobalVisibleRect(viewVisibleRect)
        val visibleHeight = viewVisibleRect.height()
        val viewHeight = v.measuredHeight
        val isDiffBecauseOfOffscreen = v.y < 0
        val viewBiggerThenVisibleArea = visibleHeight < viewHeight
        if (viewBiggerThenVisibleArea) {
            // Example: a 100px row with 40px visible scrolls by 200px. The scroll goes upward when
            // the row's top is above the parent (y < 0) and downward otherwise.
            val offset = viewHeight * 2
            // If the row's parent isn't a RecyclerView, the safe call makes the scroll a no-op.
            val nTreeView = v.parent as? RecyclerView
            if (isDiffBecauseOfOffscreen) {
                nTreeView?.smoothScrollBy(0, -offset)
            } else {
                nTreeView?.smoothScrollBy(0, offset)
            }
        }
    }

    abstract fun highlightNode(v: View)
    abstract fun clearHighlight(v: View)
    abstract fun canAcceptNode(sourceNode: DisplayPageTreeNode): Boolean
    abstract fun acceptNode(sourceNode: DisplayPageTreeNode)
}
