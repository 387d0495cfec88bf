/*
 * Fetches the comment thread for an inline marker and reports it to the inline comment loop.
 * onHandle asks the provider for the thread by the effect's marker reference and wraps it in
 * InlineCommentThreadAvailable. If the fetch throws, onException routes the error through
 * handleError, which passes it to the error handler before returning a LoadError.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.effecthandler

import com.atlassian.android.confluence.core.common.arch.mobius.MobiusErrors
import com.atlassian.android.confluence.core.common.error.ErrorHandler
import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentEffect
import com.atlassian.android.confluence.core.feature.inlinecomments.event.InlineCommentEvent
import com.atlassian.android.confluence.core.feature.inlinecomments.provider.InlineCommentProvider
import com.atlassian.android.confluence.core.feature.inlinecomments.state.InlineCommentState
import com.atlassian.android.confluence.mobius.ErrorCatchingEffectHandler

class LoadInlineCommentEffectHandler(
    private val inlineCommentProvider: InlineCommentProvider,
    @MobiusErrors private val errorHandler: ErrorHandler
) : ErrorCatchingEffectHandler<InlineCommentEffect.LoadInlineComment, InlineCommentEvent>() {

    /**
     * The return type is narrowed to the success event; failures reach the loop only through
     * onException.
     */
    override suspend fun onHandle(effect: InlineCommentEffect.LoadInlineComment): InlineCommentEvent.InlineCommentThreadAvailable =
        inlineCommentProvider.fetchInlineCommentThread(effect.inlineMarkerRef)
            .let { thread: InlineCommentState.InlineCommentThread -> InlineCommentEvent.InlineCommentThreadAvailable(thread) }

    override fun onException(t: Throwable, effect: InlineCommentEffect.LoadInlineComment): InlineCommentEvent = handleError(t)

    private fun handleError(t: Throwable): InlineCommentEvent {
        // The processed result is discarded, unlike the like handler, which puts it in its error
        // event; LoadError keeps only the raw throwable.
        errorHandler.processError(t, TAG)
        return InlineCommentEvent.Errors.LoadError(t)
    }

}

private const val TAG = "LoadInlineCommentEffectHandler"
