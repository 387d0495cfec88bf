/*
 * Posts a reply to an inline comment through the provider, using the parent comment's id and the
 * reply text, and returns the created comment as a ReplyCommentAvailable event. On failure, the
 * logout error handler processes the throwable and the resulting details go into a ReplyError
 * event.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.effecthandler

import com.atlassian.android.confluence.core.common.error.LogoutErrorHandler
import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentEffect
import com.atlassian.android.confluence.core.feature.inlinecomments.event.InlineCommentEvent
import com.atlassian.android.confluence.core.feature.inlinecomments.provider.InlineCommentProvider
import com.atlassian.android.confluence.mobius.ErrorCatchingEffectHandler

/**
 * Passed with each error to the logout error handler to identify this handler as the source.
 */
private const val TAG = "SubmitCommentReplyEffectHandler"

class SubmitCommentReplyEffectHandler(
    private val inlineCommentProvider: InlineCommentProvider,
    private val logoutErrorHandler: LogoutErrorHandler
) : ErrorCatchingEffectHandler<InlineCommentEffect.SubmitReply, InlineCommentEvent>() {

    /**
     * The return type is narrowed to ReplyCommentAvailable, which still satisfies the base class's
     * InlineCommentEvent result.
     */
    override suspend fun onHandle(effect: InlineCommentEffect.SubmitReply): InlineCommentEvent.ReplyCommentAvailable {
        val comment = inlineCommentProvider.replyInlineComment(
            effect.parent.id,
            effect.replyContent
        )

        return InlineCommentEvent.ReplyCommentAvailable(comment)
    }

    override fun onException(t: Throwable, effect: InlineCommentEffect.SubmitReply): InlineCommentEvent {
        val details = logoutErrorHandler.processError(t, TAG)
        // The error event keeps the submitted reply content beside the throwable and processed
        // details.
        return InlineCommentEvent.Errors.ReplyError(effect.replyContent, t, details)
    }
}
