/*
 * Persists the append and prepend cursors under keys derived from the loader's list id, wrapping
 * each non-null cursor in a SavedCursor. A failed save is only logged, so the loop never learns of
 * it.
 */
package com.atlassian.android.confluence.paging.connector.mobius.effecthandler

import com.atlassian.android.confluence.mobius.SimpleEffectHandler
import com.atlassian.android.confluence.paging.connector.PagedListLoader
import com.atlassian.android.confluence.paging.connector.mobius.PagedListEvent
import com.atlassian.android.confluence.paging.connector.mobius.PagedListInternalEffect
import com.atlassian.confluence.core.flightcontrol.paging.SavedCursor
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import java.util.concurrent.CancellationException

internal class SaveCursorsEffectHandler<T>(
    private val pagedListLoader: PagedListLoader<T>
) : SimpleEffectHandler<PagedListInternalEffect.SaveCursors, PagedListEvent<T>>() {

    override suspend fun handle(effect: PagedListInternalEffect.SaveCursors): PagedListEvent<T>? {
        try {
            val listId = pagedListLoader.listId
            pagedListLoader.putCursor(
                "paging_${listId}_append",
                effect.appendCursor?.let { SavedCursor(it) }
            )
            // This write runs only if the append write did not throw; an exception there skips it.
            pagedListLoader.putCursor(
                "paging_${listId}_prepend",
                effect.prependCursor?.let { SavedCursor(it) }
            )
        } catch (exception: CancellationException) {
            // Cancellation is rethrown rather than logged, so the coroutine stops as requested.
            throw exception
        } catch (exception: Exception) {
            // Any other failure is logged under the shared tag and otherwise swallowed.
            Sawyer.safe.wtf(
                TAG,
                exception,
                "Error saving cursors"
            )
        }

        // This effect doesn't emit any event
        return null
    }
}
