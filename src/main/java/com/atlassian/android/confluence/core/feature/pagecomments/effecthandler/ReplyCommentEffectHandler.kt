/*
 * Submits a reply for a SubmitReply effect on the IO dispatcher, choosing the provider call by
 * whether the parent comment is inline. On success it returns an event carrying the new comment id
 * and the parent comment. Failures are classified by the error handler injected under
 * CustomMobiusErrorHandling.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.effecthandler

import com.atlassian.android.confluence.core.common.arch.mobius.CustomMobiusErrorHandling
import com.atlassian.android.confluence.core.common.error.ErrorHandler
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.event.ReplyCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.provider.PageCommentProvider
import com.atlassian.android.confluence.mobius.ErrorCatchingEffectHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

private const val TAG = "ReplyCommentEffectHandler"

class ReplyCommentEffectHandler(
    private val pageCommentProvider: PageCommentProvider,
    @param:Io private val ioDispatcher: CoroutineDispatcher,
    @param:CustomMobiusErrorHandling private val errorHandler: ErrorHandler
) : ErrorCatchingEffectHandler<PageCommentEffect.SubmitReply, PageCommentEvent>() {

    override suspend fun onHandle(effect: PageCommentEffect.SubmitReply): PageCommentEvent {
        return withContext(ioDispatcher) {
            // A non-inline parent gets a footer comment whose parent id is the parent's id. An
            // inline parent goes through replyInlineComment instead.
            val commentId = if (!effect.parentComment.isInline) {
                pageCommentProvider.createFooterComment(effect.parentComment.id, effect.content)
            } else {
                pageCommentProvider.replyInlineComment(effect.parentComment.id, effect.content)
            }

            ReplyCommentEvent.ReplyCommentSuccessful(commentId, effect.parentComment)
        }
    }


    override fun onException(t: Throwable, effect: PageCommentEffect.SubmitReply): PageCommentEvent {
        // The failure event keeps effect.content, so the reply text is still carried after the
        // error.
        return ReplyCommentEvent.ReplyCommentFailed(t, errorHandler.processError(t, TAG), effect.content)
    }


}
