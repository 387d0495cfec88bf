/*
 * Creates an inline comment through the inline comment provider on the IO dispatcher and turns the
 * response into a success or failure event. Success requires the response to contain a marker
 * reference. If it has none, the handler returns a failure with a shared error and a user message
 * taken from a string resource, even though no exception occurred. If the call throws, the
 * CustomMobiusErrorHandling handler builds the error details instead. Every failure event carries
 * back the original content, selection, match count and match index. This lets the receiver keep
 * or resend what the user entered.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.effecthandler

import com.atlassian.android.confluence.core.common.arch.mobius.CustomMobiusErrorHandling
import com.atlassian.android.confluence.core.common.error.ErrorDetails
import com.atlassian.android.confluence.core.common.error.ErrorHandler
import com.atlassian.android.confluence.core.common.error.UserMessage
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.feature.comments.R
import com.atlassian.android.confluence.core.feature.inlinecomments.provider.InlineCommentProvider
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect
import com.atlassian.android.confluence.core.feature.pagecomments.event.CreateInlineCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageCommentEvent
import com.atlassian.android.confluence.mobius.ErrorCatchingEffectHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class CreateInlineCommentEffectHandler(
    private val inlineCommentProvider: InlineCommentProvider,
    @Io
    private val ioDispatcher: CoroutineDispatcher,
    @CustomMobiusErrorHandling
    private val errorHandler: ErrorHandler
) : ErrorCatchingEffectHandler<PageCommentEffect.CreateInlineComment, PageCommentEvent>() {
    override suspend fun onHandle(effect: PageCommentEffect.CreateInlineComment): PageCommentEvent? {
        // The withContext block runs the provider call on the IO dispatcher, and the value of its
        // last expression is the event returned from onHandle.
        return withContext(ioDispatcher) {
            // Content, match count, match index and original selection are passed through exactly
            // as the effect holds them.
            val result = inlineCommentProvider.createInlineComment(
                effect.content,
                effect.numMatches,
                effect.matchIndex,
                effect.originalSelection
            )

            // A null markerRef selects the failure branch. The commentId is copied to the success
            // event without a check of its own.
            result.markerRef?.let { ref ->
                CreateInlineCommentEvent.InlineCommentCreateSuccessful(
                    markerRef = ref,
                    commentId = result.commentId
                )
            } ?: CreateInlineCommentEvent.InlineCommentCreateFailed(
                nullMarkerRefError,
                ErrorDetails.NeedsUserMessage(UserMessage.FromResource(R.string.create_comment_failed), 601),
                effect.content,
                effect.originalSelection,
                effect.numMatches,
                effect.matchIndex
            )
        }
    }

    /**
     * Unlike the missing-marker branch, the error details here come from processError rather than
     * a fixed resource message.
     */
    override fun onException(t: Throwable, effect: PageCommentEffect.CreateInlineComment): PageCommentEvent? {
        val errorDetails = errorHandler.processError(t, "CreateInlineCommentEffectHandler")
        return CreateInlineCommentEvent.InlineCommentCreateFailed(t, errorDetails, effect.content, effect.originalSelection, effect.numMatches, effect.matchIndex)
    }
}

private const val TAG = "CreateInlineCommentEffectHandler"

/**
 * This Throwable is created once, when the file's top-level values are initialised, and is shared
 * by every failure. Its stack trace therefore shows that initialisation, not the request that
 * failed.
 */
val nullMarkerRefError = Throwable("Inline Marker Ref from create inline comment mutation response is null")
