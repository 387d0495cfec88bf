/*
 * Turns page events from the page view into analytics track events. Each nested data class wraps
 * one PageEvent and exposes the TrackEvent fields as getters computed from it. The action and
 * subject strings say what happened. The attribute map carries the lowercased content type name
 * and the renderer value. Because the fields are getters, each read builds a fresh map from the
 * wrapped event; only tags is stored once, as an empty list.
 */
package com.atlassian.android.confluence.core.feature.viewpage.analytics.track

import com.atlassian.android.confluence.core.common.analytics.TrackEvent
import com.atlassian.android.confluence.core.feature.viewpage.analytics.PageEvent
import java.util.Locale

sealed class ViewPageTrack : TrackEvent {

    /**
     * Common base for the page events below, which fill in every field apart from the two
     * container fields defined here.
     */
    abstract class ContentEvent : TrackEvent {
        override val containerType: String get() = throw NotImplementedError()
        override val containerId: String get() = throw NotImplementedError()
    }

    data class PageView(private val pageViewEvent: PageEvent.PageViewEvent) : ContentEvent() {
        override val tags: List<String> = emptyList()
        override val objectId: String get() = pageViewEvent.pageId.toString()
        /**
         * pageType is the content type's enum name lowercased with the device's default locale,
         * and renderer is the renderer type's value.
         */
        override val attributeMap: Map<String, Any> get() = hashMapOf(
            "pageType" to pageViewEvent.contentType.name.lowercase(Locale.getDefault()),
            "renderer" to pageViewEvent.rendererType.value
        )
        override val actionName: String get() = "viewed"
        override val actionSubject: String get() = PAGE
        override val actionSubjectId: String? get() = null
        override val objectType: String get() = PAGE
    }

    /**
     * Same fields as PageView apart from actionSubject, which is "cachedPage"; objectType stays
     * page, so both kinds of view count against the same page object.
     */
    data class PageViewCached(
        private val pageViewCacheEvent: PageEvent.PageViewCacheEvent
    ) : ContentEvent() {
        override val tags: List<String> = emptyList()
        override val objectId: String get() = pageViewCacheEvent.pageId.toString()
        override val attributeMap: Map<String, Any> get() = hashMapOf(
            "pageType" to pageViewCacheEvent.contentType.name.lowercase(Locale.getDefault()),
            "renderer" to pageViewCacheEvent.rendererType.value
        )
        override val actionName: String get() = "viewed"
        override val actionSubject: String get() = "cachedPage"
        override val actionSubjectId: String? get() = null
        override val objectType: String get() = PAGE
    }

    data class PageDelete(private val event: PageEvent.PageDeleteTrackEvent) : ContentEvent() {
        override val tags: List<String> = emptyList()
        override val objectId: String get() = event.pageId.toString()
        /**
         * Unlike the other events, adds "confirmed", so both true and false outcomes are reported
         * under the same "deleted" action.
         */
        override val attributeMap: Map<String, Any> get() = hashMapOf(
            "pageType" to event.contentType.name.lowercase(Locale.getDefault()),
            "renderer" to event.rendererType.value,
            "confirmed" to event.isConfirmed
        )
        override val actionName: String get() = "deleted"
        override val actionSubject: String get() = PAGE
        override val actionSubjectId: String? get() = null
        override val objectType: String get() = PAGE
    }

    data class PageLike(private val pageLikeEvent: PageEvent.PageLikeEvent) : ContentEvent() {
        override val tags: List<String> = emptyList()
        override val objectId: String get() = pageLikeEvent.pageId.toString()
        /**
         * A like request maps to "created" and any other request to "deleted", both with subject
         * "like", so an unlike shows up as deleting the like.
         */
        override val actionName: String get() = if (pageLikeEvent.isLikeRequested()) "created" else "deleted"
        override val attributeMap: Map<String, Any> get() = hashMapOf(
            "pageType" to pageLikeEvent.contentType.name.lowercase(Locale.getDefault()),
            "renderer" to pageLikeEvent.rendererType.value
        )
        override val actionSubject: String get() = "like"
        override val actionSubjectId: String? get() = null
        override val objectType: String get() = PAGE
    }

    data class PageWatch(private val event: PageEvent.PageWatchTrackEvent) : ContentEvent() {
        override val tags: List<String> = emptyList()
        override val objectId: String get() = event.pageId.toString()
        /**
         * The watch state alone picks the action, while the subject stays page.
         */
        override val actionName: String get() = if (event.isWatched) "watched" else "unwatched"
        override val attributeMap: Map<String, Any> get() = hashMapOf(
            "pageType" to event.contentType.name.lowercase(Locale.getDefault()),
            "renderer" to event.rendererType.value
        )
        override val actionSubject: String get() = PAGE
        override val actionSubjectId: String? get() = null
        override val objectType: String get() = PAGE
    }
}
