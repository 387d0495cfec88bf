/*
 * Predicts the local effect of resolving an inline comment. It writes DELETING for the thread to
 * the database and returns the same change as a CommentStatusUpdate.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol

import com.atlassian.android.confluence.shared.data.room.CommentStatus
import com.atlassian.android.confluence.shared.data.room.dao.CommentEntityDao
import com.atlassian.android.confluence.shared.data.room.update.CommentStatusUpdate
import com.atlassian.confluence.core.flightcontrol.MutationLocalPredicter
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable

class PageCommentResolveInlinePredictor(
    private val dao: CommentEntityDao,
    private val commentId: String
) : MutationLocalPredicter {
    override suspend fun predict(): List<Normalizable?> {
        // commentId must parse as a Long, or toLong throws NumberFormatException before anything
        // is written.
        dao.updateCommentThread(commentId.toLong(), CommentStatus.DELETING)
        return listOf(CommentStatusUpdate(id = commentId.toLong(), commentStatus = CommentStatus.DELETING))
    }
}
