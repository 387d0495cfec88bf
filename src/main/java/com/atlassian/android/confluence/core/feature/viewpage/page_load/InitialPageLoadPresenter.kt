/*
 * Loads the View Page body by emitting a cached copy first and then the server copy, and drives
 * LoadingStateStore and the page load experience tracker from the result. Each emitted body ends
 * the loading shimmer on first render. A body is then either rendered and remembered in
 * cachedPageBody, or, if it is null, treated as page-not-found and cleared from the cache. Stream
 * errors go to handlePageLoadError, which turns the throwable into a full-screen error state and
 * adjusts the ErrorAction's reporting and snackbar flags. Cache clearing runs asynchronously under
 * the onDestroy disposables.
 */
package com.atlassian.android.confluence.core.feature.viewpage.page_load

import arrow.core.Either
import com.atlassian.android.confluence.core.common.error.ErrorAction
import com.atlassian.android.confluence.core.common.error.ErrorCodes
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.common.error.extension.isContentNotFoundError
import com.atlassian.android.confluence.core.common.error.extension.isGraphQLDataException
import com.atlassian.android.confluence.core.common.error.extension.isLogoutError
import com.atlassian.android.confluence.core.common.error.extension.isNetworkError
import com.atlassian.android.confluence.core.common.error.extension.isPermissionError
import com.atlassian.android.confluence.core.common.error.extension.isTimeoutError
import com.atlassian.android.confluence.core.common.error.extension.isTooManyRequestsError
import com.atlassian.android.confluence.core.common.exception.GraphqlDataException
import com.atlassian.android.confluence.core.common.message.MessageDelegate
import com.atlassian.android.confluence.core.common.message.app.SnackbarMessage
import com.atlassian.android.confluence.core.common.util.kotlin.exhaustive
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.common.util.rx.subscribeWithErrorHandling
import com.atlassian.android.confluence.core.external.graphql.getStatusCode
import com.atlassian.android.confluence.core.feature.viewpage.R
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageBodyCacheProvider
import com.atlassian.android.confluence.core.feature.viewpage.analytics.track.ViewPageTrackEventsLogger
import com.atlassian.android.confluence.viewpagecomments.viewpage.body.ui.PageBody
import com.atlassian.android.confluence.viewpagecomments.viewpage.error.ViewPageFatalError
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingStateStore
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.sentry.Sentry
import io.sentry.SpanStatus

/**
 * Presenter for the cache and network request to load the body of the View Page.
 * The [PageBody] is returned in the [render] block from the [execute].
 */
