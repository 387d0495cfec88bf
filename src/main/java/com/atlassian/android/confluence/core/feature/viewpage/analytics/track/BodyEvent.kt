/*
 * Closed set of tap events from a page body, each carrying the page id and renderer type; mention
 * taps also carry the tapped account id.
 */
package com.atlassian.android.confluence.core.feature.viewpage.analytics.track

sealed class BodyEvent {
    abstract val pageId: Long
    abstract val rendererType: RendererType

    data class MentionTappedEvent(
        override val pageId: Long,
        override val rendererType: RendererType,
        val accountId: String
    ) : BodyEvent()

    data class MediaTappedEvent(
        override val pageId: Long,
        override val rendererType: RendererType
    ) : BodyEvent()

}
