/*
 * Holds the string names the search analytics events use for their action names, action subjects,
 * object and container types, and attribute keys.
 */
package com.atlassian.android.confluence.core.feature.search.analytics

object SearchEventConstants {
    /**
     * This is the action subject of the result-selected event, not of a navigation-specific event.
     */
    const val SEARCH_NAV_ITEM = "navigationItem"
    const val SEARCH = "search"
    const val SEARCH_SESSION = "searchSession"
    const val SEARCH_CLOSED = "closed"
    const val SELECTED = "selected"
    const val SENT = "sent"
    const val SHOWN = "shown"
    const val SEARCH_RESULTS = "searchResults"
    const val SMART_SEARCH = "smartSearch"
    const val SEARCH_REQUEST = "searchRequest"
    const val FAILED = "failed"
    const val REST = "REST"
    const val API = "api"
    const val GRAPH_QL = "GQL"
    /**
     * The value stored under this key is the error code converted to text.
     */
    const val SEARCH_ERROR_CODE = "searchErrorCode"
    const val BACK_TO_SEARCH = "backToSearch"
    const val SEARCH_RESULT_PAGE_ID = "selectedPageId"
    const val SEARCH_RESULTS_COUNT = "searchResultsCount"
    const val VIEW_PAGE_SCREEN = "viewPageScreen"
    const val SPACE = "space"
    const val PAGE = "page"
    const val DWELLED = "dwelled"
    const val DWELL_TIME = "dwellTime"
}
