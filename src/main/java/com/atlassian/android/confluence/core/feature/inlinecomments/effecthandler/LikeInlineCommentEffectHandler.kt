/*
 * Turns a like-toggle request into a network call and then into an event for the inline comment
 * loop. onHandle calls unlike when the comment is already liked and like otherwise, then awaits
 * the returned Rx source. Success is reported with the original comment. Anything thrown lands in
 * onException, which processes it through the error handler and wraps it in a LikeError.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.effecthandler

import com.atlassian.android.confluence.core.common.arch.mobius.MobiusErrors
import com.atlassian.android.confluence.core.common.error.ErrorHandler
import com.atlassian.android.confluence.core.feature.comments.provider.CommentNetworkProvider
import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentEffect
import com.atlassian.android.confluence.core.feature.inlinecomments.event.InlineCommentEvent
import com.atlassian.android.confluence.mobius.ErrorCatchingEffectHandler

import kotlinx.coroutines.rx2.await

/**
 * Generates [InlineCommentEvent.ToggleLikeRequestSucceeded] or [InlineCommentEvent.Errors.LikeError]
 */
class LikeInlineCommentEffectHandler(
    private val inlineCommentProvider: CommentNetworkProvider,
    @MobiusErrors private val errorHandler: ErrorHandler
) : ErrorCatchingEffectHandler<InlineCommentEffect.RequestLikeToggleFor, InlineCommentEvent>() {

    override suspend fun onHandle(effect: InlineCommentEffect.RequestLikeToggleFor): InlineCommentEvent {
        val comment = effect.comment
        if (effect.comment.liked) {
            inlineCommentProvider::unlikeComment
        } else {
            inlineCommentProvider::likeComment
        }.invoke(comment.id).await()
        // Carries the comment as it was before the toggle, so its liked flag still holds the old
        // state.
        return InlineCommentEvent.ToggleLikeRequestSucceeded(comment)
    }

    override fun onException(t: Throwable, effect: InlineCommentEffect.RequestLikeToggleFor): InlineCommentEvent =
        InlineCommentEvent.Errors.LikeError(
            effect.comment, t, errorHandler.processError(t, TAG)
        )

}

private const val TAG = "LikeInlineCommentEffectHandler"
