/*
 * UI event logged when the search session is closed, keeping the inherited session and API
 * attributes.
 */
package com.atlassian.android.confluence.core.feature.search.analytics

class SearchSessionClosed(
    searchSession: SearchSession
) : SearchUiEvent(searchSession) {
    override val actionName: String
        get() = SearchEventConstants.SEARCH_CLOSED
    override val actionSubject: String
        get() = SearchEventConstants.SEARCH_SESSION
}
