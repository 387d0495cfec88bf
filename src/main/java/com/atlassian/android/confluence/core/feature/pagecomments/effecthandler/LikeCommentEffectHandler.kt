/*
 * Carries out a like or unlike of one page comment through PageCommentProvider on an injected IO
 * dispatcher, then answers with a Mobius event. onHandle passes the comment id and its current
 * like count to the provider and reports success with the same comment and request. onException
 * maps a thrown error to a failure event, after passing it to the error handler under TAG.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.effecthandler

import com.atlassian.android.confluence.core.common.arch.mobius.MobiusErrors
import com.atlassian.android.confluence.core.common.error.ErrorHandler
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect
import com.atlassian.android.confluence.core.feature.pagecomments.event.LikeCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.provider.PageCommentProvider
import com.atlassian.android.confluence.mobius.ErrorCatchingEffectHandler
import com.atlassian.android.confluence.viewpagecomments.viewpage.like.LikeRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

private const val TAG = "LikeCommentEffectHandler"

class LikeCommentEffectHandler(
    private val pageCommentProvider: PageCommentProvider,
    @MobiusErrors private val errorHandler: ErrorHandler,
    @Io private val ioDispatcher: CoroutineDispatcher
) : ErrorCatchingEffectHandler<PageCommentEffect.LikeComment, PageCommentEvent>() {

    override suspend fun onHandle(effect: PageCommentEffect.LikeComment): PageCommentEvent =
        withContext(ioDispatcher) {
            val likeComment = effect.comment
            // Requests other than like or unlike make no provider call, yet they still fall
            // through to the success event.
            when (effect.likeRequest) {
                LikeRequest.REQUESTING_LIKE -> pageCommentProvider.likeComment(likeComment.id, likeComment.likeCount)
                LikeRequest.REQUESTING_UNLIKE -> pageCommentProvider.unlikeComment(likeComment.id, likeComment.likeCount)
                else -> {
                }
            }
            // This line runs only after the provider call returns, so success is reported once
            // that call has completed.
            LikeCommentEvent.LikeCommentSuccessful(likeComment, effect.likeRequest)
        }

    override fun onException(t: Throwable, effect: PageCommentEffect.LikeComment): PageCommentEvent {
        val errorDetails = errorHandler.processError(t, TAG)
        return LikeCommentEvent.LikeCommentFailed(effect.comment, effect.likeRequest, errorDetails, t)
    }
}
