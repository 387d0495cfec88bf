/*
 * Decides what to write back once a like mutation finishes. A success returns an empty list, so
 * the predicted state stays in place. Any other result returns an update that restores the earlier
 * count and clears the liked flag.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol

import com.atlassian.android.confluence.core.common.internal.content.LikeMutation
import com.atlassian.android.confluence.shared.data.room.update.CommentLikeUpdate
import com.atlassian.confluence.core.flightcontrol.MutationPostProcessor
import com.atlassian.confluence.core.flightcontrol.OperationResult
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable

/**
 * initialLikeCount must be the count from before the like, not the predicted count. For example, a
 * comment predicted to go from 4 to 5 is rolled back to 4.
 */
internal class CommentLikeMutationPostProcessor(
    private val commentId: String,
    private val initialLikeCount: Int
) : MutationPostProcessor<LikeMutation.Data> {
    override suspend fun postProcess(result: OperationResult<LikeMutation.Data>): List<Normalizable> {
        return if (result is OperationResult.Success) emptyList()
        else listOf(
            CommentLikeUpdate(
                id = commentId.toLong(),
                likeCount = initialLikeCount,
                isLikedByCurrentUser = false
            )
        )
    }
}
