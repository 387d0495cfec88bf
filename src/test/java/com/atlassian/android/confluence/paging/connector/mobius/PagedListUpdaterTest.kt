/*
 * Drives PagedListUpdater.update with a model and an event, then checks the next model and the set
 * of internal effects it requests. A running load is tracked in inProgressLoadParams, and a
 * LoadFinished or LoadError must name those same LoadParams. Results move the append and prepend
 * cursors, set pageState and may ask for the cursors to be saved. A result where hasModel is false
 * means the event produced no new model.
 */
package com.atlassian.android.confluence.paging.connector.mobius

import com.atlassian.android.confluence.paging.connector.PagedListLoader.PageResult
import com.atlassian.confluence.core.flightcontrol.paging.CursorResult
import com.atlassian.confluence.core.flightcontrol.paging.LoadParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class PagedListUpdaterTest {

    private val updater = PagedListUpdater<Int>()
    private val append = LoadParams.Append("a")

    /**
     * A model in the middle of an append with cursor "a": one item shown and loadingNextPage set,
     * as after LoadNext.
     */
    private fun appending(firstLoadComplete: Boolean) = PagedListModel(
        appendCursor = "a",
        prependCursor = "p",
        inProgressLoadParams = append,
        firstLoadComplete = firstLoadComplete,
        pageState = PageState.PageData(listOf(1), hasNextPage = true, loadingNextPage = true)
    )

    @Test
    fun loadFinishedMovesCursorsButSavesTheLastKnownOneAtTheEnd() {
        // The append returns End as the append cursor and a new prepend cursor "q". So
        // appendCursor becomes null, hasNextPage false and hasPreviousPage true, the returned list
        // replaces the shown item instead of being added to it, and the in-progress load is
        // cleared.
        val next = updater.update(
            appending(firstLoadComplete = false),
            PagedListEvent.LoadFinished(append, PageResult.PagedList(listOf(1, 2), CursorResult.End, CursorResult.NewCursor("q")))
        )

        assertEquals(
            PagedListModel(
                appendCursor = null,
                prependCursor = "q",
                firstLoadComplete = true,
                pageState = PageState.PageData(listOf(1, 2), hasNextPage = false, hasPreviousPage = true)
            ),
            next.modelUnsafe()
        )
        // After End, SaveCursors stores the last known append cursor "a" instead of null.
        // FirstLoad is emitted because firstLoadComplete was false before this result.
        assertEquals(
            setOf(PagedListInternalEffect.SaveCursors("a", "q"), PagedListInternalEffect.ExtEffect(PagedListEffect.FirstLoad)),
            next.effects()
        )

        // An empty result sets Empty and keeps the new append cursor "b". The saved prepend stays
        // "p" because no prepend cursor came back, and there is no FirstLoad because the first
        // load was already complete.
        val empty = updater.update(
            appending(firstLoadComplete = true),
            PagedListEvent.LoadFinished(append, PageResult.PagedList(emptyList(), CursorResult.NewCursor("b")))
        )
        assertEquals(PageState.Empty, empty.modelUnsafe().pageState)
        assertEquals("b", empty.modelUnsafe().appendCursor)
        assertEquals(setOf(PagedListInternalEffect.SaveCursors("b", "p")), empty.effects())
    }

    @Test
    fun cursorsThatCanNotBeReadStartALoadWhoseResultIsShown() {
        val initialLoad = LoadParams.InitialLoad(null, null)
        // When the stored cursors cannot be read, the updater starts an InitialLoad with both
        // cursors null.
        val started = updater.update(PagedListModel(), PagedListEvent.CursorLoadError(RuntimeException("no cursors")))
        assertEquals(setOf(PagedListInternalEffect.LoadPage(initialLoad)), started.effects())

        // The load started that way counts as in progress, so its LoadFinished is accepted and its
        // items are shown.
        val finished = updater.update(started.modelUnsafe(), PagedListEvent.LoadFinished(initialLoad, PageResult.PagedList(listOf(1))))
        assertEquals(PageState.PageData(listOf(1)), finished.modelUnsafe().pageState)
    }

    @Test(expected = IllegalArgumentException::class)
    fun loadFinishedForAnotherLoadIsRejected() {
        // A LoadFinished for Refresh while an append is running is refused with
        // IllegalArgumentException.
        updater.update(
            appending(firstLoadComplete = true),
            PagedListEvent.LoadFinished(LoadParams.Refresh, PageResult.PagedList(listOf(1)))
        )
    }

    @Test
    fun loadErrorKeepsShownItemsAndRetryRepeatsTheFailedLoad() {
        val error = RuntimeException("offline")
        // A failed append keeps the shown item and hasNextPage, clears loadingNextPage, stores the
        // error inline, records the failed params for a retry and clears the in-progress load.
        val failed = updater.update(appending(firstLoadComplete = true), PagedListEvent.LoadError(append, error))

        val failedModel = failed.modelUnsafe()
        assertEquals(PageState.PageData(listOf(1), hasNextPage = true, error = error), failedModel.pageState)
        assertEquals(append, failedModel.lastLoadFailedParams)
        assertEquals(null, failedModel.inProgressLoadParams)
        assertEquals(setOf(PagedListInternalEffect.ExtEffect(PagedListEffect.LoadingError(error))), failed.effects())

        // With a failed load on record, LoadNext produces no new model, even though cursor "a" and
        // hasNextPage are still present.
        assertFalse(updater.update(failedModel, PagedListEvent.LoadNext).hasModel())

        // RetryLastLoad restarts exactly the failed params, drops the inline error and sets
        // loadingNextPage again.
        val retried = updater.update(failedModel, PagedListEvent.RetryLastLoad)
        assertEquals(append, retried.modelUnsafe().inProgressLoadParams)
        assertEquals(
            PageState.PageData(listOf(1), hasNextPage = true, loadingNextPage = true),
            retried.modelUnsafe().pageState
        )
        assertEquals(setOf(PagedListInternalEffect.LoadPage(append)), retried.effects())

        // When a Refresh fails with nothing shown, the error fills the whole screen instead of
        // staying inline.
        val fullscreen = updater.update(
            PagedListModel<Int>(inProgressLoadParams = LoadParams.Refresh),
            PagedListEvent.LoadError(LoadParams.Refresh, error)
        )
        assertEquals(PageState.FullscreenError(error), fullscreen.modelUnsafe().pageState)
    }

    @Test
    fun loadNextStartsOnlyWithACursorAndNoLoadRunning() {
        // An idle model with an append cursor, one item and no load running.
        val idle = PagedListModel(appendCursor = "a", pageState = PageState.PageData(listOf(1), hasNextPage = true))

        // LoadNext turns cursor "a" into Append("a"), equal to the params the earlier tests use.
        val next = updater.update(idle, PagedListEvent.LoadNext)
        assertEquals(setOf(PagedListInternalEffect.LoadPage(append)), next.effects())
        assertEquals(true, (next.modelUnsafe().pageState as PageState.PageData).loadingNextPage)

        // While that append runs, Refresh produces no new model, so only one load runs at a time.
        assertFalse(updater.update(next.modelUnsafe(), PagedListEvent.Refresh).hasModel())
        // Without an append cursor, LoadNext has nothing to load and changes nothing.
        assertFalse(updater.update(idle.copy(appendCursor = null), PagedListEvent.LoadNext).hasModel())
    }

    @Test
    fun cacheUpdatesReplaceItemsAndKeepAFullscreenErrorInline() {
        val error = RuntimeException("offline")
        // Cache data that arrives during a fullscreen error shows the items, keeps the error
        // inline and reports FirstLoad.
        val shown = updater.update(
            PagedListModel<Int>(pageState = PageState.FullscreenError(error)),
            PagedListEvent.CacheUpdated(listOf(3))
        )
        assertEquals(PageState.PageData(listOf(3), error = error), shown.modelUnsafe().pageState)
        assertEquals(setOf(PagedListInternalEffect.ExtEffect(PagedListEffect.FirstLoad)), shown.effects())

        // An empty cache update after items were shown switches to Empty and requests no effects.
        val emptied = updater.update(shown.modelUnsafe(), PagedListEvent.CacheUpdated(emptyList()))
        assertEquals(PageState.Empty, emptied.modelUnsafe().pageState)
        assertEquals(emptySet<PagedListInternalEffect>(), emptied.effects())

        // An empty cache update on the default model produces no new model.
        assertFalse(updater.update(PagedListModel<Int>(), PagedListEvent.CacheUpdated(emptyList())).hasModel())
    }
}
