/*
 * Runs after a comment deletion mutation and chooses the local cache change to make based on
 * whether the server call succeeded.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol

import com.atlassian.android.confluence.core.feature.comments.DeleteCommentMutation
import com.atlassian.android.confluence.shared.data.room.CommentStatus
import com.atlassian.android.confluence.shared.data.room.dao.CommentEntityDao
import com.atlassian.android.confluence.shared.data.room.update.CommentStatusUpdate
import com.atlassian.confluence.core.flightcontrol.MutationPostProcessor
import com.atlassian.confluence.core.flightcontrol.OperationResult

class PageCommentDeletePostProcessor(
    private val commentId: String,
    private val commentEntityDao: CommentEntityDao
) : MutationPostProcessor<DeleteCommentMutation.Data> {

    /**
     * commentId must be a numeric string, because toLong throws NumberFormatException otherwise.
     */
    override suspend fun postProcess(result: OperationResult<DeleteCommentMutation.Data>): List<CommentStatusUpdate> {
        if (result is OperationResult.Success) {
            // On success the DAO updates the stored ancestor of the deleted comment's child
            // comments, and no status update is returned.
            commentEntityDao.updateAncestorOfChildCommentAfterDelete(commentId.toLong())
            return emptyList()
        }

        // On any result other than Success, the comment's status is set back to NORMAL so it shows
        // again.
        return listOf(CommentStatusUpdate(commentId.toLong(), CommentStatus.NORMAL))
    }
}
