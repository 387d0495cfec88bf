/*
 * Deletes a page comment through the page comment provider and reports success with the comment id
 * and the effect's convertChildToParent flag. The handler only passes that flag along and performs
 * no conversion itself. If the delete throws, the error goes to the MobiusErrors error handler and
 * a DeleteCommentFailed event carrying the throwable is returned. This handler and the conversion
 * handler share that failure event, so the receiver cannot tell from the event type which
 * operation failed.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.effecthandler

import com.atlassian.android.confluence.core.common.arch.mobius.MobiusErrors
import com.atlassian.android.confluence.core.common.error.ErrorHandler
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect
import com.atlassian.android.confluence.core.feature.pagecomments.event.DeleteCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.provider.PageCommentProvider
import com.atlassian.android.confluence.mobius.ErrorCatchingEffectHandler

class DeleteCommentEffectHandler(
    private val pageCommentProvider: PageCommentProvider,
    @MobiusErrors
    private val errorHandler: ErrorHandler
) : ErrorCatchingEffectHandler<PageCommentEffect.DeleteComment, PageCommentEvent>() {
    override suspend fun onHandle(effect: PageCommentEffect.DeleteComment): PageCommentEvent? {
        // If the delete throws, the success event below is never built.
        pageCommentProvider.deleteComment(effect.commentId)
        // The flag is copied unchanged from the effect, so whatever decides on a follow-up
        // conversion works from this event.
        return DeleteCommentEvent.DeleteCommentSuccessful(
            commentId = effect.commentId,
            convertChildToParentComment = effect.convertChildToParent
        )
    }

    override fun onException(t: Throwable, effect: PageCommentEffect.DeleteComment): PageCommentEvent? {
        return handleError(t)
    }

    /**
     * The result of processError is ignored, and only the throwable is put into the failure event.
     */
    private fun handleError(t: Throwable): PageCommentEvent {
        errorHandler.processError(t, "DeleteCommentEffectHandler")
        return DeleteCommentEvent.DeleteCommentFailed(t)
    }
}

private const val TAG = "DeleteCommentEffectHandler"
