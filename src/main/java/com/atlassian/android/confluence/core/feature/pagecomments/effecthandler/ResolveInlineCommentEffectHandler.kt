/*
 * Resolves an inline comment by id and reports success or failure as a ResolveCommentEvent. Unlike
 * the other handlers here, it does not switch dispatcher, so the provider call runs in the
 * caller's coroutine context.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.effecthandler

import com.atlassian.android.confluence.core.common.arch.mobius.MobiusErrors
import com.atlassian.android.confluence.core.common.error.ErrorHandler
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.event.ResolveCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.provider.PageCommentProvider
import com.atlassian.android.confluence.mobius.ErrorCatchingEffectHandler

private const val TAG = "ResolveInlineCommentEffectHandler"

class ResolveInlineCommentEffectHandler(
    private val pageCommentProvider: PageCommentProvider,
    @param:MobiusErrors private val errorHandler: ErrorHandler
) : ErrorCatchingEffectHandler<PageCommentEffect.ResolveInlineComment, PageCommentEvent>() {

    override suspend fun onHandle(effect: PageCommentEffect.ResolveInlineComment): PageCommentEvent {
        pageCommentProvider.resolveInlineComment(effect.commentId)
        return ResolveCommentEvent.ResolveInlineCommentSuccessful(effect.commentId)
    }

    override fun onException(t: Throwable, effect: PageCommentEffect.ResolveInlineComment): PageCommentEvent {
        return failed(t)
    }

    /**
     * Passes the error to errorHandler but discards the result. The failure event carries only the
     * throwable, unlike the handlers that embed processed error details.
     */
    private fun failed(t: Throwable): PageCommentEvent {
        errorHandler.processError(t, TAG)
        return ResolveCommentEvent.ResolveInlineCommentFailed(t)
    }
}
