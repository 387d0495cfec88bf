/*
 * Holds the whole view state of a page's comment screen as one immutable value, with defaults that
 * describe the screen before anything has loaded. Derived properties read the comment list, the
 * page metadata and the current comment mode, so callers never unpack the sealed states
 * themselves. Comments are only available while commentsState is LoadComments; in every other
 * state the list is empty and the count is zero. The highlight is merged into the matching comment
 * on each read, and the stored list is not changed.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.state

import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker
import com.atlassian.android.confluence.core.feature.inlinecomments.view.FetchState
import com.atlassian.android.confluence.core.feature.pagecomments.model.CommentMode
import com.atlassian.android.confluence.core.feature.pagecomments.model.PageComment

/**
 * [PageCommentState] is used to describe a complete view state
 */
data class PageCommentState(
    val commentsState: CommentListState = CommentListState.Init,
    val pageMetadataState: PageMetadataState = PageMetadataState.InitPage,
    val scrollToComment: String? = null,
    val isEditorFocused: Boolean = false,
    val commentMode: CommentMode = CommentMode.Idle,
    val isEditorEmpty: Boolean = true,
    val apdexTask: ConfluenceSessionApdexTracker.Task? = null,
    val commentRendered: Boolean = false,
    val commentHighlightState: CommentHighlightState? = null,
    val isBottomSheetOpen: Boolean = false,
    val pageIsLiked: Boolean = false,
    val inlineCommentAnnotationState: InlineCommentAnnotationState = InlineCommentAnnotationState(0, FetchState.INIT)
) {
    val isIdle
        get() = commentMode is CommentMode.Idle
    val isNotIdle
        get() = commentMode !is CommentMode.Idle
    val isEditing
        get() = commentMode is CommentMode.Edit
    val isPageArchived
        get() = pageMetadataState.isPageArchived
    /**
     * Before metadata loads, the id is null, and Kotlin's nullable toString turns that into the
     * text "null".
     */
    val pageId
        get() = pageMetadataState.pageId.toString()

    val commentsWithHighlights: List<PageComment>
        get() {
            val comments = (commentsState as? CommentListState.LoadComments)?.comments
            // Only the comment whose id equals the highlight's commentId is copied with the
            // highlight. For example, a highlight on id 7 over ids [5, 7, 9] gives [5, copy of 7,
            // 9]. With no highlight state, every comment passes through unchanged.
            return comments?.map { comment ->
                commentHighlightState?.let {
                    when {
                        it.commentId == comment.id -> comment.copy(commentHighlight = it.commentHighlight)
                        else -> comment
                    }
                } ?: run { comment }
            } ?: emptyList()
        }

    val commentsInstanceState
        get() =
            CommentsInstanceState(
                commentHighlightState = commentHighlightState,
                commentMode = commentMode
            )

    val commentsCount
        get() = (commentsState as? CommentListState.LoadComments)?.comments?.size ?: 0

    /**
     * Init counts as loading too, so the loading view also shows before the first fetch starts.
     */
    val shouldShowLoadingState
        get() = commentsState is CommentListState.Loading ||
            commentsState is CommentListState.Init
}

/**
 * Maps the loaded comments to their ids and returns the position of the given id. For example, ids
 * [5, 7, 9] with id 7 give 1. The result is -1 when the id is absent or comments are not loaded.
 */
fun PageCommentState.commentIndex(commentId: Long): Int {
    val comments = (commentsState as? CommentListState.LoadComments)?.comments?.map { it.id }
    return comments?.indexOf(commentId) ?: -1
}

/**
 * True only when the comment being edited, or the parent being replied to, has this id; Idle and
 * other modes give false.
 */
fun PageCommentState.shouldDiscardCurrentAction(commentId: Long): Boolean {
    return when (commentMode) {
        is CommentMode.Edit -> commentMode.comment.id == commentId
        is CommentMode.Reply -> commentMode.parentComment.id == commentId
        else -> false
    }
}
