package com.atlassian.android.confluence.core.common.arch.lce

import com.atlassian.android.confluence.core.common.error.extension.isLogoutError
import com.atlassian.android.confluence.core.common.internal.model.PagedCollection
import com.atlassian.android.confluence.core.common.ui.base.list.paging.PagedModel
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

private const val TAG = "LcePagedStore"

/**
 * A store that has a [Lce] with a state of [PagedModel].
 * Use this to set the data, error, and continuation states of the list in the view.
 */
abstract class LcePagedStore<T : Any>(initialState: Lce<PagedModel<T>> = Lce.Content(PagedModel(emptyList(), endCursor = null))) :
    LceStore<PagedModel<T>>(initialState) {

    /**
     * Data has changed, replace the existing model with new values
     */
    fun onDataChanged(data: PagedCollection<T>) {
        Sawyer.unsafe.v(TAG, "onDataChanged() called with: data.getItems().size() = [%s]", data.items.size)
        // Replaces the whole list rather than appending, and leaves out the refresh flag and error
        // so they take PagedModel's defaults.
        setState(PagedModel(data.items, hasReachedEnd = data.isLast, endCursor = data.endCursor))
    }

    /**
     * Refresh (swipe-to-refresh) requested, activate the refresh spinner
     */
    fun onRefreshRequested() {
        Sawyer.unsafe.v(TAG, "onRefreshRequested() called")
        // Keeps items, end flag, cursor and any error, and only turns the spinner on. Reading
        // model throws unless the state is Lce.Content.
        setState(PagedModel(model.items, hasReachedEnd = model.hasReachedEnd, endCursor = model.endCursor, isRefreshing = true, error = model.error))
    }

    /**
     * Manual retry requested, clear out the existing error but don't change any live data.
     */
    fun onRetryRequested() {
        Sawyer.unsafe.v(TAG, "onRetryRequested() called")
        // Leaves out the error and refresh flag so they take their defaults. Items and cursor stay
        // as they are.
        setState(PagedModel(model.items, hasReachedEnd = model.hasReachedEnd, endCursor = model.endCursor))
    }

    /**
     * An error has been encountered.
     */
    fun onError(t: Throwable) {
        Sawyer.unsafe.v(TAG, "onError() called with: t = [%s]", t)
        when {
            // A logout error replaces the whole state, dropping the list. Other errors keep the
            // list and attach the error. That branch reads model, so it throws if the state is not
            // Content.
            t.isLogoutError() ->
                this.setState(Lce.Error(t))
            else ->
                setState(PagedModel(model.items, hasReachedEnd = model.hasReachedEnd, endCursor = model.endCursor, error = t))
        }
    }

    /**
     * Always wraps in Content, so any paged update also ends a loading() state.
     */
    private fun setState(model: PagedModel<T>) {
        setState(Lce.Content(model))
    }
}
