package com.atlassian.android.confluence.core.feature.comments.data.network

import com.atlassian.android.confluence.core.feature.comments.CreateFooterCommentMutation
import com.atlassian.android.confluence.core.feature.comments.DeleteCommentMutation
import com.atlassian.android.confluence.core.feature.comments.ReplyInlineCommentMutation
import com.atlassian.android.confluence.core.feature.comments.ResolveInlineCommentMutation
import com.atlassian.android.confluence.core.feature.comments.UpdateCommentMutation
import io.reactivex.Single

/**
 * Network client for comment mutations. Each call returns a Single that emits the mutation's
 * response data.
 */
interface ApolloCommentClient {

    /**
     * Takes a numeric id, unlike the other calls; the implementation turns it into a string before
     * building the mutation.
     */
    fun resolveInlineComment(commentId: Long): Single<ResolveInlineCommentMutation.Data>

    fun deleteComment(commentId: String): Single<DeleteCommentMutation.Data>

    fun postFooterComment(
        pageId: String,
        parentCommentId: String?,
        content: String
    ): Single<CreateFooterCommentMutation.Data>

    fun replyInlineComment(
        pageId: String,
        parentCommentId: String,
        content: String
    ): Single<ReplyInlineCommentMutation.Data>

    fun editComment(contentId: String, commentBody: String): Single<UpdateCommentMutation.Data>
}
