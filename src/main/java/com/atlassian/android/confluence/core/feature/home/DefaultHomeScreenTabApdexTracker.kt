/*
 * Feeds home-tab load timing into an Apdex tracker and closes the Sentry trace once the tab's data
 * is in. trackApdex builds a ContentLoadingApdexTracker and hands it an operation stream built
 * from the tab monitor. While the tab is not STOPPED, that stream relays the loading outcomes
 * reported through onDataLoaded or onErrored; when the tab stops, it emits Cancel. Outcomes are
 * held in a store that starts in Loading, and the subscription is disposed when the lifecycle
 * owner is destroyed.
 */
package com.atlassian.android.confluence.core.feature.home

import androidx.lifecycle.LifecycleOwner

import com.atlassian.android.confluence.core.common.analytics.ApdexInfo
import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker
import com.atlassian.android.confluence.core.common.analytics.ContentLoadingApdexTracker
import com.atlassian.android.confluence.core.common.arch.viewmodel.OnDestroyLifeCycleObserver
import com.atlassian.android.confluence.core.common.internal.store.BaseStore
import com.atlassian.mobilekit.appchrome.plugin.sentry.SentryPerformanceMonitoring

import io.reactivex.Observable
import io.sentry.SpanStatus

class DefaultHomeScreenTabApdexTracker(
    private val apdexTracker: ConfluenceSessionApdexTracker,
    private val homeScreenTabMonitor: HomeScreenTabMonitor
) : HomeScreenTabApdexTracker {

    /**
     * Loading is the initial state and yields no operation. Errored carries the failure passed to
     * onErrored.
     */
    sealed class DataLoadingState {
        object Loading : DataLoadingState()
        object Loaded : DataLoadingState()
        data class Errored(val error: Throwable) : DataLoadingState()
    }

    private val dataLoadingStateStore = object : BaseStore<DataLoadingState>(DataLoadingState.Loading) {}
    /**
     * Replaced on every trackApdex call. An earlier subscription stays alive until its own
     * lifecycle owner is destroyed.
     */
    private lateinit var contentLoadingApdexTracker: ContentLoadingApdexTracker

    override fun trackApdex(lifecycleOwner: LifecycleOwner, tab: HomeTabs, apdexInfo: ApdexInfo) {
        contentLoadingApdexTracker = ContentLoadingApdexTracker(apdexTracker, apdexInfo)

        val apdexOperation = homeScreenTabMonitor.monitorTab(lifecycleOwner, tab)
            .compose { transformTabStream(it) }
        val disposable = contentLoadingApdexTracker.trackApdex(apdexOperation)

        lifecycleOwner.lifecycle.addObserver(OnDestroyLifeCycleObserver {
            disposable.dispose()
        })
    }

    override fun onDataLoaded() { dataLoadingStateStore.setState(DataLoadingState.Loaded) }
    override fun onErrored(error: Throwable) { dataLoadingStateStore.setState(DataLoadingState.Errored(error)) }

    /**
     * Declared after dataLoadingStateStore because property initializers run in declaration order;
     * placed above it, the store would still be null here. The Sentry stop calls run inside map,
     * so they fire once per Loaded or Errored state that each subscriber sees.
     */
    private val apdexOperationObservable = dataLoadingStateStore.stream()
        .filter { it is DataLoadingState.Loaded || it is DataLoadingState.Errored } // nothing to do here if still loading
        .map { loadingState ->
            when (loadingState) {
                is DataLoadingState.Errored -> {
                    SentryPerformanceMonitoring.stopTracing(SpanStatus.UNKNOWN_ERROR, loadingState.error)
                    ContentLoadingApdexTracker.Operation.TrackError(loadingState.error)
                }

                else -> {
                    SentryPerformanceMonitoring.stopTracing(name = "HomeActivity")
                    ContentLoadingApdexTracker.Operation.TrackCompleted
                }
            }
        }

    private fun transformTabStream(
        tabStateStream: Observable<HomeScreenTabMonitor.TabDisplayState>
    ): Observable<ContentLoadingApdexTracker.Operation> {
        // switchMap drops the current inner subscription on every new display state. STOPPED
        // yields a single Cancel, and any later state subscribes to the loading outcomes again.
        return tabStateStream.switchMap {
            if (it == HomeScreenTabMonitor.TabDisplayState.STOPPED) {
                Observable.just(ContentLoadingApdexTracker.Operation.Cancel)
            } else {
                apdexOperationObservable
            }
        }
    }
}
