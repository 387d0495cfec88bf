/*
 * Defines how callers read and change a page's comments. streamComments supplies the paged list as
 * a flow, and fetchComments asks for it to be loaded. The suspend methods change single comments
 * by id: like and unlike, reply, resolve, convert, delete, edit, and create a footer comment.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.provider

import com.atlassian.android.confluence.core.common.internal.model.PagedCollection
import com.atlassian.android.confluence.core.feature.pagecomments.model.PageComment
import com.atlassian.android.confluence.viewpagecomments.comments.provider.PageCommentCountStreamer

import kotlinx.coroutines.flow.Flow

interface PageCommentProvider : PageCommentCountStreamer {
    fun streamComments(): Flow<PagedCollection<PageComment>>

    suspend fun fetchComments()

    suspend fun likeComment(commentId: Long, likeCount: Int)

    suspend fun unlikeComment(commentId: Long, likeCount: Int)

    /** returns the id of that comment that has been created */
    suspend fun replyInlineComment(parentCommentId: Long, commentBody: String): String

    suspend fun convertChildToParentComment(commentId: Long)

    suspend fun resolveInlineComment(commentId: Long)

    suspend fun deleteComment(commentId: Long)

    /**
     * A null parentCommentId is accepted here, unlike replyInlineComment. The result is a String
     * id, the same as for an inline reply.
     */
    suspend fun createFooterComment(parentCommentId: Long?, commentBody: String): String

    suspend fun editComment(commentBody: String, comment: PageComment)
}
