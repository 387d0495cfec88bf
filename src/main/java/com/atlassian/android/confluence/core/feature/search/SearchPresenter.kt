/*
 * Drives the search screen by turning a typed query into a provider request, passing the outcome
 * to the attached view and reporting each step to the search analytics logger. requestSearch
 * either starts performSearch or, for blank input, closes the session and clears the view.
 * performSearch disposes any earlier request before subscribing to the new one, whose success or
 * error handler updates the loading state, the results and the apdex tracker. The searchInProgress
 * flag is shared state: its setter logs an experience start only when it turns true, and the
 * handlers, navigation and stopSearch set it again.
 */
package com.atlassian.android.confluence.core.feature.search

import com.atlassian.android.confluence.core.common.error.ErrorAction
import com.atlassian.android.confluence.core.common.error.extension.getErrorCode
import com.atlassian.android.confluence.core.common.internal.model.BoundedResultHolder
import com.atlassian.android.confluence.core.common.logging.recordBreadcrumb
import com.atlassian.android.confluence.core.common.ui.base.BaseAuthenticatedPresenter
import com.atlassian.android.confluence.core.common.util.RequestCodeGenerator
import com.atlassian.android.confluence.core.common.util.rx.subscribeWithErrorHandling
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent
import com.atlassian.android.confluence.core.feature.search.SearchContract.ISearchPresenter
import com.atlassian.android.confluence.core.feature.search.SearchContract.ISearchView
import com.atlassian.android.confluence.core.feature.search.analytics.SearchEventsLogger
import com.atlassian.android.confluence.core.feature.search.model.SearchResultModel
import com.atlassian.android.confluence.core.feature.search.provider.SearchProvider
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

class SearchPresenter(component: AccountComponent) :
    BaseAuthenticatedPresenter<ISearchView, AccountComponent>(component),
    ISearchPresenter {

    /**
     * Both lateinit fields are filled by component.inject in injectDependencies, and reading
     * either before that throws.
     */
    internal lateinit var provider: SearchProvider
    lateinit var searchEventsLogger: SearchEventsLogger

    override var searchInProgress: Boolean = true
        set(value) {
            // Only a false-to-true change logs a start, so two searches typed in a row while the
            // flag is already true log one start, not two.
            if (field != value && value) {
                searchEventsLogger.logSearchExperienceStart()
            }

            field = value
        }

    /**
     * Starts out already disposed, so the first closeCurrentSearchSession can dispose it safely
     * without a null check.
     */
    private var disposable: Disposable = Disposables.disposed()

    override fun onViewCreated(afterNotBeingRetained: Boolean) {
        super.onViewCreated(afterNotBeingRetained)

        Sawyer.safe.recordBreadcrumb("Search screen opened")
        searchEventsLogger.logSearchScreenOpened()
    }

    override fun injectDependencies(component: AccountComponent) {
        component.inject(this)
    }

    override fun requestSearch(query: String) {
        // Trimming every character up to a space removes control characters too, so a query of
        // only spaces and tabs counts as blank.
        if (query.trim { it <= ' ' }.isNotEmpty()) {
            // we only allow starting search if there is SOME term
            searchInProgress = true

            performSearch(query)
            ifViewAttached { view ->
                view.contentLoadingApdexTracker.start()
            }
            searchEventsLogger.logSearchRequestMade()
        } else {
            // Blank input also cancels any request that is still running, so a late result cannot
            // repopulate the cleared list.
            closeCurrentSearchSession()

            ifViewAttached { view ->
                view.clearSearchResults()
                view.contentLoadingApdexTracker.cancel()
            }
        }
    }

    private fun performSearch(query: String) {
        ifViewAttached { view ->
            view.showLoading()
        }

        // we could already have search results from previous search - so be sure to clear
        // previous results
        closeCurrentSearchSession()
        // PAGE_SIZE, which is 20, is passed with every query as the requested size.
        val request = provider.search(query, PAGE_SIZE)
            .compose(applySingleSchedulers())
            .doOnSuccess(this::logAnalytics)

        disposable = request.subscribeWithErrorHandling(
            errorDispatcher,
            this::handleSearchError,
            this::handleSearchSuccess
        )
    }

    override fun processClickOnSearchResult(searchResult: SearchResultModel) {
        searchEventsLogger.logSearchResultSelected(searchResult.identifier)

        Sawyer.safe.recordBreadcrumb("Search result selected")
        ifViewAttached { view ->
            // A result holds its space's name, not its key, so the page screen looks the key up.
            view.moveToPageDetails(searchResult.identifier, null)
            // The flag is only cleared when a view is attached, so a click with no view leaves the
            // search marked in progress.
            searchInProgress = false
        }
    }

    override fun processNavigationReturned() {
        searchEventsLogger.logBackToSearchResults()

        searchInProgress = true
    }

    override fun stopSearch() {
        closeCurrentSearchSession()

        searchEventsLogger.logSearchExperienceAbort()

        searchInProgress = false
    }

    private fun closeCurrentSearchSession() {
        searchEventsLogger.logSearchSessionClosed()

        disposable.dispose()
    }

    private fun logAnalytics(result: BoundedResultHolder<SearchResultModel>) {
        searchEventsLogger.logSearchResultsShown(result.results.size)
    }

    private fun handleSearchSuccess(result: BoundedResultHolder<SearchResultModel>) {
        ifViewAttached { view ->
            view.hideLoading()

            // An empty result stops the tracker as a completed load, but the logger records it as
            // an aborted experience with its own reason.
            if (result.results.isEmpty()) {
                view.contentLoadingApdexTracker.stop()
                view.showEmptySearchResult()

                searchEventsLogger.logSearchExperienceAbort("search-experience-results-empty")
                searchInProgress = false
            } else {
                view.displaySearchResults(result.results)
            }
        }
    }

    /**
     * Handles error of Search operation. Returned [ErrorAction] tells not to show any snack bar automatically as
     * the view shows the error itself.
     */
    private fun handleSearchError(errorAction: ErrorAction): ErrorAction {
        ifViewAttached { view ->
            view.showError(errorAction.t, KEYWORD_SEARCH_REQUEST_CODE)
            view.contentLoadingApdexTracker.contentError(errorAction.t)

            searchEventsLogger.logSearchExperienceFailed(errorAction.t)
            searchInProgress = false
        }

        // The error code is logged whether or not a view is attached, while the failure event
        // above is logged only with a view.
        searchEventsLogger.logSearchResultsError(errorAction.t.getErrorCode())
        return errorAction.dontShowSnackbar()
    }

    companion object {
        internal const val PAGE_SIZE = 20

        @JvmField
        val KEYWORD_SEARCH_REQUEST_CODE =
            RequestCodeGenerator.nextRequestCode()
    }
}
