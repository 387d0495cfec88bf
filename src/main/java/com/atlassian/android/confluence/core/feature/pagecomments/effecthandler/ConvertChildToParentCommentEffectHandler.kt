/*
 * Asks the page comment provider to turn a child comment into a top-level comment. When the call
 * returns, the handler reports the same comment id as a converted event. If the call throws, the
 * error goes through the MobiusErrors error handler and comes back as a delete-failure event. This
 * means conversion shares the delete flow's failure event. The effect's comment id is the only
 * input used.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.effecthandler

import com.atlassian.android.confluence.core.common.arch.mobius.MobiusErrors
import com.atlassian.android.confluence.core.common.error.ErrorHandler
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect
import com.atlassian.android.confluence.core.feature.pagecomments.event.DeleteCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.provider.PageCommentProvider
import com.atlassian.android.confluence.mobius.ErrorCatchingEffectHandler

class ConvertChildToParentCommentEffectHandler(
    private val pageCommentProvider: PageCommentProvider,
    @MobiusErrors
    private val errorHandler: ErrorHandler
) : ErrorCatchingEffectHandler<PageCommentEffect.ConvertChildToParentComment, PageCommentEvent>() {
    override suspend fun onHandle(effect: PageCommentEffect.ConvertChildToParentComment): PageCommentEvent? {
        // If this call throws, the line below is never reached, so the converted event is emitted
        // only after the provider call completes.
        pageCommentProvider.convertChildToParentComment(effect.commentId)
        return DeleteCommentEvent.ChildConvertedToParentComment(effect.commentId)
    }

    override fun onException(t: Throwable, effect: PageCommentEffect.ConvertChildToParentComment): PageCommentEvent? {
        return handleError(t)
    }

    /**
     * The details returned by processError are discarded. Only the raw throwable travels in
     * DeleteCommentFailed, which is the same event the delete handler uses.
     */
    private fun handleError(t: Throwable): PageCommentEvent {
        errorHandler.processError(t, "ConvertChildToParentCommentEffectHandler")
        return DeleteCommentEvent.DeleteCommentFailed(t)
    }
}

private const val TAG = "ConvertChildToParentCommentEffectHandler"
