/*
 * Track event logged when a search request is sent, keeping the base session and API attributes.
 */
package com.atlassian.android.confluence.core.feature.search.analytics

class SearchRequestSentEvent(
    searchSession: SearchSession
) : SearchTrackEvent(searchSession) {
    override val actionName: String
        get() = SearchEventConstants.SENT
    override val actionSubject: String
        get() = SearchEventConstants.SEARCH_REQUEST
}
