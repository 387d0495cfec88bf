/*
 * Hosts the search screen as an MVP activity: once account-scoped dependencies are injected it
 * builds the result adapter, starts apdex tracking against it, binds the SearchLayout at the
 * launching menu icon's position and subscribes to the SearchView text. Submitted queries and
 * debounced text changes both go to presenter.requestSearch, and the presenter answers through the
 * ISearchView methods, which update the layout and record the matching Mosby view state. Back
 * presses only dismiss the layout; the activity finishes when the layout reports that its icon
 * translation has ended.
 */
package com.atlassian.android.confluence.core.feature.search

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityCompat
import com.atlassian.android.confluence.core.common.analytics.ApdexInfo
import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker
import com.atlassian.android.confluence.core.common.analytics.ContentLoadingApdexTracker
import com.atlassian.android.confluence.core.common.external.android.activity.launchActivityForResult
import com.atlassian.android.confluence.core.common.ui.base.AccountScopedMvpActivity
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpViewState
import com.atlassian.android.confluence.core.common.util.ImeUtils
import com.atlassian.android.confluence.core.common.util.rx.subscribeWithErrorHandling
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent
import com.atlassian.android.confluence.core.feature.search.lifecycle.SearchSessionLifeCycleObserver
import com.atlassian.android.confluence.core.feature.search.model.SearchResultModel
import com.atlassian.android.confluence.core.feature.search.view.SearchCardAdapter
import com.atlassian.android.confluence.core.feature.search.view.SearchConfig
import com.atlassian.android.confluence.core.feature.search.view.SearchLayout
import com.atlassian.android.confluence.core.feature.search.view.SearchViewListener
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageActivity
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState
import com.jakewharton.rxbinding3.appcompat.queryTextChangeEvents
import com.jakewharton.rxbinding3.appcompat.queryTextChanges
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import com.atlassian.android.confluence.core.R as CoreR
import com.atlassian.android.confluence.core.app.R as AppR

/**
 * Intent extra keys written by getIntent and read in configureSearchLayout.
 */
private const val EXTRA_MENU_CENTER_X = "EXTRA_MENU_CENTER_X"
private const val EXTRA_MENU_LEFT = "EXTRA_MENU_LEFT"
/**
 * Matched in onActivityResult to tell the presenter that page navigation returned.
 */
private const val VIEW_DETAILS_REQUEST_CODE = 1

