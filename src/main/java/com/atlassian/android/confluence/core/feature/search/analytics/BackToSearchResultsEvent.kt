/*
 * Analytics UI event recorded when the user goes back to search results, tagged with the current
 * search session.
 */
package com.atlassian.android.confluence.core.feature.search.analytics

class BackToSearchResultsEvent(
    searchSession: SearchSession
) : SearchUiEvent(searchSession) {
    override val actionName: String
        get() = SearchEventConstants.BACK_TO_SEARCH
    override val actionSubject: String
        get() = SearchEventConstants.SEARCH
}
