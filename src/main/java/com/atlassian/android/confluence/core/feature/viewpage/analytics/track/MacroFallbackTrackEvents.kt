/*
 * Turns MacroFallbackEvent values into TrackEvent objects for analytics. Each data class wraps one
 * event and exposes fixed action names. It sends the page id as a string objectId of type page. It
 * rebuilds its attribute map from the wrapped event on every read. Every action uses the verb
 * tapped, and only the subject tells the events apart.
 */
package com.atlassian.android.confluence.core.feature.viewpage.analytics.track

import com.atlassian.android.confluence.core.common.analytics.TrackEvent

private const val TAPPED = "tapped"
private const val MACRO_LOAD = "macro_load"
private const val MACRO_VIEW = "macro_view"
private const val MACRO_RETRY = "macro_retry"
private const val PAGE_REFRESH = "page_refresh"

sealed class MacroFallbackTrackEvents {
    /**
     * Shared base that gives every event an empty container id and type, so no container is
     * identified and the page in objectId is the only context carried.
     */
    abstract class ContentEvent : TrackEvent {
        override val containerId: String = ""
        override val containerType: String = ""
    }

    /**
     * The only event that reports outcome and timing; duration and the success flag go into the
     * attributes unchanged.
     */
    data class MacroLoad(private val event: MacroFallbackEvent.MacroLoadEvent) : ContentEvent() {
        override val actionName get() = TAPPED
        override val actionSubject get() = MACRO_LOAD
        override val actionSubjectId: String? get() = null
        override val tags: List<String> = emptyList()
        override val objectId: String get() = event.pageId.toString()
        override val objectType get() = "page"

        /**
         * A getter, so each read allocates a new map; pageId 42, duration 350 and success true
         * give objectId "42" with macro_load_duration 350, macro_load_successful true and macroId
         * as given. Keys mix snake case with macroId, so consumers must match these exact strings.
         */
        override val attributeMap: Map<String, Any> get() = hashMapOf(
            "macro_load_duration" to event.duration,
            "macro_load_successful" to event.isSuccessful,
            "macroId" to event.macroId
        )
    }

    data class MacroView(private val event: MacroFallbackEvent.MacroViewEvent) : ContentEvent() {
        override val actionName get() = TAPPED

        override val actionSubject get() = MACRO_VIEW

        override val actionSubjectId: String? get() = null
        override val tags: List<String> = emptyList()
        override val objectId: String get() = event.pageId.toString()
        override val objectType get() = "page"

        override val attributeMap: Map<String, Any> get() = hashMapOf("macroId" to event.macroId)
    }

    data class MacroRetry(private val event: MacroFallbackEvent.MacroRetryEvent) : ContentEvent() {
        override val actionName get() = TAPPED

        override val actionSubject get() = MACRO_RETRY

        override val actionSubjectId: String? get() = null
        override val tags: List<String> = emptyList()
        override val objectId: String get() = event.pageId.toString()
        override val objectType get() = "page"

        override val attributeMap: Map<String, Any> get() = hashMapOf("macroId" to event.macroId)
    }

    /**
     * Reported under page_refresh rather than a macro subject, with an empty attribute map, since
     * the wrapped event holds only the page id.
     */
    data class MacroRefresh(private val event: MacroFallbackEvent.MacroRefreshEvent) : ContentEvent() {
        override val actionName get() = TAPPED

        override val actionSubject get() = PAGE_REFRESH

        override val actionSubjectId: String? get() = null
        override val tags: List<String> = emptyList()
        override val objectId: String get() = event.pageId.toString()
        override val objectType get() = "page"

        override val attributeMap: Map<String, Any> get() = emptyMap()
    }
}
