/*
 * Connects StandardPagingListView to paging state and user input. configureForPagedListModel maps
 * a PageState onto the view's show methods and its footer and refresh flags. userEventsFlow turns
 * refresh swipes, bottom-of-list scrolls and retry clicks into PagingUserEvents. Listeners are
 * installed only while the flow is collected and are removed in awaitClose.
 */
@file:JvmName("StandardPagingListViewKt")

package com.atlassian.android.confluence.paging.view

import com.atlassian.android.confluence.paging.connector.PagingUserEvents
import com.atlassian.android.confluence.paging.connector.mobius.PageState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.Channel.Factory.UNLIMITED
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.sendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow

fun StandardPagingListView.configureForPagedListModel(pageState: PageState<*>) {
    val hasData = pageState is PageState.PageData

    // Any state other than PageData clears both flags, e.g. FullscreenLoading sets showLoadingNext
    // and refreshing to false.
    showLoadingNext = (pageState as? PageState.PageData)?.loadingNextPage ?: false
    refreshing = (pageState as? PageState.PageData)?.refreshing ?: false

    // Runs the scroll listener with zero deltas on every state update, not only when the user
    // scrolls.
    bottomOfListListener.onScrolled(binding.contentRv, 0, 0)

    // A state matching none of the branches leaves visibility unchanged.
    when {
        pageState == PageState.Empty -> showEmptyState()
        pageState == PageState.FullscreenLoading -> showFullScreenLoading()
        pageState is PageState.FullscreenError -> showFullScreenError()
        hasData -> {
            showContent()
            if (pageState.error != null) {
                // Applied after showContent so the list stays visible while the footer shows the
                // error.
                showInlineError()
            }
        }
    }
}

/**
 * Passed to BottomOfListListener when StandardPagingListView creates it.
 */
internal const val INFINITE_SCROLL_LOADING_THRESHOLD = 10

fun StandardPagingListView.userEventsFlow(): Flow<PagingUserEvents> {
    // Unlimited buffering lets each send complete without waiting for the collector to consume
    // earlier events.
    return callbackFlow<PagingUserEvents> {
        // The refresh listener will be active until [awaitClose] is invoked
        binding.contentSrl.setOnRefreshListener {
            trySendBlocking(PagingUserEvents.RefreshRequested)
        }

        bottomOfListListener.setCallback {
            trySendBlocking(PagingUserEvents.BottomOfListReached)
        }

        binding.contentRv
            .addOnScrollListener(bottomOfListListener)

        setRetryClickListener {
            trySendBlocking(PagingUserEvents.RetryRequested)
        }

        awaitClose {
            binding.contentSrl.setOnRefreshListener(null)
            binding.contentRv
                .removeOnScrollListener(bottomOfListListener)
            setRetryClickListener(null)
            bottomOfListListener.setCallback { }
        }
    }.buffer(UNLIMITED)
}

/**
 * Blocks the calling thread until the element is sent; a CancellationException is swallowed, which
 * drops the event instead of throwing into the UI callback.
 */
fun <E> SendChannel<E>.trySendBlocking(element: E) {
    try {
        sendBlocking(element)
    } catch (e: CancellationException) {
    }
}
