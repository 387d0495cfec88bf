/*
 * Declares the search analytics contract and the attribute keys and names shared across the event
 * classes.
 */
package com.atlassian.android.confluence.core.feature.search.analytics

/**
 * Every event class here puts the session UUID under this key, so events can be grouped by
 * session.
 */
const val SEARCH_SESSION_ID = "searchSessionId"
const val SEARCH_EXPERIENCE = "search-experience"
const val SEARCH_RESULTS_EMPTY = "search-experience-results-empty"

interface SearchEventsLogger : SearchExperienceLogger {
    fun logSearchScreenOpened()
    fun logSearchRequestMade()
    fun logSearchResultsError(errorCode: Int)
    fun logSearchResultsShown(numberOfResults: Int)
    fun logSearchResultSelected(pageId: Long)
    fun logBackToSearchResults()
    fun logSearchResultPageDwelled(spaceId: String, pageId: String, dwellTime: Long)
    fun logSearchSessionClosed()
}
