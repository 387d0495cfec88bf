/*
 * Undoes a page's local liked flag after a like or unlike did not go through, by writing the
 * opposite of what the request set, awaited on an IO dispatcher. It makes no remote call. It
 * reports a rollback success event with the request, or on error a rollback failure event with the
 * processed error details.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.effecthandler

import androidx.annotation.VisibleForTesting
import com.atlassian.android.confluence.core.common.arch.mobius.MobiusErrors
import com.atlassian.android.confluence.core.common.error.ErrorHandler
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageLikeEvent
import com.atlassian.android.confluence.mobius.ErrorCatchingEffectHandler
import com.atlassian.android.confluence.viewpagecomments.viewpage.like.LikeContract
import com.atlassian.android.confluence.viewpagecomments.viewpage.like.LikeRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

private const val TAG = "RollbackLikePageEffectHandler"

class LikePageRollbackEffectHandler(
    private val dbPageLiker: LikeContract.DbPageLiker,
    @MobiusErrors private val errorHandler: ErrorHandler
) : ErrorCatchingEffectHandler<PageCommentEffect.RollbackPageLike, PageCommentEvent>() {

    /**
     * Replaceable in tests; defaults to Dispatchers.IO.
     */
    @VisibleForTesting
    internal var ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    override suspend fun onHandle(effect: PageCommentEffect.RollbackPageLike): PageCommentEvent =
        withContext(ioDispatcher) {
            val pageId = effect.pageId
            // There is no else branch, so this compiles only while LikeRequest has just these two
            // cases. Example: REQUESTING_LIKE had set the flag to true, so it is written back as
            // false.
            val setAsLiked = when (effect.likeRequest) {
                LikeRequest.REQUESTING_LIKE -> false
                LikeRequest.REQUESTING_UNLIKE -> true
            }
            dbPageLiker.setIsLikedInDb(pageId, setAsLiked).await()
            PageLikeEvent.PageRollbackLikeSuccessful(effect.likeRequest)
        }

    override fun onException(t: Throwable, effect: PageCommentEffect.RollbackPageLike): PageCommentEvent {
        val errorDetails = errorHandler.processError(t, TAG)
        return PageLikeEvent.PageRollbackLikeFailed(effect.likeRequest, errorDetails, t)
    }
}
