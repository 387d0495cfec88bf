package com.atlassian.android.confluence.core.feature.home

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.atlassian.android.confluence.core.common.internal.store.BaseStore
import com.atlassian.android.confluence.core.di.authenticated.AccountScope

import io.reactivex.Observable

@AccountScope
class HomeScreenTabMonitor(private val tabStateStore: BaseStore<HomeScreenDisplayState>) {

    enum class TabDisplayState {
        STARTED,
        STOPPED
    }

    /**
     * Monitors the front-end visibility of the given [tab] and emits a [TabDisplayState]
     * on the result.
     *
     * Two factors are used:
     *
     * 1. The home screen state of the selected/displayed tab - the tab may be present
     * in the display state as the current or previous tab.
     * 2. The [Lifecycle] of the calling fragment.
     */
    fun monitorTab(tabLifecycleOwner: LifecycleOwner, tab: HomeTabs): Observable<TabDisplayState> {
        // Deferred so that each subscription registers its own lifecycle observer.
        return Observable.defer {
            val rxJavaLifecycleMonitor: Observable<TabDisplayState> =
                Observable.create { emitter ->

                    val lifecycleObserver = object : DefaultLifecycleObserver {
                        override fun onStop(owner: LifecycleOwner) {
                            // Lifecycle events count only for the currently displayed tab, so a
                            // hidden tab's fragment stopping emits nothing.
                            if (tabStateStore.get().equalToDisplayedTab(tab)) {
                                emitter.onNext(TabDisplayState.STOPPED)
                            }
                        }

                        override fun onStart(owner: LifecycleOwner) {
                            if (tabStateStore.get().equalToDisplayedTab(tab)) {
                                emitter.onNext(TabDisplayState.STARTED)
                            }
                        }
                    }
                    // Lifecycle replays the events up to the owner's current state, so an already
                    // started owner gets onStart here.
                    tabLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
                    // Removing the observer on dispose stops it from holding the emitter after
                    // unsubscription.
                    emitter.setCancellable {
                        tabLifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
                    }
                }

            // Store states that mention the tab as previous map to STOPPED, so leaving it emits
            // STOPPED. distinctUntilChanged merges a store STARTED and a lifecycle STARTED into
            // one emission.
            Observable.merge(
                tabStateStore
                    .stream()
                    .filter { it.equalToPreviousOrDisplayedTab(tab) }
                    .map {
                        when {
                            it.equalToDisplayedTab(tab) -> TabDisplayState.STARTED
                            else -> TabDisplayState.STOPPED
                        }
                    },
                rxJavaLifecycleMonitor
            ).distinctUntilChanged()
        }
    }
}
