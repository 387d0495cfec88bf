/*
 * Lets list rows be swiped left or right but not dragged, and paints a colored strip with an icon
 * in the area a swiped row uncovers. A finished swipe passes the row's adapter position to
 * SwipeView. Selection changes tell SwipeView whether a swipe is active. Rows whose view is a
 * ContentHeadingView get ACTION_STATE_IDLE, which is zero, as their swipe directions, so they
 * cannot be swiped. The view and icon provider are read through Weak delegates as nullable, and
 * each use is skipped when one returns null.
 */
package com.atlassian.android.confluence.core.common.ui.base.list.swipe

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.atlassian.android.confluence.core.common.util.delegate.Weak
import com.atlassian.android.confluence.core.common.view.ContentHeadingView

class ItemSwipeCallback(
    swipeView: SwipeView,
    iconProvider: SwipeIconProvider,
    swipeBackgroundColor: Int,
    private val swipeIconSize: Int,
    private val swipeIconPadding: Int
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT.or(ItemTouchHelper.RIGHT)) {
    private val swipeView: SwipeView? by Weak(swipeView)

    private val iconProvider: SwipeIconProvider? by Weak(iconProvider)
    private val paint: Paint = Paint().apply { color = swipeBackgroundColor }

    /**
     * Dragging is already off through the zero drag flags, and returning false also rejects any
     * move.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val adapterPosition = viewHolder.adapterPosition
        swipeView?.onSwipeComplete(adapterPosition)
    }

    override fun onChildDraw(canvas: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        // Outside a swipe nothing is drawn here, not even the default drawing.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            val itemView = viewHolder.itemView

            // Draw swipe background and icon
            if (dX > 0) {
                val icon = iconProvider?.swipeRightIcon

                if (icon != null) {
                    // The strip's right edge is dX, the distance swiped so far.
                    canvas.drawRect(itemView.left.toFloat(), itemView.top.toFloat(), dX, itemView.bottom.toFloat(), paint)

                    // This centers the icon vertically. For a row at top 0 that is 100 tall, with
                    // a 24 icon, top = 0 + 50 - 12 = 38.
                    val top = itemView.top + itemView.height / 2 - swipeIconSize / 2
                    val left = itemView.left + swipeIconPadding
                    icon.setBounds(left, top, left + swipeIconSize, top + swipeIconSize)
                    icon.draw(canvas)
                }
            } else {
                val icon = iconProvider?.swipeLeftIcon

                if (icon != null) {
                    // Here dX is negative, so right + dX is the strip's left edge. An 80 swipe on
                    // a row ending at 400 fills 320 to 400.
                    canvas.drawRect(itemView.right + dX, itemView.top.toFloat(), itemView.right.toFloat(), itemView.bottom.toFloat(), paint)

                    val top = itemView.top + itemView.height / 2 - swipeIconSize / 2
                    // The icon sits swipeIconPadding inside the row's right edge.
                    val right = itemView.right - swipeIconPadding
                    icon.setBounds(right - swipeIconSize, top, right, top + swipeIconSize)
                    icon.draw(canvas)
                }
            }
            // The default call moves the row by dX, so the strip and icon drawn first show in the
            // gap.
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // The value is true only while a row is held in a swipe, and false for idle and drag
        // states.
        swipeView?.onSwipeInProcess(actionState == ItemTouchHelper.ACTION_STATE_SWIPE)
    }

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        when (viewHolder.itemView) {
            is ContentHeadingView ->
                ItemTouchHelper.ACTION_STATE_IDLE
            else ->
                super.getSwipeDirs(recyclerView, viewHolder)
        }

    interface SwipeView {
        fun onSwipeComplete(position: Int)
        fun onSwipeInProcess(swipe: Boolean)
    }

    interface SwipeIconProvider {
        val swipeLeftIcon: VectorDrawableCompat?
        val swipeRightIcon: VectorDrawableCompat?
    }
}
