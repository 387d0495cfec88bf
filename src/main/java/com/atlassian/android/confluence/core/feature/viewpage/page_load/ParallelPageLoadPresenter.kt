/*
 * Loads a page body for a body view by combining a cached copy with a server fetch, and keeps the
 * latest result in pageBody. On the initial load, a cache Maybe and a server Observable go to
 * InitialPageLoadPresenter, which hands the chosen body to storePageBodyAndRender. Refresh and
 * page-update fetch from the server and read the cache only after a failure. Every successful load
 * writes pageBody, some errors clear it, and rendering reads it. Metadata is refreshed alongside
 * the initial, refresh and page-update loads.
 */
package com.atlassian.android.confluence.core.feature.viewpage.page_load

import com.atlassian.android.confluence.core.common.error.ErrorAction
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.common.error.extension.isContentNotFoundError
import com.atlassian.android.confluence.core.common.error.extension.isGraphQLDataException
import com.atlassian.android.confluence.core.common.error.extension.isNetworkError
import com.atlassian.android.confluence.core.common.error.extension.isPermissionError
import com.atlassian.android.confluence.core.common.util.delegate.Weak
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.common.util.rx.subscribeWithErrorHandling
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageBodyCacheProvider
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageNetworkProvider
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.BodyContract
import com.atlassian.android.confluence.core.feature.viewpage.metadata.analytics.PageMetadataEventLogger
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.model.PageBodyFormat
import com.atlassian.android.confluence.viewpagecomments.viewpage.body.ui.PageBody
import com.atlassian.android.confluence.viewpagecomments.viewpage.error.ViewPageFatalError
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingStateStore

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign

/**
 * Reason passed to logPageCacheLoadAbort when the cache holds no body for the page.
 */
private const val CACHE_MISS_ERROR = "Cache miss"

/**
 * Hands both a cache load and a network load of the page body to [InitialPageLoadPresenter]
 * for the initial load; later loads go to the server and fall back to the cached body on error.
 */
