/*
 * Handles the outcome of the resolve-inline-comment mutation, and resets the thread's local status
 * to NORMAL when the mutation does not succeed.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol

import com.atlassian.android.confluence.core.feature.comments.ResolveInlineCommentMutation
import com.atlassian.android.confluence.shared.data.room.CommentStatus
import com.atlassian.android.confluence.shared.data.room.dao.CommentEntityDao
import com.atlassian.android.confluence.shared.data.room.update.CommentStatusUpdate
import com.atlassian.confluence.core.flightcontrol.MutationPostProcessor
import com.atlassian.confluence.core.flightcontrol.OperationResult
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable

class PageCommentResolveInlinePostProcessor(
    private val dao: CommentEntityDao,
    private val commentId: String
) : MutationPostProcessor<ResolveInlineCommentMutation.Data> {

    /**
     * On success nothing is written, so any status set before the call stays. Any other result
     * sets the thread back to NORMAL in the database. It also returns a matching
     * CommentStatusUpdate so that the same change can be normalized elsewhere.
     */
    override suspend fun postProcess(result: OperationResult<ResolveInlineCommentMutation.Data>): List<Normalizable?> {
        if (result is OperationResult.Success) return emptyList()
        // Failed to resolve: restore the thread's previous status
        dao.updateCommentThread(commentId.toLong(), CommentStatus.NORMAL)
        return listOf(CommentStatusUpdate(commentId.toLong(), CommentStatus.NORMAL))
    }
}
