/*
 * Reads the stored append and prepend cursors for the loader's list and turns them into one event.
 * On success the event carries both cursors; if either read throws, it becomes a cursor load error
 * carrying that exception.
 */
package com.atlassian.android.confluence.paging.connector.mobius.effecthandler

import com.atlassian.android.confluence.mobius.SimpleEffectHandler
import com.atlassian.android.confluence.paging.connector.PagedListLoader
import com.atlassian.android.confluence.paging.connector.mobius.PagedListEvent
import com.atlassian.android.confluence.paging.connector.mobius.PagedListInternalEffect

import java.util.concurrent.CancellationException

internal class LoadCursorsEffectHandler<T>(
    private val pagedListLoader: PagedListLoader<T>
) : SimpleEffectHandler<PagedListInternalEffect.LoadCursors, PagedListEvent<T>>() {

    override suspend fun handle(effect: PagedListInternalEffect.LoadCursors): PagedListEvent<T>? {
        return try {
            val listId = pagedListLoader.listId
            // Keys come from the list id, so list id "x" gives "paging_x_append" and
            // "paging_x_prepend". They must match the keys used when the cursors are saved.
            val appendCursor = pagedListLoader.getCursor("paging_${listId}_append")
            val prependCursor = pagedListLoader.getCursor("paging_${listId}_prepend")
            PagedListEvent.CursorsLoaded(appendCursor, prependCursor)
        } catch (exception: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of the loop getting an error
            // event.
            throw exception
        } catch (exception: Exception) {
            PagedListEvent.CursorLoadError(exception)
        }
    }
}
