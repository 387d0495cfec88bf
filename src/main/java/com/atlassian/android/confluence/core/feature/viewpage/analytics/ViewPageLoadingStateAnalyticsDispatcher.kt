/*
 * Logs the page-viewed track event when page loading finishes. After each view-creation notice it
 * subscribes to the loading-state stream, keeps only finished states, drops repeats and calls
 * ViewPageAnalytics. Stream errors go to the error dispatcher. The subscription is held in the
 * onDestroy group of the composite disposables.
 */
package com.atlassian.android.confluence.core.feature.viewpage.analytics

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.common.util.rx.subscribeWithErrorHandling
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewCreationNotifier
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingStateStore

import io.reactivex.rxkotlin.plusAssign

class ViewPageLoadingStateAnalyticsDispatcher(
    private val viewPageAnalytics: ViewPageAnalytics,
    private val loadingStateStore: LoadingStateStore,
    private val errorDispatcher: ErrorDispatcher,
    private val compositeDisposables: CompositeDisposables
) : ViewCreationNotifier.ViewCreationListener {

    /**
     * This subscribes on every view creation and ignores afterNotBeingRetained.
     */
    override fun onViewCreated(afterNotBeingRetained: Boolean) {
        setupLoadingStateSubscription()
    }

    private fun setupLoadingStateSubscription() {
        // The duplicate check runs after the filter, so it compares finished states only; for
        // example, finished A, then loading, then finished A logs once.
        compositeDisposables.onDestroy += loadingStateStore
            .stream()
            .filter { it.isFinished }
            .distinctUntilChanged()
            .subscribeWithErrorHandling(errorDispatcher) {
                logPageViewedTrackEvent()
            }
    }

    private fun logPageViewedTrackEvent() {
        viewPageAnalytics.logPageViewTrackEvent()
    }
}
