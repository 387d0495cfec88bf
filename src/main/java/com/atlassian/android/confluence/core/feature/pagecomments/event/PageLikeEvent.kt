/*
 * Closed set of page-like events under PageCommentEvent: a button click, a liked-state update, and
 * success or failure outcomes for a like request and for its rollback, each outcome carrying the
 * LikeRequest involved.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.event

import com.atlassian.android.confluence.core.common.error.ErrorDetails
import com.atlassian.android.confluence.viewpagecomments.viewpage.analytics.RendererType
import com.atlassian.android.confluence.viewpagecomments.viewpage.like.LikeRequest

sealed class PageLikeEvent : PageCommentEvent() {
    object PageLikeButtonClicked : PageLikeEvent()

    data class PageLikeUpdated(val liked: Boolean) : PageLikeEvent()

    data class PageLikeSuccessful(
        val likeRequest: LikeRequest,
        val rendererType: RendererType
    ) : PageLikeEvent()

    /**
     * Only this failure carries the page id; both failure events keep the ErrorDetails together
     * with the original Throwable.
     */
    data class PageLikeFailed(
        val pageId: Long,
        val likeRequest: LikeRequest,
        val errorDetails: ErrorDetails,
        val throwable: Throwable
    ) : PageLikeEvent()

    data class PageRollbackLikeSuccessful(val likeRequest: LikeRequest) : PageLikeEvent()

    data class PageRollbackLikeFailed(
        val likeRequest: LikeRequest,
        val errorDetails: ErrorDetails,
        val throwable: Throwable
    ) : PageLikeEvent()
}
