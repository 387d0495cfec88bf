/*
 * Drives a cursor-paged list as a Mobius update function: each event yields a new PagedListModel
 * plus internal effects for the loop's effect handler. Cursors are loaded first, then an initial
 * load starts, and later Refresh, LoadNext or retry events funnel through setLoadForParams, which
 * allows only one load in flight, recorded in inProgressLoadParams. LoadFinished and LoadError
 * clear that slot, so another load can start. Items can arrive from LoadFinished or from
 * CacheUpdated, and either path emits FirstLoad the first time firstLoadComplete turns true.
 */
package com.atlassian.android.confluence.paging.connector.mobius

import com.atlassian.android.confluence.paging.connector.mobius.PagedListEvent.CacheUpdated
import com.atlassian.android.confluence.paging.connector.mobius.PagedListEvent.CursorLoadError
import com.atlassian.android.confluence.paging.connector.mobius.PagedListEvent.CursorsLoaded
import com.atlassian.android.confluence.paging.connector.mobius.PagedListEvent.LoadError
import com.atlassian.android.confluence.paging.connector.mobius.PagedListEvent.LoadFinished
import com.atlassian.android.confluence.paging.connector.mobius.PagedListEvent.LoadNext
import com.atlassian.android.confluence.paging.connector.mobius.PagedListEvent.Refresh
import com.atlassian.android.confluence.paging.connector.mobius.PagedListEvent.RetryLastLoad
import com.atlassian.confluence.core.flightcontrol.paging.CursorResult
import com.atlassian.confluence.core.flightcontrol.paging.CursorResult.End
import com.atlassian.confluence.core.flightcontrol.paging.CursorResult.NewCursor
import com.atlassian.confluence.core.flightcontrol.paging.CursorResult.NoChange
import com.atlassian.confluence.core.flightcontrol.paging.LoadParams
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.spotify.mobius.Next
import com.spotify.mobius.Update

private const val TAG = "PagedListUpdater"

/**
 * Pure: update only computes the next model and effects, and all I/O is left to LoadPage and
 * SaveCursors effects handled elsewhere.
 */
internal class PagedListUpdater<T> : Update<PagedListModel<T>, PagedListEvent<T>, PagedListInternalEffect> {

    override fun update(
        model: PagedListModel<T>,
        event: PagedListEvent<T>
    ): Next<PagedListModel<T>, PagedListInternalEffect> = when (event) {
        is CursorsLoaded -> handleCursorsLoaded(model, event)
        is CursorLoadError -> handleCursorLoadError(model, event)
        // Retries the load recorded by the last LoadError, or does nothing if none was recorded.
        RetryLastLoad -> handleRetry(model)
        // Refresh goes through the same single-load gate, so it is ignored while another load is
        // running.
        Refresh -> setLoadForParams(model, LoadParams.Refresh)
        LoadNext -> handleLoadNext(model)
        is LoadFinished -> handleLoadFinished(model, event)
        is LoadError -> handleLoadError(model, event)
        is CacheUpdated -> handleNewItems(model, event)
    }

    private fun handleCursorsLoaded(
        model: PagedListModel<T>,
        event: CursorsLoaded
    ): Next<PagedListModel<T>, PagedListInternalEffect> {
        // The cursors are unwrapped to plain strings for the model, while the full cursor objects
        // go into InitialLoad below.
        val next = model.copy(
            appendCursor = event.appendCursor?.cursor,
            prependCursor = event.prependCursor?.cursor,
            cursorsLoaded = true
        )
        val loadParams = LoadParams.InitialLoad(event.appendCursor, event.prependCursor)
        return setLoadForParams(next, loadParams)
    }

    private fun handleCursorLoadError(
        model: PagedListModel<T>,
        event: CursorLoadError
    ): Next<PagedListModel<T>, PagedListInternalEffect> {
        // A cursor failure does not stop the list: it is logged and the list falls back to an
        // initial load with no cursors.
        Sawyer.safe.wtf(TAG, event.error, "Could not load cursors")
        val next = model.copy(appendCursor = null, prependCursor = null, cursorsLoaded = true)
        return setLoadForParams(next, LoadParams.InitialLoad(null, null))
    }

