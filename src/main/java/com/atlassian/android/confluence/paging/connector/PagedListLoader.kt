package com.atlassian.android.confluence.paging.connector

import com.atlassian.confluence.core.flightcontrol.paging.CursorResult
import com.atlassian.confluence.core.flightcontrol.paging.LoadParams

import kotlinx.coroutines.flow.Flow

/**
 * Paging Loader abstraction for PagedListDataSourceConnector
 *
 * - [load]: Loads a page of data for the given load parameters.
 * - [observeChanges]: Lets the connector observe changes to the list from the loader side.
 */
interface PagedListLoader<T> : CursorListDelegate {
    /**
     * Result of one load: either the page items with their cursors, or the failure. Either cursor
     * defaults to CursorResult.NoChange when the page does not supply one.
     */
    sealed class PageResult<T> {
        data class PagedList<T>(
            val items: List<T>,
            val appendCursor: CursorResult = CursorResult.NoChange,
            val prependCursor: CursorResult = CursorResult.NoChange
        ) : PageResult<T>()

        // Load failed with the given throwable
        data class Error<T>(val throwable: Throwable) : PageResult<T>()
    }

    suspend fun load(params: LoadParams): PageResult<T>
    fun observeChanges(): Flow<List<T>>
}
