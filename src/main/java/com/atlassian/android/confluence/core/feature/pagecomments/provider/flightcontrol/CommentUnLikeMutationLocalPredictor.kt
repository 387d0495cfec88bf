/*
 * Supplies the local state written before an unlike mutation is answered. predict returns one
 * CommentLikeUpdate that clears the liked flag and lowers the count by one, so 5 becomes 4.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol

import com.atlassian.android.confluence.shared.data.room.update.CommentLikeUpdate
import com.atlassian.confluence.core.flightcontrol.MutationLocalPredicter
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable

class CommentUnLikeMutationLocalPredictor(
    private val commentId: String,
    private val likeCount: Int
) : MutationLocalPredicter {
    override suspend fun predict(): List<Normalizable> {
        // The count is lowered without any bound, and toLong() throws if commentId is not numeric.
        return listOf(CommentLikeUpdate(commentId.toLong(), likeCount - 1, false))
    }
}
