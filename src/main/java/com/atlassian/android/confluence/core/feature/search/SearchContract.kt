package com.atlassian.android.confluence.core.feature.search

import com.atlassian.android.confluence.core.common.analytics.ContentLoadingApdexTracker
import com.atlassian.android.confluence.core.common.ui.base.MvpStateView
import com.atlassian.android.confluence.core.common.ui.base.MvpStatefulPresenter
import com.atlassian.android.confluence.core.feature.search.model.SearchResultModel

/**
 * Contract between the search screen and its presenter.
 */
interface SearchContract {
    /**
     * Implemented by the search screen. The presenter only calls it while a view is attached.
     */
    interface ISearchView : MvpStateView {

        /**
         * Replaces currently displayed search results.
         */
        fun displaySearchResults(results: List<SearchResultModel>)

        /**
         * Clears view from currently displayed search results.
         */
        fun clearSearchResults()

        /**
         * Shows empty search results list.
         */
        fun showEmptySearchResult()

        /**
         * The presenter starts this on each non-blank query, stops it on an empty result, reports
         * errors to it and cancels it when the query turns blank.
         */
        val contentLoadingApdexTracker: ContentLoadingApdexTracker

        /**
         * Opens up view for selected page.
         */
        fun moveToPageDetails(contentId: Long?, spaceKey: String?)
    }

    /**
     * Setting searchInProgress from false to true in the implementation logs a search experience
     * start.
     */
    interface ISearchPresenter : MvpStatefulPresenter<ISearchView> {
        /**
         * Is there any search in progress right now.
         */
        var searchInProgress: Boolean

        /**
         * Should be called when view returns from some other destination - the search is then in progress again.
         */
        fun processNavigationReturned()

        /**
         * Finishes search.
         */
        fun stopSearch()

        /**
         * Processes search results selected.
         */
        fun processClickOnSearchResult(searchResult: SearchResultModel)

        /**
         * Search items matching to passed query.
         */
        fun requestSearch(query: String)
    }
}
