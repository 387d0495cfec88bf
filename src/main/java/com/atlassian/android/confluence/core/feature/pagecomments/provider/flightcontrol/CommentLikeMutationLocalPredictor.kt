/*
 * Supplies the local state written before a like mutation is answered. predict returns one
 * CommentLikeUpdate that sets the liked flag and raises the count by one, so a count of 4 becomes
 * 5.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol

import com.atlassian.android.confluence.shared.data.room.update.CommentLikeUpdate
import com.atlassian.confluence.core.flightcontrol.MutationLocalPredicter
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable

internal class CommentLikeMutationLocalPredictor(
    private val commentId: String,
    private val likeCount: Int
) : MutationLocalPredicter {
    override suspend fun predict(): List<Normalizable> {
        // commentId.toLong() throws NumberFormatException if the id string is not a plain number.
        return listOf(CommentLikeUpdate(commentId.toLong(), likeCount + 1, true))
    }
}
