/*
 * Scrolls a RecyclerView after a DiffUtil update, but only when the last item is visible, meaning
 * the user has reached the end of the list.
 */
package com.atlassian.android.confluence.core.feature.tree.space

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

class ScrollToNewContentBehavior {

    suspend fun scrollToInsertIfUserIsWaitingOnNewItems(
        recyclerView: RecyclerView,
        layoutManager: LinearLayoutManager,
        diffResult: DiffUtil.DiffResult
    ) {

        val insertPosition = getInsertPosition(diffResult)
        if (insertPosition >= 0) {
            val totalNumItems = recyclerView.adapter?.itemCount ?: 0
            // Steps back one row from the insert point, clamped at zero, to target the row just
            // before the inserted block; for example, an insert at 5 targets new position 4.
            val diffAdjustedInsertPosition = max(insertPosition - 1, 0)
            val oldItemPositionBeforeInsert = diffResult
                .convertNewPositionToOld(diffAdjustedInsertPosition)

            // NO_POSITION means that row did not exist before the diff, so there is no old
            // position to scroll to.
            if (oldItemPositionBeforeInsert != DiffUtil.DiffResult.NO_POSITION) {
                // With no adapter attached, the count is taken as 0.
                val isLastItemVisible = layoutManager.findLastVisibleItemPosition() == totalNumItems - 1

                if (isLastItemVisible) {
                    recyclerView.smoothScrollToPositionSuspending(oldItemPositionBeforeInsert)
                }
            }
        }
    }
}
