package com.atlassian.android.confluence.core.feature.inlinecomments.effecthandler

import com.atlassian.android.confluence.core.common.error.LogoutErrorHandler
import com.atlassian.android.confluence.core.feature.comments.provider.CommentNetworkProvider
import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentEffect
import com.atlassian.android.confluence.core.feature.inlinecomments.event.InlineCommentEvent
import com.atlassian.android.confluence.mobius.ErrorCatchingEffectHandler
import kotlinx.coroutines.rx2.await

private const val TAG = "SubmitCommentReplyEffectHandler"

class SubmitCommentReplyEffectHandler(
    private val inlineCommentProvider: CommentNetworkProvider,
    private val logoutErrorHandler: LogoutErrorHandler
) : ErrorCatchingEffectHandler<InlineCommentEffect.SubmitReply, InlineCommentEvent>() {

    override suspend fun onHandle(effect: InlineCommentEffect.SubmitReply): InlineCommentEvent.ReplyCommentAvailable {
        // The parent's own type is passed, so the reply is posted as the same kind of comment as
        // its parent.
        val comment = inlineCommentProvider.postReplyComment(
            effect.parent,
            effect.parent.type,
            effect.replyContent
        ).await()

        return InlineCommentEvent.ReplyCommentAvailable(comment)
    }

    override fun onException(t: Throwable, effect: InlineCommentEffect.SubmitReply): InlineCommentEvent {
        // This handler uses LogoutErrorHandler, not the MobiusErrors one. ReplyError keeps the
        // reply content, so the event still holds the text that failed to post.
        val details = logoutErrorHandler.processError(t, TAG)
        return InlineCommentEvent.Errors.ReplyError(effect.replyContent, t, details)
    }
}
