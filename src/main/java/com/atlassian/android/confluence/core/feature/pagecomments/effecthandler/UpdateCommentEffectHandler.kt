/*
 * Performs a comment edit as an effect. onHandle sends the effect's content and comment to the
 * provider on the IO dispatcher and returns a success event, while onException turns a throwable
 * into a failure event. Both paths build their PageCommentEvent only from the effect and the error
 * handler.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.effecthandler

import com.atlassian.android.confluence.core.common.arch.mobius.CustomMobiusErrorHandling
import com.atlassian.android.confluence.core.common.error.ErrorHandler
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect
import com.atlassian.android.confluence.core.feature.pagecomments.event.EditCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.provider.PageCommentProvider
import com.atlassian.android.confluence.mobius.ErrorCatchingEffectHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class UpdateCommentEffectHandler(
    private val pageCommentProvider: PageCommentProvider,
    @Io private val ioDispatcher: CoroutineDispatcher,
    @CustomMobiusErrorHandling private val errorHandler: ErrorHandler
) : ErrorCatchingEffectHandler<PageCommentEffect.UpdateComment, PageCommentEvent>() {
    /**
     * The success event is the block's last expression, so it is returned only after editComment
     * completes without throwing.
     */
    override suspend fun onHandle(effect: PageCommentEffect.UpdateComment): PageCommentEvent = withContext(ioDispatcher) {
        pageCommentProvider.editComment(effect.content, effect.comment)
        EditCommentEvent.UpdateCommentSuccessful(effect.comment)
    }

    /**
     * The failure event keeps the raw throwable, the error details that errorHandler produces
     * under TAG, and the content that was being saved.
     */
    override fun onException(
        t: Throwable,
        effect: PageCommentEffect.UpdateComment
    ): PageCommentEvent = EditCommentEvent.UpdateCommentFailed(
        t,
        errorHandler.processError(t, TAG),
        effect.content
    )
}

private const val TAG = "UpdateCommentEffectHandler"