class InitialPageLoadPresenter(
    private val compositeDisposables: CompositeDisposables,
    private val bodyCacheProvider: ViewPageBodyCacheProvider,
    private val loadingStateStore: LoadingStateStore,
    private val errorDispatcher: ErrorDispatcher,
    private val messageDelegate: MessageDelegate,
    private val viewPageTrackEventsLogger: ViewPageTrackEventsLogger,
    private val pageLoadExperienceTracker: PageLoadExperienceTracker
) {

    /**
     * Left means no body has been rendered by this presenter. It becomes Right on every successful
     * render and is never reset. It is read only by handleNetworkError.
     */
    private var cachedPageBody: Either<Unit, PageBody> = Either.Left(Unit)

    /**
     * Initiates View Page cache and network body request.
     * The body is loaded from the cache first, then from the server.
     *
     * [render] will be called for every non-null body that is loaded
     */
    fun execute(
        loadFromCacheRequest: Maybe<PageBody>,
        loadFromServerRequest: Observable<PageBody>,
        render: (PageBody) -> Unit
    ): Disposable {

        // When no Sentry span is active, child is null and the safe calls below skip tracing
        // without affecting the load.
        val span = Sentry.getSpan()
        val child = span?.startChild("InitialPageLoadPresenter::execute")

        // concat subscribes to the server request only after the cache source completes. A cached
        // body therefore renders first, and the server body renders again afterwards. A server
        // error can still arrive after cached content is already on screen.
        val pageLoad =
            Observable
                .concat(
                    loadFromCache(loadFromCacheRequest),
                    loadFromServerRequest
                ).doOnSubscribe {
                    // Error cases handled below. See RxErrorUtils.subscribeWithErrorHandling
                    pageLoadExperienceTracker.logPageLoadStart()
                }
                .doOnError {
                    // The child span is marked failed with the throwable. On normal completion it
                    // is finished without an error status.
                    child?.throwable = it
                    child?.finish(SpanStatus.UNKNOWN_ERROR)
                }
                .doOnComplete {
                    child?.finish()
                }

        // The handlers follow the argument order: error mapping, then completion (the inline note
        // says this means no body was rendered), then one call per emitted body.
        return pageLoad.subscribeWithErrorHandling(
            errorDispatcher,
            { handlePageLoadError(it) },
            { showFullScreenErrorIfPageNotRendered() }, // Completed without a body having been rendered
            {
                // Always cancel the shimmering, regardless of what happens
                if (loadingStateStore.hasNotRenderedYet()) {
                    // Moving out of FETCHING_BODY means later emissions skip this block and
                    // showFullScreenErrorIfPageNotRendered no longer fires.
                    loadingStateStore.onStartingBodyRender()
                }

                // A null body, or one holding the literal string "null", is treated as missing.
                // The cached copy is cleared so it is not shown again, and page-not-found is shown
                // even if an earlier cached body had rendered.
                if (isBodyNull(it)) {
                    pageLoadExperienceTracker.logPageLoadFail(Throwable("Body is unexpectedly null"))
                    removePageFromCache()
                    loadingStateStore.onFullscreenBodyError(ViewPageFatalError.PAGE_NOT_FOUND_ERROR)
                } else {
                    pageLoadExperienceTracker.logPageLoadSuccess()
                    cachedPageBody = Either.Right(it)
                    render(it)
                }
            }
        )
    }

    private fun isBodyNull(pageBody: PageBody) =
        pageBody.body == null || pageBody.body == "null"

    /**
     * onErrorComplete turns a failed cache read into an empty result, so concat still moves on to
     * the server. doAfterSuccess fires only when the cache actually held a body.
     */
    private fun loadFromCache(loadFromCacheRequest: Maybe<PageBody>): Observable<PageBody> {
        return loadFromCacheRequest
            // Catch cache errors, and send an empty downstream
            // Fail silently, and rely on downstream handling missing data
            .onErrorComplete()
            .doAfterSuccess {
                // Record the cache was read, and the page can be rendered
                viewPageTrackEventsLogger.trackPageViewedFromCache()
            }
            .toObservable()
    }

    /**
     * Reached when both sources complete and the store is still in FETCHING_BODY, meaning neither
     * the cache nor the server emitted a body.
     */
    private fun showFullScreenErrorIfPageNotRendered() {
        if (loadingStateStore.hasNotRenderedYet()) {
            pageLoadExperienceTracker.logPageLoadFail(Throwable("Page not rendered correctly"))
            showFullScreenUnexpectedError()
        }
    }

    /**
     * The predicates are checked in order, and the first match wins. Timeouts, for example, are
     * handled before the network check. Most branches suppress the snackbar because a full-screen
     * state or a custom message replaces it. The network branch keeps the snackbar and suppresses
     * only reporting.
     */
    private fun handlePageLoadError(action: ErrorAction): ErrorAction {
        pageLoadExperienceTracker.logPageLoadFail(action.t)

        return when {
            action.t.isLogoutError() -> {
                showFullScreenNotAuthenticatedError()
                action.dontShowSnackbar()
            }
            action.t.isPermissionError() -> {
                removePageFromCache()
                showFullScreenNoPagePermissionsError()
                action.dontShowSnackbar()
            }
            action.t.isTimeoutError() -> {
                showFullScreenLoadingTimeoutError()
                // Do not report timeout errors
                action.dontReport().dontShowSnackbar()
            }
            // The full-screen no-connection error appears only if nothing has rendered yet.
            // Otherwise the rendered cached content stays visible.
            action.t.isNetworkError() -> {
                handleNetworkError()
                // Do not report network errors
                action.dontReport()
            }
            action.t.isTooManyRequestsError() -> {
                showFullScreenRateLimitedError()
                action.dontShowSnackbar()
            }
            action.t.isContentNotFoundError() -> {
                handleContentNotFoundError()
                // Do not report 404 errors
                action.dontReport().dontShowSnackbar()
            }
            action.t.isGraphQLDataException() -> {
                removePageFromCache()
                // The cast relies on isGraphQLDataException matching only GraphqlDataException
                // instances; any other type would throw ClassCastException here.
                handleGraphqlDataException(action.t as GraphqlDataException)
                action.dontShowSnackbar()
            }
            else -> if (loadingStateStore.hasNotRenderedYet()) {
                showFullScreenUnexpectedError()
                action.dontShowSnackbar()
            } else {
                val cacheWarningMessage = SnackbarMessage(R.string.details_error_viewing_cached_content)
                messageDelegate.addToDisplayQueueIfNotAlreadyThere(cacheWarningMessage)

                action.dontShowSnackbar()
            }
        }
    }

    private fun handleNetworkError() {
        // A Right value means a body rendered earlier, so that content is left on screen.
        cachedPageBody.fold(
            ifRight = { /* do nothing */ },
            ifLeft = { showFullScreenNoConnectionError() }
        )
    }

    private fun handleContentNotFoundError() {
        showFullScreenPageNotFoundError()
        removePageFromCache()
    }

    private fun removePageFromCache() {
        // The clear runs on its own subscription, tied to the onDestroy group. Its errors go
        // through errorDispatcher, not through the page load stream.
        compositeDisposables.onDestroy += bodyCacheProvider.clearBodyCache().subscribeWithErrorHandling(errorDispatcher)
    }

    private fun handleGraphqlDataException(exception: GraphqlDataException) {
        val errors = exception.errors
        // Errors are handled in list order, with one store call each. For status codes [403, 404],
        // the store receives no-permissions and then not-found. An empty list falls back to the
        // unexpected error.
        if (errors.isEmpty()) {
            showFullScreenUnexpectedError()
        } else {
            // Show a full screen error for each GraphQL error based on its status code
            errors.forEach { error ->
                when (error.getStatusCode()) {
                    // Any status code outside these three maps to the unexpected error.
                    ErrorCodes.HTTP_FORBIDDEN -> showFullScreenNoPagePermissionsError()
                    ErrorCodes.HTTP_CONTENT_NOT_FOUND -> showFullScreenPageNotFoundError()
                    ErrorCodes.HTTP_TOO_MANY_REQUESTS -> showFullScreenRateLimitedError()
                    else -> showFullScreenUnexpectedError()
                }.exhaustive()
            }
        }
    }

    private fun showFullScreenNotAuthenticatedError() {
        loadingStateStore.onFullscreenBodyError(ViewPageFatalError.PAGE_LOADING_NOT_AUTHENTICATED_ERROR)
    }

    private fun showFullScreenNoPagePermissionsError() {
        loadingStateStore.onFullscreenBodyError(ViewPageFatalError.NO_PAGE_PERMISSIONS_ERROR)
    }

    private fun showFullScreenLoadingTimeoutError() {
        loadingStateStore.onFullscreenBodyError(ViewPageFatalError.PAGE_LOADING_TIMEOUT_ERROR)
    }

    private fun showFullScreenNoConnectionError() {
        loadingStateStore.onFullscreenBodyError(ViewPageFatalError.PAGE_LOADING_IO_ERROR)
    }

    private fun showFullScreenPageNotFoundError() {
        loadingStateStore.onFullscreenBodyError(ViewPageFatalError.PAGE_NOT_FOUND_ERROR)
    }

    private fun showFullScreenRateLimitedError() {
        loadingStateStore.onFullscreenBodyError(ViewPageFatalError.PAGE_LOADING_RATE_LIMITED_ERROR)
    }

    private fun showFullScreenUnexpectedError() {
        loadingStateStore.onFullscreenBodyError(ViewPageFatalError.PAGE_LOADING_OTHER_ERROR)
    }
}