    private fun handleRetry(model: PagedListModel<T>): Next<PagedListModel<T>, PagedListInternalEffect> {
        val errorParams = model.lastLoadFailedParams
        return if (errorParams != null) setLoadForParams(model, errorParams) else Next.noChange()
    }

    /**
     * Append is only requested when a cursor exists, so a null appendCursor (end of list or no
     * cursor yet) makes LoadNext a no-op.
     */
    private fun handleLoadNext(model: PagedListModel<T>): Next<PagedListModel<T>, PagedListInternalEffect> = when {
        // Load not required if an error occurred
        model.pageState.error() != null -> Next.noChange()
        model.appendCursor != null -> setLoadForParams(model, LoadParams.Append(model.appendCursor))
        else -> Next.noChange()
    }

    private fun handleLoadFinished(
        model: PagedListModel<T>,
        event: LoadFinished<T>
    ): Next<PagedListModel<T>, PagedListInternalEffect> {
        // Throws IllegalArgumentException if the finished load is not the one recorded as in
        // progress, including when none is in progress.
        require(event.loadParams == model.inProgressLoadParams) { "LoadFinished params did not match in progress Load" }
        val intermediateModel = model.copy(inProgressLoadParams = null)

        val appendCursorResult = event.result.appendCursor
        val prependCursorResult = event.result.prependCursor
        // For example, NoChange keeps the model's cursor "a", NewCursor("b") gives "b", and End
        // gives null, which marks hasNextPage false.
        val newAppendCursor = appendCursorResult.resolve(model.appendCursor)
        val newPrependCursor = prependCursorResult.resolve(model.prependCursor)
        // An empty result becomes Empty even if cursors remain, so no next or previous page is
        // shown.
        val newPageState = if (event.result.items.isEmpty()) {
            PageState.Empty
        } else {
            PageState.PageData(
                event.result.items,
                hasNextPage = newAppendCursor != null,
                hasPreviousPage = newPrependCursor != null
            )
        }
        val newModel = intermediateModel.copy(
            appendCursor = newAppendCursor,
            prependCursor = newPrependCursor,
            firstLoadComplete = true,
            pageState = newPageState
        )

        // Saved cursors differ from model cursors on End: the model drops the cursor but the last
        // known one is still saved.
        val saveCursorsEffect = PagedListInternalEffect.SaveCursors(
            appendCursor = appendCursorResult.resolveCursorToSave(model.appendCursor),
            prependCursor = prependCursorResult.resolveCursorToSave(model.prependCursor)
        )

        // FirstLoad is emitted only on the false-to-true transition; once firstLoadComplete is
        // true, later loads emit just SaveCursors.
        val effects = if (!model.firstLoadComplete && newModel.firstLoadComplete) {
            setOf(saveCursorsEffect, PagedListInternalEffect.ExtEffect(PagedListEffect.FirstLoad))
        } else setOf(saveCursorsEffect)
        return Next.next(newModel, effects)
    }

    private fun handleLoadError(
        model: PagedListModel<T>,
        event: LoadError
    ): Next<PagedListModel<T>, PagedListInternalEffect> {
        val effect = PagedListInternalEffect.ExtEffect(PagedListEffect.LoadingError(event.error))
        // Without page data the error takes the whole screen; with page data the items stay and
        // only the loading flags are cleared and the error attached.
        val pageState = when (model.pageState) {
            PageState.Empty,
            PageState.FullscreenLoading,
            is PageState.FullscreenError -> PageState.FullscreenError(event.error)
            is PageState.PageData -> model.pageState.copy(
                refreshing = false,
                loadingNextPage = false,
                loadingPreviousPage = false,
                error = event.error
            )
        }
        // The params of the failed load are kept for RetryLastLoad; if no load was in progress
        // this stores null and retry then does nothing.
        val newModel = model.copy(
            lastLoadFailedParams = model.inProgressLoadParams,
            inProgressLoadParams = null,
            pageState = pageState
        )
        return Next.next(newModel, setOf(effect))
    }

