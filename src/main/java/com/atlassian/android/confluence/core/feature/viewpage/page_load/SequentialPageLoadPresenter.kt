/*
 * Loads a page body for display by fetching page metadata first and then the body, and falls back
 * to the cached body when the server fails. A successful metadata fetch picks a PageProvider
 * through pageProviderFactory and stores it in pageProvider. The body fetch passed as onSuccess
 * then runs against that provider. The latest body is kept in pageBody and rendered into the view
 * once its body is non-null, while loadingStateStore receives loading, refresh and error
 * transitions. Every subscription is added to compositeDisposables.onDestroy.
 */
package com.atlassian.android.confluence.core.feature.viewpage.page_load

import com.atlassian.android.confluence.core.common.config.SiteConfig
import com.atlassian.android.confluence.core.common.error.ErrorAction
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.common.error.extension.isContentNotFoundError
import com.atlassian.android.confluence.core.common.error.extension.isNetworkError
import com.atlassian.android.confluence.core.common.util.delegate.Weak
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.common.util.rx.subscribeWithErrorHandling
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageBodyCacheProvider
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageNetworkProvider
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.BodyContract
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.model.PageBodyFormat
import com.atlassian.android.confluence.viewpagecomments.viewpage.body.ui.PageBody
import com.atlassian.android.confluence.viewpagecomments.viewpage.error.ViewPageFatalError
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingStateStore

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign

