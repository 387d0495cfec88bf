package com.atlassian.android.confluence.core.feature.comments.ui.scroll

import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import io.reactivex.disposables.CompositeDisposable

/**
 * Tracks the comment targeted by the initial scroll and its height.
 */
class CommentScrollHelper {
    private val pendingScrollCompositeDisposable = CompositeDisposable()
    private var initialScrollCommentId: Long? = null

    var initialScrollCommentHeight = 0
        private set

    fun onCommentSizeChanged(
        commentId: Long?,
        height: Int
    ) {
        // Local copy lets the null check smart-cast the mutable property.
        val initialScrollCommentId = this.initialScrollCommentId
        // remember the height of the comment targeted by the initial scroll
        if (initialScrollCommentId != null && commentId == initialScrollCommentId) {
            initialScrollCommentHeight = height
        }
    }

    /**
     * Any user interaction cancels the initial scroll. Later size changes are ignored, and pending
     * scroll work is disposed while the container stays reusable.
     */
    fun onUserInteraction() {
        Sawyer.unsafe.v(TAG, "onUserInteraction() called")
        initialScrollCommentId = null
        pendingScrollCompositeDisposable.clear()
    }

    /**
     * An interface to hide the implementation of the real view to perform the scroll operations
     */
    interface CommentScrollView {
        fun scrollToComment(
            relativePosition: Int,
            animate: Boolean
        )

        fun scrollCommentToBottomOfScreen(commentRelativePosition: Int)
        fun highlightComment(commentId: Long?)
        fun hideAppBar()
    }

    companion object {
        private const val TAG = "CommentScrollHelper"
    }
}
