/*
 * UI event logged when search results are displayed, recording how many results were shown.
 */
package com.atlassian.android.confluence.core.feature.search.analytics

class SearchResultShownEvent(
    searchSession: SearchSession,
    numberOfResults: Int
) : SearchUiEvent(searchSession) {
    override val actionName: String
        get() = SearchEventConstants.SHOWN
    override val actionSubject: String
        get() = SearchEventConstants.SEARCH_RESULTS
    /**
     * The count stays an Int, unlike the error and page id attributes, and this map replaces the
     * inherited one with its API entry.
     */
    override val attributeMap: Map<String, Any> =
        mapOf(
            SEARCH_SESSION_ID to searchSession.getSessionId,
            SearchEventConstants.SEARCH_RESULTS_COUNT to numberOfResults
        )
}
