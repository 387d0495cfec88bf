/*
 * Resolves the numeric id of the page being viewed from the navigation request and shares it with
 * the rest of the screen. requestPageId asks the request factory for the id, applies the
 * provider's single schedulers, and pushes a successful result into a BehaviorRelay. pageId reads
 * the latest value synchronously, while pageIdSingle and contentId wait for the first one. The
 * subscription is disposed with the screen via onDestroy.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.ui

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.common.helper.rx.SchedulerProvider
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.common.util.rx.subscribeWithErrorHandling
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewCreationNotifier
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.request.ViewPageRequestFactory
import com.atlassian.android.confluence.core.feature.viewpage.provider.PageIdProvider
import com.atlassian.android.confluence.viewpagecomments.viewpage.error.ViewPageFatalError
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingStateStore
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.plusAssign
import kotlinx.coroutines.rx2.await

private const val TAG = "DefaultPageIdProvider"

class DefaultPageIdProvider(
    private val request: ViewPageRequest,
    private val requestFactory: ViewPageRequestFactory,
    private val loadingStateStore: LoadingStateStore,
    override val ioScheduler: Scheduler,
    override val mainScheduler: Scheduler,
    private val compositeDisposables: CompositeDisposables,
    private val errorDispatcher: ErrorDispatcher
) : PageIdProvider, ViewCreationNotifier.ViewCreationListener, SchedulerProvider {

    /**
     * Starts empty and replays the latest id to late subscribers, so pageId stays null until the
     * first success.
     */
    private val pageIdRelay = BehaviorRelay.create<Long>()
    /**
     * The relay never completes, so this waits for the first accepted id instead of erroring, and
     * later ids are not emitted.
     */
    override val pageIdSingle = pageIdRelay.firstOrError()

    // View creation callbacks are not supported by this provider
    override fun onViewCreated(afterNotBeingRetained: Boolean) = throw UnsupportedOperationException("not implemented")

    override fun requestPageId() {
        // Every failure raises the fullscreen body error before the snackbar handling is decided.
        compositeDisposables.onDestroy += requestFactory.getPageIdRequest(request, false).compose(applySingleSchedulers())
            .subscribeWithErrorHandling(
            errorDispatcher,
            { error ->
                loadingStateStore.onFullscreenBodyError(ViewPageFatalError.from(error.t))
                // A missing page, NoSuchElementException, gets a copy with showSnackbar false; any
                // other error is kept as it is.
                val viewError = if (error.t is NoSuchElementException) {
                    error.copy(snackbar = false)
                } else error

                viewError
            },
            { id ->
                Sawyer.unsafe.v(TAG, "onSuccess() called with: id = [%d]", id)
                // Makes pageId non-null and releases any pending pageIdSingle or contentId waits.
                pageIdRelay.accept(id)
            })
    }

    override val pageId: Long?
        get() = pageIdRelay.value

    /**
     * Suspends until the first id arrives, so it never resumes if requestPageId is not called or
     * fails.
     */
    override suspend fun contentId(): Long = pageIdSingle.await()
}
