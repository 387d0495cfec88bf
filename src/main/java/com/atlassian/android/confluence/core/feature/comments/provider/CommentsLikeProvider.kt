package com.atlassian.android.confluence.core.feature.comments.provider

import io.reactivex.Completable

/**
 * Unlike CommentNetworkProvider, setting the liked state here needs the page id from the caller.
 */
interface CommentsLikeProvider {

    fun likeComment(pageId: Long, commentId: Long): Completable

    fun unlikeComment(pageId: Long, commentId: Long): Completable

    // Sets whether a comment is liked and its like count
    fun setCommentIsLiked(pageId: Long, commentId: Long, isLiked: Boolean, likeCount: Int): Completable
}
