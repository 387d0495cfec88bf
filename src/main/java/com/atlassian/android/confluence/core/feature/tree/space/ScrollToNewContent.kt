/*
 * Two helpers that work together: getInsertPosition reads a DiffUtil result for the lowest
 * inserted position, and the suspending scroll moves a RecyclerView there and lets the coroutine
 * continue only once the list has settled.
 */
package com.atlassian.android.confluence.core.feature.tree.space

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The position of the first insert in the new list, or -1 when the diff inserts nothing.
 */
fun getInsertPosition(diffResult: DiffUtil.DiffResult): Int {
    var insertPosition = -1
    diffResult.dispatchUpdatesTo(object : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) {
            // Keeps the smallest position seen; e.g. inserts reported at 5 and then at 2 give 2.
            // Removals, moves and changes are ignored.
            if (insertPosition < 0 || position < insertPosition) {
                insertPosition = position
            }
        }

        override fun onRemoved(position: Int, count: Int) = Unit

        override fun onMoved(fromPosition: Int, toPosition: Int) = Unit

        override fun onChanged(position: Int, count: Int, payload: Any?) = Unit
    })
    return insertPosition
}

/**
 * Smooth-scrolls to the position and resumes once the list has come to rest.
 */
suspend fun RecyclerView.smoothScrollToPositionSuspending(position: Int) = suspendCancellableCoroutine<Unit> { continuation ->
    val listener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // The listener removes itself on the first idle state, and the isActive check
                // skips resuming a continuation that was cancelled or has already resumed.
                recyclerView.removeOnScrollListener(this)
                if (continuation.isActive) continuation.resume(Unit)
            }
        }
    }
    addOnScrollListener(listener)
    // Cancellation detaches the listener, so nothing is left on the view after the caller stops
    // waiting.
    continuation.invokeOnCancellation { removeOnScrollListener(listener) }
    smoothScrollToPosition(position)
    // If the list is still idle after the request, e.g. because it is already at the target and no
    // scroll starts, the listener never sees a change to idle; the posted check resumes instead,
    // after re-checking the state.
    if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
        post {
            if (scrollState == RecyclerView.SCROLL_STATE_IDLE && continuation.isActive) {
                removeOnScrollListener(listener)
                continuation.resume(Unit)
            }
        }
    }
}
