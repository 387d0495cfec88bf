/*
 * Connects a paged data loader to a UI through a Mobius loop that is built on first use. Each
 * internal effect is routed by its class to a handler that loads cursors, saves cursors, loads a
 * page or forwards an external effect. Changes to the loader's cache enter the loop as events, and
 * user events passed to bind become refresh, load-next or retry events. Callers get the loop's
 * page states back as a flow. The loop's work runs in the loop scope and ends when that scope's
 * job completes.
 */
package com.atlassian.android.confluence.paging.connector

import com.atlassian.android.confluence.core.common.util.kotlin.exhaustive
import com.atlassian.android.confluence.mobius.CompositeEffectHandler
import com.atlassian.android.confluence.mobius.CoroutineWorkRunner
import com.atlassian.android.confluence.mobius.asEventSource
import com.atlassian.android.confluence.mobius.asFlow
import com.atlassian.android.confluence.paging.connector.mobius.PageState
import com.atlassian.android.confluence.paging.connector.mobius.PagedListEffectHandler
import com.atlassian.android.confluence.paging.connector.mobius.PagedListEvent
import com.atlassian.android.confluence.paging.connector.mobius.PagedListEvent.CacheUpdated
import com.atlassian.android.confluence.paging.connector.mobius.PagedListEvent.Refresh
import com.atlassian.android.confluence.paging.connector.mobius.PagedListInternalEffect
import com.atlassian.android.confluence.paging.connector.mobius.PagedListInternalEffect.ExtEffect
import com.atlassian.android.confluence.paging.connector.mobius.PagedListInternalEffect.LoadCursors
import com.atlassian.android.confluence.paging.connector.mobius.PagedListInternalEffect.LoadPage
import com.atlassian.android.confluence.paging.connector.mobius.PagedListInternalEffect.SaveCursors
import com.atlassian.android.confluence.paging.connector.mobius.PagedListModel
import com.atlassian.android.confluence.paging.connector.mobius.PagedListUpdater
import com.atlassian.android.confluence.paging.connector.mobius.effecthandler.ExtEffectHandler
import com.atlassian.android.confluence.paging.connector.mobius.effecthandler.LoadCursorsEffectHandler
import com.atlassian.android.confluence.paging.connector.mobius.effecthandler.LoadPageEffectHandler
import com.atlassian.android.confluence.paging.connector.mobius.effecthandler.SaveCursorsEffectHandler
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.spotify.mobius.Mobius
import com.spotify.mobius.MobiusLoop
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Log tag for the error reports written in bind.
 */
private const val TAG = "PagedListDataSourceConnector"

/**
 * Allows the PagedListLoader to be connected to the UI layer with user interaction events. Uses
 * a MobiusLoop that is created lazily and runs on the given loop scope.
 *
 * The loop scope must be managed by the caller; the MobiusLoop is disposed when that scope's job
 * completes.
 */
class PagedListDataSourceConnector<T>(
    pagedListLoader: PagedListLoader<T>,
    private val effectHandler: PagedListEffectHandler?,
    private val loopScope: CoroutineScope
) {
    /**
     * Created by the first access from bind, refresh or the completion handler in init, so
     * building the connector alone starts no work.
     */
    private val mobiusLoop: MobiusLoop<PagedListModel<T>, PagedListEvent<T>, PagedListInternalEffect> by lazy {
        // Effects are matched by their exact class, so a new internal effect type needs its own
        // entry here.
        val internalEffectHandler = CompositeEffectHandler(
            effectHandlers = mutableMapOf(
                LoadCursors::class.java to LoadCursorsEffectHandler(pagedListLoader),
                SaveCursors::class.java to SaveCursorsEffectHandler(pagedListLoader),
                LoadPage::class.java to LoadPageEffectHandler(pagedListLoader),
                ExtEffect::class.java to ExtEffectHandler(effectHandler)
            ),
            parentScope = loopScope
        )

        // The loop starts from an empty model with a single LoadCursors effect, so saved cursors
        // are read before any page is requested. Events and effects both run in coroutines of
        // loopScope.
        Mobius.loop<PagedListModel<T>, PagedListEvent<T>, PagedListInternalEffect>(
            PagedListUpdater(), internalEffectHandler
        ).eventRunner { CoroutineWorkRunner(parentScope = loopScope) }
            .effectRunner { CoroutineWorkRunner(parentScope = loopScope) }
            .eventSource(pagedListLoader.observeChanges().map { CacheUpdated(list = it) }.asEventSource())
            .startFrom(PagedListModel(), setOf(LoadCursors))
    }

    init {
        // Dispose the mobius loop once the loop scope's job completes.
        loopScope.coroutineContext[Job]?.invokeOnCompletion {
            // With no Job in loopScope's context, the safe call registers nothing and the loop is
            // never disposed from here.
            mobiusLoop.dispose()
        }
    }

    /**
     * Bind this connector to the listeners of a paging list.
     *
     * @param pagingListListeners The events invoked by user actions
     * @param lifecycleScope The scope in which the user events are observed.
     */
    fun bind(pagingListListeners: Flow<PagingUserEvents>, lifecycleScope: CoroutineScope): Flow<PageState<T>> {
        // Collection is launched in lifecycleScope, so forwarding of user events stops when that
        // scope is cancelled. The loop itself keeps running in loopScope.
        pagingListListeners
            .onEach { events ->
                when (events) {
                    PagingUserEvents.RefreshRequested -> mobiusLoop.dispatchEvent(PagedListEvent.Refresh)
                    PagingUserEvents.BottomOfListReached -> mobiusLoop.dispatchEvent(PagedListEvent.LoadNext)
                    PagingUserEvents.RetryRequested -> mobiusLoop.dispatchEvent(PagedListEvent.RetryLastLoad)
                }.exhaustive()
            }.launchIn(lifecycleScope)

        // Every model the loop emits is reduced to its pageState, so callers never see the rest of
        // PagedListModel.
        return mobiusLoop.asFlow()
            .onEach {
                // Logging is a side step only and does not change the state sent downstream.
                if (it.pageState is PageState.FullscreenError) {
                    Sawyer.safe.e(TAG, it.pageState.error, "Displaying full screen error")
                }
                // Page data can carry an error while still showing items, so this case is logged
                // separately from the full-screen error.
                if (it.pageState is PageState.PageData && it.pageState.error != null) {
                    Sawyer.safe.e(TAG, it.pageState.error, "Encountered error")
                }
            }
            .map { it.pageState }
    }

    /**
     * Unlike the events forwarded from bind, this dispatch is launched in loopScope. It therefore
     * has no effect once that scope is cancelled.
     */
    fun refresh() {
        loopScope.launch {
            mobiusLoop.dispatchEvent(Refresh)
        }
    }
}
