/*
 * Adds per-item offsets that spread items evenly across the parent width, push the cell at
 * position spanCount - 1 further right when the child count is odd, and cap vertical gaps at 32dp.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.androidextensions.dpToPx
import kotlin.math.ceil

class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val itemSize: Int,
    private val children: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val rows = ceil(children.toDouble() / spanCount.toDouble()).toInt()

        val parentWidth = parent.width
        val availableSpacing = parentWidth - itemSize * rows
        // Example: width 1000, itemSize 200, 5 children and spanCount 3 give rows 2 and spacing
        // 300, so each side gets 150.
        val spacing = availableSpacing / rows
        // center align the last item
        val itemLeftOffset =
            if (children % 2 != 0 && position == spanCount - 1 && spanCount > 1) {
                // In the same example, leftOver is 1000 - 500 = 500, so that cell's left offset
                // becomes 150 + 250 = 400.
                val leftOver = parentWidth - (itemSize + spacing) * (rows - 1)
                spacing / 2 + leftOver / 2
            } else {
                spacing / 2
            }
        outRect.left = itemLeftOffset
        outRect.right = spacing / 2

        val maxVerticalSpacing = parent.context.dpToPx(32)
        val verticalSpacing = minOf(spacing, maxVerticalSpacing) / 2
        outRect.bottom = verticalSpacing
        outRect.top = verticalSpacing
    }
}
