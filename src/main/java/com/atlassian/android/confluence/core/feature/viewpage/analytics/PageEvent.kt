/*
 * Models page analytics events as a closed hierarchy in which every case carries the page id,
 * content type and renderer type, so a consumer can read those three values from any PageEvent
 * without knowing its subtype. The subtypes differ only in what they add beyond those fields: a
 * starred, watched or confirmation flag, or a like request. Because each case is a data class, two
 * events with equal fields compare equal, and a `when` over PageEvent can cover every case without
 * an else branch.
 */
package com.atlassian.android.confluence.core.feature.viewpage.analytics

import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.feature.viewpage.analytics.track.RendererType
import com.atlassian.android.confluence.viewpagecomments.viewpage.like.LikeRequest

sealed class PageEvent {
    abstract val pageId: Long
    abstract val contentType: ContentType
    abstract val rendererType: RendererType

    /**
     * PageBaseEvent carries only the three shared fields and no extra data.
     */
    data class PageBaseEvent(
        override val pageId: Long,
        override val contentType: ContentType,
        override val rendererType: RendererType
    ) : PageEvent()

    data class PageViewEvent(
        override val pageId: Long,
        override val contentType: ContentType,
        override val rendererType: RendererType
    ) : PageEvent()

    data class PageViewCacheEvent(
        override val pageId: Long,
        override val contentType: ContentType,
        override val rendererType: RendererType
    ) : PageEvent()

    data class PageLikedUserUiEvent(
        override val pageId: Long,
        override val contentType: ContentType,
        override val rendererType: RendererType
    ) : PageEvent()

    data class PageStarredUiEvent(
        override val pageId: Long,
        override val contentType: ContentType,
        override val rendererType: RendererType,
        val isStarred: Boolean
    ) : PageEvent()

    data class PageLikeEvent(
        override val pageId: Long,
        override val contentType: ContentType,
        override val rendererType: RendererType,
        val likeRequest: LikeRequest
    ) : PageEvent() {

        /**
         * Returns true only when likeRequest is REQUESTING_LIKE; any other LikeRequest value
         * yields false.
         */
        fun isLikeRequested(): Boolean = likeRequest == LikeRequest.REQUESTING_LIKE
    }

    data class PageWatchTrackEvent(
        override val pageId: Long,
        override val contentType: ContentType,
        override val rendererType: RendererType,
        val isWatched: Boolean
    ) : PageEvent()

    /**
     * isConfirmed lets one event type record both confirmed and unconfirmed deletes.
     */
    data class PageDeleteTrackEvent(
        override val pageId: Long,
        override val contentType: ContentType,
        override val rendererType: RendererType,
        val isConfirmed: Boolean
    ) : PageEvent()
}
