/*
 * Inputs to the paged list: restored cursors, user actions such as refresh, load-next and retry,
 * page load outcomes and cache changes. Variants without items extend PagedListEvent<Nothing>, so
 * the out variance lets them fit any item type.
 */
package com.atlassian.android.confluence.paging.connector.mobius

import com.atlassian.android.confluence.paging.connector.PagedListLoader
import com.atlassian.confluence.core.flightcontrol.paging.LoadParams
import com.atlassian.confluence.core.flightcontrol.paging.SavedCursor

sealed class PagedListEvent<out T> {

    data class CursorsLoaded(
        val appendCursor: SavedCursor?,
        val prependCursor: SavedCursor?
    ) : PagedListEvent<Nothing>()

    data class CursorLoadError(val error: Throwable) : PagedListEvent<Nothing>()

    object RetryLastLoad : PagedListEvent<Nothing>()
    object Refresh : PagedListEvent<Nothing>()
    object LoadNext : PagedListEvent<Nothing>()
    data class LoadFinished<T>(
        val loadParams: LoadParams,
        val result: PagedListLoader.PageResult.PagedList<T>
    ) : PagedListEvent<T>()

    /**
     * Pairs the error with the LoadParams of the failed load, as LoadFinished does for a result.
     */
    data class LoadError(
        val loadParams: LoadParams,
        val error: Throwable
    ) : PagedListEvent<Nothing>()

    data class CacheUpdated<T>(
        val list: List<T>
    ) : PagedListEvent<T>()

}