class ParallelPageLoadPresenter(
    private val pageProvider: PageProvider,
    private val networkProvider: ViewPageNetworkProvider,
    private val bodyCacheProvider: ViewPageBodyCacheProvider,
    private val loadingStateStore: LoadingStateStore,
    private val errorDispatcher: ErrorDispatcher,
    private val compositeDisposables: CompositeDisposables,
    private val initialPageLoadPresenter: InitialPageLoadPresenter,
    private val pageMetadataEventLogger: PageMetadataEventLogger,
    private val pageLoadExperienceTracker: PageLoadExperienceTracker
) : PageLoadPresenterStrategy {

    override val strategyName = PageLoadPresenterStrategy.StrategyName.PARALLEL

    /**
     * Set to null on detach, so every render goes through view?. and is skipped while no view is
     * attached; the body stays in pageBody for the next attach.
     */
    private var view: BodyContract.IBodyView?
            by Weak(null)

    /**
     * Null until the first body arrives, and set back to null after not-found, permission and
     * GraphQL data errors.
     */
    var pageBody: PageBody? = null

    override fun attachView(view: BodyContract.IBodyView) {
        this.view = view

        // When the view is re-attached after a load, the stored body is rendered at once; on a
        // first attach pageBody is null and nothing happens.
        showLoadingAndRender()
    }

    override fun loadPageInitially() {
        // Both sources are passed as streams rather than results, and InitialPageLoadPresenter
        // delivers the body to keep through the callback.
        initialPageLoadPresenter.execute(loadFromCache(), loadFromServer(), ::storePageBodyAndRender)

        updateMetadataFromServer()
    }

    override fun detachView() {
        view = null
    }

    override fun onRefresh() {
        // Differs from onPageUpdated only in the loading-state call; both refetch the body and the
        // metadata.
        loadingStateStore.onRefresh()

        getBodyFromServer()

        updateMetadataFromServer()
    }

    override fun onPageUpdated() {
        loadingStateStore.onLoadingStarted()

        getBodyFromServer()

        updateMetadataFromServer()
    }

    override fun onTaskModified() {
        // Replaces the stored body without touching loading state or the view, so the change
        // appears only on the next render.
        updateBodySilently()
    }

    private fun loadFromCache(): Maybe<PageBody> = bodyCacheProvider.getCachedBody()

    private fun loadFromServer(): Observable<PageBody> = pageProvider.fetchPageBody().toObservable()

    /**
     * Runs only after a failed server fetch; serverError, not the cache error, decides which fatal
     * error is shown when the cache cannot help.
     */
    private fun getCachedBody(serverError: Throwable) {
        compositeDisposables.onDestroy += bodyCacheProvider
            .getCachedBody()
            .doOnSubscribe { pageLoadExperienceTracker.logPageCacheLoadStart() }
            .subscribeWithErrorHandling(
                errorDispatcher,
                onError = { (throwable) ->
                    pageLoadExperienceTracker.logPageCacheLoadFail(throwable)
                    loadingStateStore.onFullscreenBodyError(ViewPageFatalError.from(serverError))
                    ErrorAction.report(throwable).dontShowSnackbar()
                },
                onComplete = {
                    if (pageBody?.body == null) {
                        // An empty Maybe means a cache miss; if a body from an earlier load is
                        // still in memory, it stays on screen and no error is shown.
                        loadingStateStore.onFullscreenBodyError(ViewPageFatalError.from(serverError))
                        pageLoadExperienceTracker.logPageCacheLoadAbort(CACHE_MISS_ERROR)
                    }
                },
                onSuccess = {
                    pageBody = it
                    onCachedBodyLoaded()
                }
            )
    }

    private fun getBodyFromServer() {
        compositeDisposables.onDestroy += pageProvider.fetchPageBody()
            .doOnSubscribe { pageLoadExperienceTracker.logPageNetworkLoadStart() }
            .subscribeWithErrorHandling(
                errorDispatcher,
                onError = { errorAction ->
                    pageLoadExperienceTracker.logPageNetworkLoadFail(errorAction.t)

                    if (errorAction.t.isContentNotFoundError()) {
                        // A missing page gets no cache fallback: its error screen is shown, both
                        // copies are dropped, and the error is neither reported nor shown as a
                        // snackbar.
                        handleContentNotFoundError()
                        errorAction.dontReport().dontShowSnackbar()
                    } else {
                        if (errorAction.t.isPermissionError() || errorAction.t.isGraphQLDataException()) {
                            // Dropping the in-memory body first means an earlier body can no
                            // longer hide a cache miss in getCachedBody.
                            removePageFromCache()
                            removePageFromMemory()
                        }

                        getCachedBody(errorAction.t)

                        // Network errors are returned with snackbar set to false, and all other
                        // errors are returned unchanged.
                        if (errorAction.t.isNetworkError()) errorAction.copy(snackbar = false) else errorAction
                    }
                },
                onSuccess = {
                    pageLoadExperienceTracker.logPageNetworkLoadSuccess()
                    pageBody = it
                    showLoadingAndRender()
                }
            )
    }

    private fun handleContentNotFoundError() {
        loadingStateStore.onFullscreenBodyError(ViewPageFatalError.PAGE_NOT_FOUND_ERROR)
        removePageFromCache()
        removePageFromMemory()
    }

    private fun removePageFromCache() {
        // The clear has no callbacks of its own, and any failure goes only to errorDispatcher's
        // default handling.
        compositeDisposables.onDestroy += bodyCacheProvider
            .clearBodyCache()
            .subscribeWithErrorHandling(errorDispatcher)
    }

    private fun removePageFromMemory() {
        pageBody = null
    }

    private fun updateBodySilently() {
        // A failure shows no snackbar and leaves the stored body as it was.
        compositeDisposables.onDestroy += pageProvider.fetchPageBody()
            .subscribeWithErrorHandling(
                errorDispatcher,
                onError = { it.dontShowSnackbar() },
                onSuccess = { pageBody = it }
            )
    }

    private fun updateMetadataFromServer() {
        compositeDisposables.onDestroy += networkProvider.updateMetadata()
            .doOnSubscribe { pageMetadataEventLogger.logMetadataUpdateStart() }
            .subscribeWithErrorHandling(
                errorDispatcher,
                onError = { it ->
                    pageMetadataEventLogger.logMetadataUpdateFail(it.t)
                    val t = it.t
                    if (t.isContentNotFoundError() || t.isNetworkError()) it.copy(snackbar = false) else it
                },
                onComplete = { pageMetadataEventLogger.logMetadataUpdateSuccess() }
            )
    }

    private fun storePageBodyAndRender(pageBody: PageBody) {
        this.pageBody = pageBody
        // The check runs after the store, so a result with a null body is already in pageBody when
        // requireNotNull throws IllegalArgumentException and the render is skipped.
        requireNotNull(pageBody.body)
        view?.render(pageBody)
    }

    private fun showLoadingAndRender() {
        // Does nothing while pageBody is null, so loading state moves to body rendering only when
        // there is a body to render.
        pageBody?.let { pageBody ->
            loadingStateStore.onStartingBodyRender()
            view?.render(pageBody)
        }
    }

    private fun onCachedBodyLoaded() {
        pageLoadExperienceTracker.logPageCacheLoadSuccess()
        showLoadingAndRender()
    }

    /**
     * Null when no body is held in memory, for example before the first load or after a not-found
     * error.
     */
    override fun getLoadedPageBodyFormat(): PageBodyFormat? = pageBody?.localPageBodyFormat
}