    private fun setLoadForParams(
        model: PagedListModel<T>,
        loadParams: LoadParams
    ): Next<PagedListModel<T>, PagedListInternalEffect> {
        // Requests made while a load is in flight are dropped, not queued; the caller must send
        // the event again later.
        val noLoadInProgress = model.inProgressLoadParams == null
        return if (noLoadInProgress) {
            // Without items any load shows fullscreen loading; with items the flag matching the
            // load kind is set and any shown error is cleared.
            val newPageState = when (val pageState = model.pageState) {
                PageState.Empty,
                PageState.FullscreenLoading,
                is PageState.FullscreenError -> PageState.FullscreenLoading
                is PageState.PageData -> when (loadParams) {
                    LoadParams.Refresh,
                    is LoadParams.InitialLoad -> pageState.copy(refreshing = true, error = null)
                    is LoadParams.Append -> pageState.copy(loadingNextPage = true, error = null)
                    is LoadParams.Prepend -> pageState.copy(loadingPreviousPage = true, error = null)
                }
            }
            val newModel = model.copy(inProgressLoadParams = loadParams, pageState = newPageState)
            // The LoadPage effect carries the same params stored in the model, which
            // handleLoadFinished later checks against.
            Next.next(newModel, setOf(PagedListInternalEffect.LoadPage(loadParams)))
        } else {
            Next.noChange()
        }
    }

    private fun handleNewItems(modelToUpdate: PagedListModel<T>, event: CacheUpdated<T>): Next<PagedListModel<T>, PagedListInternalEffect> { // ktlint-disable max-line-length
        val items = event.list

        // An empty cache turns shown data into Empty, but leaves loading or error states alone so
        // they are not hidden.
        if (items.isEmpty()) {
            return if (modelToUpdate.pageState is PageState.PageData) {
                Next.next(modelToUpdate.copy(pageState = PageState.Empty))
            } else {
                Next.noChange() // If no items and we're not already PageData keep the current PageState
            }
        }

        // Any non-empty cache update counts as the first load, even if no network load has
        // finished yet.
        val modelWithFirstLoadComplete = modelToUpdate.copy(firstLoadComplete = true)

        val updatedModel = when (modelToUpdate.pageState) {
            PageState.Empty,
            PageState.FullscreenLoading -> {
                modelWithFirstLoadComplete.copy(pageState = PageState.PageData(items))
            }
            is PageState.FullscreenError -> {
                // Items arriving after a fullscreen error keep that error on the page data instead
                // of dropping it.
                modelWithFirstLoadComplete.copy(
                    pageState = PageState.PageData(items, error = modelToUpdate.pageState.error)
                )
            }
            is PageState.PageData -> {
                // Only the items are replaced, so loading flags and any inline error stay as they
                // were.
                modelWithFirstLoadComplete.copy(
                    pageState = modelToUpdate.pageState.copy(items = items)
                )
            }
        }
        // Same FirstLoad transition rule as handleLoadFinished, but without a SaveCursors effect
        // since no cursors changed.
        val effects = if (!modelToUpdate.firstLoadComplete && updatedModel.firstLoadComplete) {
            setOf(PagedListInternalEffect.ExtEffect(PagedListEffect.FirstLoad))
        } else {
            emptySet()
        }
        return Next.next(updatedModel, effects)
    }
}

/**
 * Gives the cursor the model should use next, where null means no more pages in that direction.
 */
internal fun CursorResult.resolve(currentCursor: String?): String? = when (this) {
    NoChange -> currentCursor
    is NewCursor -> cursor
    End -> null
}

// At the end of the list the last known cursor is still kept for saving
internal fun CursorResult.resolveCursorToSave(currentCursor: String?): String? = when (this) {
    NoChange -> currentCursor
    is NewCursor -> cursor
    // End keeps the current cursor, unlike resolve, which returns null here.
    End -> currentCursor
}
