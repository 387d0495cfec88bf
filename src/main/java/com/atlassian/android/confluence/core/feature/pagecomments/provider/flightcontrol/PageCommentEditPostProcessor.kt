/*
 * Runs after a comment edit mutation and decides whether the local comment row must be rewritten.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol

import com.atlassian.android.confluence.core.feature.comments.UpdateCommentMutation
import com.atlassian.android.confluence.shared.data.room.update.EditCommentUpdate
import com.atlassian.confluence.core.flightcontrol.MutationPostProcessor
import com.atlassian.confluence.core.flightcontrol.OperationResult

class PageCommentEditPostProcessor(
    private val commentId: String,
    private val body: String,
    private val createdAt: String
) : MutationPostProcessor<UpdateCommentMutation.Data> {

    /**
     * On success the cache is left alone. On any other result, the body and createdAt given at
     * construction are written back to the comment.
     */
    override suspend fun postProcess(result: OperationResult<UpdateCommentMutation.Data>): List<EditCommentUpdate> {
        if (result is OperationResult.Success)
            return emptyList()

        return listOf(
            EditCommentUpdate(
                commentId.toLong(),
                body,
                createdAt
            )
        )
    }
}
