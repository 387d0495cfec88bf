/*
 * UI event logged when a search result is tapped, recording the session id and the selected page
 * id.
 */
package com.atlassian.android.confluence.core.feature.search.analytics

class SearchResultSelected(
    searchSession: SearchSession,
    pageId: Long
) : SearchUiEvent(searchSession) {
    override val actionName: String
        get() = SearchEventConstants.SELECTED
    override val actionSubject: String
        get() = SearchEventConstants.SEARCH_NAV_ITEM
    /**
     * This replaces the inherited map, so no API attribute is sent; a page id of 42L is recorded
     * as the string "42".
     */
    override val attributeMap: Map<String, Any> =
        mapOf(
            SEARCH_SESSION_ID to searchSession.getSessionId,
            SearchEventConstants.SEARCH_RESULT_PAGE_ID to pageId.toString()
        )
}
