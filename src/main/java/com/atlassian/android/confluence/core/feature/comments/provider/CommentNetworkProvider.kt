package com.atlassian.android.confluence.core.feature.comments.provider

import com.atlassian.android.confluence.core.common.helper.rx.SchedulerProvider
import com.atlassian.android.confluence.core.common.internal.model.PagedCollection
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.Comment
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Comment operations for the current page. Callers pass no page id; the implementation resolves
 * it. SchedulerProvider supplies the io and main schedulers used to run and observe these calls.
 */
interface CommentNetworkProvider : SchedulerProvider {

    // Streams comments associated with a single content
    fun streamComments(): Observable<PagedCollection<Comment>>

    // Fetch comments associated with a single content
    fun fetchComments(): Completable

    // Like a comment with a particular id
    fun likeComment(commentId: Long): Completable

    // Unlike a comment with a particular id
    fun unlikeComment(commentId: Long): Completable

    /** Sets the liked state and like count of a comment on the current page. */
    fun setIsCommentLiked(commentId: Long, isLiked: Boolean, likeCount: Int): Completable
}
