/*
 * Track event logged when a search request fails, carrying the session id and the error code.
 */
package com.atlassian.android.confluence.core.feature.search.analytics

class SearchFailedEvent(
    searchSession: SearchSession,
    errorCode: Int
) : SearchTrackEvent(searchSession) {
    override val actionName: String
        get() = SearchEventConstants.FAILED
    override val actionSubject: String
        get() = SearchEventConstants.SEARCH

    /**
     * This map replaces the base class map, so failures carry no API attribute; an error code of
     * 500 is sent as "500".
     */
    override val attributeMap: Map<String, Any> =
        mapOf(
            SEARCH_SESSION_ID to searchSession.getSessionId,
            SearchEventConstants.SEARCH_ERROR_CODE to errorCode.toString()
        )
}
