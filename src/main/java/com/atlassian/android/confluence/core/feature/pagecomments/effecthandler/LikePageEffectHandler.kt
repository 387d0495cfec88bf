/*
 * Likes or unlikes a page by first writing the liked flag to the local database and then calling
 * the remote likes provider, awaiting both on an IO dispatcher. Success yields an event carrying
 * the request and the renderer type read from PageBodyStore. An error yields a failure event with
 * the page id and request, the same fields the rollback handler reads to reset the local flag.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.effecthandler

import androidx.annotation.VisibleForTesting
import com.atlassian.android.confluence.core.common.arch.mobius.MobiusErrors
import com.atlassian.android.confluence.core.common.error.ErrorHandler
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageLikeEvent
import com.atlassian.android.confluence.mobius.ErrorCatchingEffectHandler
import com.atlassian.android.confluence.viewpagecomments.viewpage.analytics.RendererType
import com.atlassian.android.confluence.viewpagecomments.viewpage.body.ui.PageBodyStore
import com.atlassian.android.confluence.viewpagecomments.viewpage.like.LikeContract
import com.atlassian.android.confluence.viewpagecomments.viewpage.like.LikeRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

private const val TAG = "LikePageEffectHandler"

class LikePageEffectHandler(
    private val dbPageLiker: LikeContract.DbPageLiker,
    private val pageLikesProvider: LikeContract.PageLikesProvider,
    private val pageBodyStore: PageBodyStore,
    @MobiusErrors private val errorHandler: ErrorHandler
) : ErrorCatchingEffectHandler<PageCommentEffect.LikePage, PageCommentEvent>() {

    /**
     * Defaults to Dispatchers.IO; tests may swap it before onHandle runs.
     */
    @VisibleForTesting
    internal var ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Computed from pageBodyStore on the first success and reused for later events.
     */
    private val rendererType by lazy { RendererType.fromPageBodyStore(pageBodyStore) }

    override suspend fun onHandle(effect: PageCommentEffect.LikePage): PageCommentEvent =
        withContext(ioDispatcher) {
            val pageId = effect.pageId
            when (effect.likeRequest) {
                LikeRequest.REQUESTING_LIKE -> {
                    // The local write finishes before the remote call starts, so if like() throws,
                    // the database already says liked and must be reset separately.
                    dbPageLiker.setIsLikedInDb(pageId, true).await()
                    pageLikesProvider.like(pageId).await()
                }
                LikeRequest.REQUESTING_UNLIKE -> {
                    dbPageLiker.setIsLikedInDb(pageId, false).await()
                    // Same order as the like branch, so a failed unlike leaves the database at not
                    // liked.
                    pageLikesProvider.unlike(pageId).await()
                }
                else -> {
                    // no-op
                }
            }

            PageLikeEvent.PageLikeSuccessful(effect.likeRequest, rendererType)
        }

    override fun onException(t: Throwable, effect: PageCommentEffect.LikePage): PageCommentEvent {
        val errorDetails = errorHandler.processError(t, TAG)
        return PageLikeEvent.PageLikeFailed(effect.pageId, effect.likeRequest, errorDetails, t)
    }
}
