/*
 * Posts a new top-level footer comment for a SubmitComment effect on the IO dispatcher and answers
 * with the created comment id. Failures go through the CustomMobiusErrorHandling error handler and
 * keep the typed content in the failure event.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.effecthandler

import com.atlassian.android.confluence.core.common.arch.mobius.CustomMobiusErrorHandling
import com.atlassian.android.confluence.core.common.error.ErrorHandler
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect
import com.atlassian.android.confluence.core.feature.pagecomments.event.CreateCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.provider.PageCommentProvider
import com.atlassian.android.confluence.mobius.ErrorCatchingEffectHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

private const val TAG = "SubmitCommentEffectHandler"

class SubmitCommentEffectHandler(
    private val pageCommentProvider: PageCommentProvider,
    @param:Io private val ioDispatcher: CoroutineDispatcher,
    @param:CustomMobiusErrorHandling private val errorHandler: ErrorHandler
) : ErrorCatchingEffectHandler<PageCommentEffect.SubmitComment, PageCommentEvent>() {

    override suspend fun onHandle(effect: PageCommentEffect.SubmitComment): PageCommentEvent {
        return withContext(ioDispatcher) {
            // A null parentCommentId makes this a top-level comment. ReplyCommentEffectHandler
            // calls the same provider method with the parent's id for non-inline replies.
            val commentId = pageCommentProvider.createFooterComment(parentCommentId = null, commentBody = effect.content)
            CreateCommentEvent.PostCommentSuccessful(commentId = commentId)
        }
    }

    override fun onException(t: Throwable, effect: PageCommentEffect.SubmitComment): PageCommentEvent {
        // Follows the same error path as ReplyCommentEffectHandler: the event carries the original
        // throwable, the handler's classification and effect.content.
        return CreateCommentEvent.PostCommentFailed(t, errorHandler.processError(t, TAG), effect.content)
    }
}
