/*
 * Track event for time spent on a page opened from search results. It implements TrackEvent
 * directly rather than extending SearchTrackEvent. Because of that, it supplies its own object and
 * container fields: the page is the object and its space is the container.
 */
package com.atlassian.android.confluence.core.feature.search.analytics

import com.atlassian.android.confluence.core.common.analytics.TrackEvent

class SearchResultPageDwellEvent(
    searchSession: SearchSession,
    dwellTime: Long,
    private val spaceId: String,
    private val pageId: String
) : TrackEvent {
    override val actionName: String
        get() = SearchEventConstants.DWELLED
    /**
     * Unlike the search base classes, which report smartSearch here, this event sends no action
     * subject id.
     */
    override val actionSubjectId: String? = null
    override val actionSubject: String
        get() = SearchEventConstants.PAGE
    override val objectId: String
        get() = pageId
    override val objectType: String
        get() = SearchEventConstants.PAGE
    override val containerType: String
        get() = SearchEventConstants.SPACE
    override val containerId: String
        get() = spaceId
    override val tags: List<String> = emptyList<String>()

    /**
     * The dwell time stays a Long instead of text, and the map is fixed at construction with the
     * session id current at that moment.
     */
    override val attributeMap: Map<String, Any> =
        mapOf(
            SEARCH_SESSION_ID to searchSession.getSessionId,
            SearchEventConstants.DWELL_TIME to dwellTime
        )
}
