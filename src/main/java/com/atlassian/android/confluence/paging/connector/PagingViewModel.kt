package com.atlassian.android.confluence.paging.connector

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.atlassian.android.confluence.paging.connector.mobius.PagedListEffect

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/**
 * ViewModel retaining the connector and its queue of [PagedListEffect]s
 */
internal class PagingViewModel<T>(
    factory: (CoroutineScope) -> PagedListDataSourceConnector<T>,
    coroutineDispatcher: CoroutineDispatcher,
    val effectQueue: Channel<PagedListEffect>
) : ViewModel() {
    // Create connector with ViewModel owned scope with dispatchers around
    val connector = factory(CoroutineScope(viewModelScope.coroutineContext + coroutineDispatcher))
}
