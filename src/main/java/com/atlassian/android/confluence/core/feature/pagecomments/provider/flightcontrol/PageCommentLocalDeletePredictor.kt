/*
 * Produces the local prediction for a comment delete: one status update that marks the comment as
 * DELETING.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol

import com.atlassian.android.confluence.shared.data.room.CommentStatus
import com.atlassian.android.confluence.shared.data.room.update.CommentStatusUpdate
import com.atlassian.confluence.core.flightcontrol.MutationLocalPredicter
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable

class PageCommentLocalDeletePredictor(
    private val commentId: String
) : MutationLocalPredicter {

    /**
     * commentId must parse as a Long. For an id such as "abc", toLong throws
     * NumberFormatException.
     */
    override suspend fun predict(): List<Normalizable> =
        listOf(
            CommentStatusUpdate(
                commentId.toLong(),
                CommentStatus.DELETING
            )
        )
}
