/*
 * Handles the resolve-or-reopen effect for an inline comment. It calls the provider, and on a
 * non-null result it pushes an update to the annotations presenter and returns a Resolved event. A
 * null result becomes a ResolveError with a generic user message. Thrown exceptions are mapped
 * through onException and the error handler.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.effecthandler

import com.atlassian.android.confluence.core.common.arch.mobius.CustomMobiusErrorHandling
import com.atlassian.android.confluence.core.common.error.ErrorDetails
import com.atlassian.android.confluence.core.common.error.ErrorHandler
import com.atlassian.android.confluence.core.common.error.UserMessage
import com.atlassian.android.confluence.core.feature.comments.R
import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentEffect
import com.atlassian.android.confluence.core.feature.inlinecomments.event.InlineCommentEvent
import com.atlassian.android.confluence.core.feature.inlinecomments.provider.InlineCommentProvider
import com.atlassian.android.confluence.core.feature.inlinecomments.view.HybridRendererAnnotationsPresenter
import com.atlassian.android.confluence.core.feature.inlinecomments.view.InlineCommentUpdate
import com.atlassian.android.confluence.mobius.ErrorCatchingEffectHandler

class ResolveInlineCommentEffectHandler(
    private val inlineCommentProvider: InlineCommentProvider,
    private val hybridRendererAnnotationsPresenter: HybridRendererAnnotationsPresenter,
    @CustomMobiusErrorHandling private val errorHandler: ErrorHandler
) : ErrorCatchingEffectHandler<InlineCommentEffect.ResolveInlineComment, InlineCommentEvent>() {

    override suspend fun onHandle(
        effect: InlineCommentEffect.ResolveInlineComment
    ): InlineCommentEvent {
        val commentId = effect.commentId
        val resolved = effect.resolved

        // The resolved flag picks the call: true resolves and false reopens the same comment id.
        val result = if (resolved) {
            inlineCommentProvider.resolveInlineComment(commentId)
        } else {
            inlineCommentProvider.reopenInlineComment(commentId)
        }

        // Only a non-null result reaches the presenter, so it gets no update when the provider
        // returns null.
        return if (result != null) {
            // Passes the resolved state, marker ref and index so the presenter can update that one
            // annotation.
            hybridRendererAnnotationsPresenter.updatedInlineComment.offer(
                InlineCommentUpdate(
                    resolved,
                    effect.markerRef,
                    effect.index
                )
            )
            // Carries the new state plus the user and time taken from the provider's result.
            InlineCommentEvent.Resolved(
                resolved,
                result.user,
                result.time
            )
        } else {
            // Reports the requested resolved flag with the shared nullResponseError and the
            // unexpected-error message resource.
            InlineCommentEvent.Errors.ResolveError(
                effect.resolved,
                nullResponseError,
                ErrorDetails.NeedsUserMessage(
                    UserMessage.FromResource(R.string.error_unexpected),
                    602
                )
            )
        }
    }

    override fun onException(
        t: Throwable,
        effect: InlineCommentEffect.ResolveInlineComment
    ): InlineCommentEvent {
        // The error handler turns the throwable into ErrorDetails, keyed by this handler's name;
        // the event keeps the effect's resolved flag.
        val errorDetails = errorHandler.processError(t, "ResolveInlineCommentEffectHandler")
        return InlineCommentEvent.Errors.ResolveError(effect.resolved, t, errorDetails)
    }
}

private const val TAG = "ResolveInlineCommentEffectHandler"

/**
 * Created once at file load and reused as the cause whenever the provider returns null.
 */
val nullResponseError = Throwable("null response to resolving inline comment")