class SearchActivity : AccountScopedMvpActivity<SearchContract.ISearchView, SearchContract.ISearchPresenter>(),
    SearchContract.ISearchView, SearchViewListener, SearchCardAdapter.ListActionListener {

    override fun getLayoutResource(): Int = CoreR.layout.activity_search

    /**
     * Assigned in onDependenciesInjected; reading contentLoadingApdexTracker before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var contentLoadingTracker: ContentLoadingApdexTracker

    override val contentLoadingApdexTracker: ContentLoadingApdexTracker
        get() = contentLoadingTracker

    @Inject
    lateinit var searchConfig: SearchConfig

    @Inject
    lateinit var searchSessionLifeCycleObserver: SearchSessionLifeCycleObserver

    @Inject
    lateinit var apdexTracker: ConfluenceSessionApdexTracker

    /**
     * True only when the activity is recreated from saved state, and consumed by the first
     * onPostResume.
     */
    private var shouldUseSavedState: Boolean = false
    private lateinit var adapter: SearchCardAdapter
    /**
     * Holds both text subscriptions; cleared before re-registering and in onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * The cast holds because createViewState always returns a BaseMvpViewState.
     */
    private val searchViewState
        get() = viewState as BaseMvpViewState<*>

    /**
     * Looked up through findViewById on every access rather than cached.
     */
    private val search_fl: SearchLayout
        get() = findViewById(AppR.id.search_fl)

    override fun onScopeAvailable(savedInstanceState: Bundle?, environment: AccountComponent) {
        super.onScopeAvailable(savedInstanceState, environment)
        environment.inject(this)
        shouldUseSavedState = savedInstanceState != null
    }

    override fun createPresenter(): SearchContract.ISearchPresenter = SearchPresenter(accountComponent)

    /**
     * Order matters: the adapter must exist before the tracker watches it and the layout binds it,
     * and the layout must be bound before its SearchView is observed.
     */
    override fun onDependenciesInjected() {
        super.onDependenciesInjected()
        lifecycle.addObserver(searchSessionLifeCycleObserver)
        adapter = SearchCardAdapter(this)
        val apdexInfo = ApdexInfo(ConfluenceSessionApdexTracker.Task.VIEW_SEARCH_RESULT, null, emptyMap())
        contentLoadingTracker = ContentLoadingApdexTracker(apdexTracker, apdexInfo)
        contentLoadingTracker.trackApdex(this, adapter)
        configureSearchLayout()
        registerTextListener(search_fl.getSearchView())
    }

    private fun configureSearchLayout() {
        // Both extras default to 0 when the activity is started through the no-argument getIntent.
        val menuLeft = intent.getIntExtra(EXTRA_MENU_LEFT, 0)
        // Shift the left edge by 4dp
        val menuLeftFuzzed = menuLeft - TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics
        ).toInt()
        val menuCenterX = intent.getIntExtra(EXTRA_MENU_CENTER_X, 0)
        search_fl.listener = this
        // With menuLeft 300 on a 2.0-density display, 4dp converts to 8px, so bind receives 292;
        // toInt truncates any fractional pixel.
        search_fl.bind(adapter, menuLeftFuzzed, menuCenterX)
    }

    override fun onPostResume() {
        super.onPostResume()
        // On a fresh start this sets searchInProgress true; after recreation the first resume sets
        // it false, and every later resume sets it true.
        presenter.searchInProgress = !shouldUseSavedState
        shouldUseSavedState = false
    }

    /**
     * super is not called, so back does not finish the activity directly.
     */
    override fun onBackPressed() {
        search_fl.dismiss()
    }

    override fun searchDismissed() {
        presenter.stopSearch()
    }

    override fun onPause() {
        // Passing zero for both animations suppresses the pending transition animation.
        overridePendingTransition(0, 0)
        super.onPause()
    }

    override fun createViewState(): ViewState<SearchContract.ISearchView> = BaseMvpViewState()

    override fun onStop() {
        super.onStop()
        presenter.searchInProgress = false
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    @SuppressLint("RxDefaultScheduler")
    private fun registerTextListener(searchView: SearchView) {
        // Clearing first keeps a repeated call from stacking duplicate subscriptions.
        compositeDisposable.clear()

        // Only submit events pass the filter, so pressing search requests that query immediately.
        compositeDisposable += searchView.queryTextChangeEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it.isSubmitted }
            .map { it.queryText.toString() }
            .subscribeWithErrorHandling(errorDispatcher) { queryText -> presenter.requestSearch(queryText) }

        // Every text change, including one that is also submitted, reaches the presenter once the
        // text has been stable for debounceTime ms; e.g. with 300 typing "abc" quickly gives one
        // request for "abc" 300 ms after the last key. debounce emits on Rx's default computation
        // scheduler, hence the observeOn back to the main thread.
        compositeDisposable += searchView.queryTextChanges()
            .debounce(searchConfig.debounceTime, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithErrorHandling(errorDispatcher) { queryText -> presenter.requestSearch(queryText.toString()) }
    }

    /**
     * Switches the layout to results before filling the adapter, then records content state so the
     * view state reflects results.
     */
    override fun displaySearchResults(results: List<SearchResultModel>) {
        search_fl.showResults()
        adapter.setItems(results)
        searchViewState.setStateShowContent()
    }

    override fun showLoading() {
        search_fl.showLoading()
    }

    override fun hideLoading() {
        search_fl.hideLoading()
    }

    override fun showEmptyState() = showEmptySearchResult()

    /**
     * Empties the adapter as well as the layout so stale items are not shown again.
     */
    override fun clearSearchResults() {
        adapter.reset()
        search_fl.clearResults()
    }

    /**
     * Shows the error UI first, then stores the throwable and request code in the view state.
     */
    override fun showError(t: Throwable, requestCode: Int) {
        handleSearchError(t)
        searchViewState.setStateShowError(t, requestCode)
    }

    private fun handleSearchError(throwable: Throwable) {
        // SocketTimeoutException is an IOException subclass, so it must be checked first or
        // timeouts would show the network message.
        when (throwable) {
            is SocketTimeoutException -> showTimeoutError()
            is IOException -> showNetworkError()
            else -> showGeneralError()
        }
    }

    private fun showGeneralError() {
        search_fl.showError(
            R.drawable.ic_empty_error,
            R.string.general_error_heading,
            R.string.general_error_body
        )
    }

    private fun showTimeoutError() {
        search_fl.showError(
            R.drawable.ic_empty_error,
            R.string.search_error_timeout_heading,
            R.string.search_error_timeout_body
        )
    }

    private fun showNetworkError() {
        search_fl.showError(
            R.drawable.ic_empty_error,
            R.string.search_error_network_heading,
            R.string.search_error_network_body
        )
    }

    override fun showEmptySearchResult() {
        search_fl.showEmptyState()
        searchViewState.setStateShowEmpty()
    }

    /**
     * Finishes the activity, letting any shared-element exit transition run first.
     */
    override fun finishedTranslateSearchIcon() {
        ActivityCompat.finishAfterTransition(this)
    }

    /**
     * Hides the keyboard before the presenter handles the tapped result.
     */
    override fun onItemClick(item: SearchResultModel, itemView: View) {
        ImeUtils.hideIme(search_fl)
        presenter.processClickOnSearchResult(item)
    }

    /**
     * Intentionally does nothing for this screen.
     */
    override fun onTryAgainRequest() {
    }

    @SuppressLint("RestrictedApi")
    override fun moveToPageDetails(pageId: Long?, spaceKey: String?) {
        // pageId!! throws NullPointerException if the presenter passes a null id.
        val intent = ViewPageActivity
            .getIntent(
                this, ViewPageRequest.IdBasedRequest(
                    pageId = pageId!!, spaceKey = spaceKey, origin = ViewPageRequest.ViewPageOrigin.Internal
                )
            )
        // Tags the page view request as coming from search.
        intent.putExtra("page-view-request-originator", "search-experience")

        launchActivityForResult(intent, VIEW_DETAILS_REQUEST_CODE, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Other request codes are ignored here after super handles them.
        when (requestCode) {
            VIEW_DETAILS_REQUEST_CODE -> presenter.processNavigationReturned()
        }
    }

    companion object {
        /**
         * The two ints position the search layout relative to the menu icon that launched it.
         */
        fun getIntent(src: Context, menuIconLeft: Int, menuIconCenterX: Int): Intent {
            return Intent(src, SearchActivity::class.java)
                .putExtra(EXTRA_MENU_LEFT, menuIconLeft)
                .putExtra(EXTRA_MENU_CENTER_X, menuIconCenterX)
        }

        /**
         * Without extras, both menu positions fall back to 0.
         */
        fun getIntent(src: Context): Intent {
            return Intent(src, SearchActivity::class.java)
        }
    }

}
