/*
 * Spreads fixed-width items so the gaps fill the width of the RecyclerView's parent, less the
 * RecyclerView's padding, but never below minimumSpacing.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

internal class EqualSpacingItemDecoration(private val itemWidth: Int, private var minimumSpacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildViewHolder(view).adapterPosition
        val itemCount = state.itemCount
        val parentView: View = parent.parent as View

        val availableSpace = parentView.measuredWidth - parent.paddingStart - parent.paddingEnd
        setSpacingForDirection(outRect, itemPosition, itemCount, availableSpace)
    }

    private fun setSpacingForDirection(outRect: Rect, itemPosition: Int, itemCount: Int, availableSpace: Int) {
        val totalItemSize = itemWidth * itemCount
        val difference = availableSpace - totalItemSize

        // With 300 space, width 40 and 5 items, the spare 100 splits over 4 gaps, 25 each. A
        // single item divides by 1, and an overflowing row falls back to minimumSpacing.
        val offset = (difference) / max(itemCount - 1, 1)
        val spacing = max(offset, minimumSpacing)

        outRect.left = 0
        // Only right edges get the gap, and the last item gets none.
        outRect.right = if (itemPosition == itemCount - 1) 0 else spacing
        outRect.top = 0
        outRect.bottom = 0
    }
}
