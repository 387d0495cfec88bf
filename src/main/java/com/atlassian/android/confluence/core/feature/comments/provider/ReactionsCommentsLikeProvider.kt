package com.atlassian.android.confluence.core.feature.comments.provider

import com.atlassian.android.confluence.core.feature.reactions.ReactionAriProvider
import com.atlassian.android.confluence.core.feature.reactions.network.ReactionMutationClient
import io.reactivex.Completable
import kotlinx.coroutines.rx2.rxCompletable

class ReactionsCommentsLikeProvider(
    private val reactionMutationClient: ReactionMutationClient,
    private val reactionAriProvider: ReactionAriProvider
) : CommentsLikeProvider {
    // A like is stored as a thumbs-up reaction
    override fun likeComment(pageId: Long, commentId: Long): Completable = rxCompletable {
        // rxCompletable is cold, so save runs only when the Completable is subscribed, and a
        // failure from save reaches the subscriber as an error.
        reactionMutationClient.save(reactionAriProvider.commentReactionAri(pageId, commentId), "1f44d")
    }

    override fun unlikeComment(pageId: Long, commentId: Long): Completable = rxCompletable {
        // This must use the same reaction value as likeComment, or unlike would remove a different
        // reaction from the one saved.
        reactionMutationClient.remove(reactionAriProvider.commentReactionAri(pageId, commentId), "1f44d")
    }

    // Reactions keep no local comment rows, so there is no liked state to write here
    override fun setCommentIsLiked(pageId: Long, commentId: Long, isLiked: Boolean, likeCount: Int): Completable =
        Completable.complete()
}