class SequentialPageLoadPresenter(
    private val networkProvider: ViewPageNetworkProvider,
    private val bodyCacheProvider: ViewPageBodyCacheProvider,
    private val loadingStateStore: LoadingStateStore,
    private val errorDispatcher: ErrorDispatcher,
    private val compositeDisposables: CompositeDisposables,
    private val initialPageLoadPresenter: InitialPageLoadPresenter,
    private val siteConfig: SiteConfig,
    private val pageProviderFactory: PageProviderFactory = PageProviderFactory(networkProvider)
) : PageLoadPresenterStrategy {

    /**
     * Last body received from cache or server; null until a load succeeds, and read by
     * showLoadingAndRender and getLoadedPageBodyFormat.
     */
    private var pageBody: PageBody? = null

    var view: BodyContract.IBodyView? by Weak(null)

    /**
     * Placeholder until updateMetadataFromServer succeeds and replaces it; the body fetches in
     * this class are only started from that success callback, so they use the replaced provider.
     */
    private var pageProvider: PageProvider = ErrorPageProvider()

    override val strategyName = PageLoadPresenterStrategy.StrategyName.SEQUENTIAL

    override fun attachView(view: BodyContract.IBodyView) {
        this.view = view
        // Renders a body loaded before the view was attached, so reattaching shows it without a
        // new fetch.
        showLoadingAndRender()
    }

    override fun loadPageInitially() {

        // When the flag is set, initialPageLoadPresenter receives both the cache and server
        // sources and calls storePageBodyAndRender with the result.
        if (siteConfig.pageViewedApdex) {
            initialPageLoadPresenter.execute(
                loadFromCache(),
                loadFromServer(),
                ::storePageBodyAndRender
            )
        } else {
            // Otherwise metadata is fetched first, then the body; a failure of either step falls
            // back to the cached body.
            updateMetadataFromServer(::getBodyFromServer)
        }
    }

    override fun detachView() {
        view = null
    }

    override fun onRefresh() {
        // Unlike onPageUpdated, this marks a refresh rather than a fresh loading start; both then
        // fetch with non-fullscreen error handling.
        loadingStateStore.onRefresh()
        updateMetadataFromServer(::updateBody)
    }

    override fun onPageUpdated() {
        loadingStateStore.onLoadingStarted()
        updateMetadataFromServer(::updateBody)
    }

    override fun onTaskModified() {
        // Fetches and stores the body without touching loading state, rendering or snackbars.
        updateMetadataFromServer(::updateBodySilently)
    }

    /**
     * cause is the server error shown fullscreen when the cache yields nothing usable.
     */
    private fun getCachedBody(cause: Throwable) {
        compositeDisposables.onDestroy += bodyCacheProvider.getCachedBody()
            .subscribeWithErrorHandling(
                errorDispatcher,
                { (error) ->
                    loadingStateStore.onFullscreenBodyError(ViewPageFatalError.from(error))

                    ErrorAction.report(error)
                        .dontShowSnackbar()
                },
                // Nothing cached, so show the error
                {
                    // An empty cache only shows the error when no body is held yet, so content
                    // already on screen stays.
                    if (pageBody == null) {
                        loadingStateStore.onFullscreenBodyError(ViewPageFatalError.from(cause))
                    }
                },
                {
                    // A cached entry without a body counts the same as no cache.
                    if (it.body == null) {
                        loadingStateStore.onFullscreenBodyError(ViewPageFatalError.from(cause))
                    } else {
                        pageBody = it
                        showLoadingAndRender()
                    }
                }
            )
    }

    private fun loadFromCache(): Maybe<PageBody> {
        return bodyCacheProvider.getCachedBody()
    }

    private fun loadFromServer(): Observable<PageBody> {
        // Same metadata-then-body chain as the non-apdex path, except the chosen provider is not
        // stored in pageProvider.
        return networkProvider.updateMetadata()
            .map { pageProviderFactory.fromPageBodyFormat(it) }
            .flatMap(PageProvider::fetchPageBody)
            .toObservable()
    }

    private fun storePageBodyAndRender(pageBody: PageBody) {
        this.pageBody = pageBody
        // Renders without calling onStartingBodyRender; render throws if the body is null.
        render(pageBody)
    }

    private fun storePageBodyLoadingAndRender(pageBody: PageBody) {
        this.pageBody = pageBody
        showLoadingAndRender()
    }

    private fun getBodyFromServer() {
        compositeDisposables.onDestroy += pageProvider.fetchPageBody()
            .subscribeWithErrorHandling(
                errorDispatcher,
                {
                    when {
                        // A page gone from the server gets a fullscreen not-found error and its
                        // cached body is cleared.
                        it.t.isContentNotFoundError() -> {
                            handleContentNotFoundError()
                            // no need to report, page is no longer on server
                            it.dontReport()
                                .dontShowSnackbar()
                        }
                        else -> {
                            // Other failures try the cache with this error as cause; network
                            // errors are still handled but without a snackbar.
                            getCachedBody(it.t)
                            if (it.t.isNetworkError()) it.copy(snackbar = false) else it
                        }
                    }
                },
                ::storePageBodyLoadingAndRender
            )
    }

    private fun handleContentNotFoundError() {
        loadingStateStore.onFullscreenBodyError(ViewPageFatalError.PAGE_NOT_FOUND_ERROR)
        removePageFromCache()
    }

    private fun removePageFromCache() {
        compositeDisposables.onDestroy += bodyCacheProvider.clearBodyCache()
            .subscribeWithErrorHandling(errorDispatcher)
    }

    private fun updateBody() {
        compositeDisposables.onDestroy += pageProvider.fetchPageBody()
            .subscribeWithErrorHandling(
                errorDispatcher,
                {
                    when {
                        it.t.isContentNotFoundError() -> {
                            handleContentNotFoundError()
                            it.dontReport().dontShowSnackbar()
                        }

                        else -> {
                            // Unlike getBodyFromServer, a failed refresh does not fall back to the
                            // cache; it signals a non-fullscreen error and keeps the current
                            // content.
                            loadingStateStore.onNonFullscreenError()
                            if (it.t.isNetworkError()) it.copy(snackbar = false) else it
                        }
                    }
                },
                ::storePageBodyLoadingAndRender
            )
    }

    private fun updateBodySilently() {
        compositeDisposables.onDestroy += pageProvider.fetchPageBody()
            .subscribeWithErrorHandling(
                errorDispatcher,
                { it.dontShowSnackbar() },
                {
                    // Stored but not rendered; it appears the next time showLoadingAndRender runs,
                    // such as on attachView.
                    pageBody = it
                }
            )
    }

    private fun updateMetadataFromServer(onSuccess: () -> Unit) {
        compositeDisposables.onDestroy += networkProvider.updateMetadata()
            .subscribeWithErrorHandling(
                errorDispatcher,
                { (error) ->
                    getCachedBody(error)
                    ErrorAction.report(error).dontShowSnackbar()
                }, {
                    // The provider is chosen from the body format in the metadata and kept for
                    // later fetches.
                    pageProvider = pageProviderFactory.fromPageBodyFormat(it)
                    onSuccess()
                }
            )
    }

    private fun render(page: PageBody) {
        // requireNotNull throws IllegalArgumentException when the body is missing, before the view
        // is touched.
        requireNotNull(page.body)
        view?.render(page)
    }

    private fun showLoadingAndRender() {
        // Does nothing when no body is held or the held body is null, so attachView before loading
        // shows nothing.
        pageBody?.let {
            if (it.body != null) {
                loadingStateStore.onStartingBodyRender()
                render(it)
            }
        }
    }

    /**
     * Null until some body has been stored.
     */
    override fun getLoadedPageBodyFormat(): PageBodyFormat? = pageBody?.localPageBodyFormat
}
