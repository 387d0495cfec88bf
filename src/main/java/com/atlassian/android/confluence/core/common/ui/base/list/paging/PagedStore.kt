/*
 * Holds the current paged list state and updates it on four events by building a new PagedModel
 * and passing it to setState. New data replaces the items, end flag and cursor, and it clears
 * refreshing and error. A refresh request only sets refreshing. A retry only clears the error. An
 * error is stored and stops refreshing. Any field an event does not change is copied from get().
 */
package com.atlassian.android.confluence.core.common.ui.base.list.paging

import com.atlassian.android.confluence.core.common.internal.model.PagedCollection
import com.atlassian.android.confluence.core.common.internal.store.BaseStore
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

private const val TAG = "PagedStore"

/**
 * The store starts with no items, not at the end, not refreshing, and with no error or cursor.
 */
class PagedStore<T> : BaseStore<PagedModel<out T>>(PagedModel(emptyList(), false, false, null, null)) {

    fun onDataChanged(data: PagedCollection<T>) {
        Sawyer.unsafe.v(TAG, "onDataChanged() called with: data.getItems().size() = [%s]", data.items.size)
        setState(PagedModel(data.items, data.isLast, false, null, data.endCursor))
    }

    fun onRefreshRequested() {
        Sawyer.unsafe.v(TAG, "onRefreshRequested() called")
        setState(PagedModel(get().items, get().hasReachedEnd, true, get().error, get().endCursor))
    }

    fun onRetryRequested() {
        Sawyer.unsafe.v(TAG, "onRetryRequested() called")
        setState(PagedModel(get().items, get().hasReachedEnd, false, null, get().endCursor))
    }

    fun onError(t: Throwable) {
        Sawyer.unsafe.v(TAG, "onError() called with: t = [%s]", t)
        setState(PagedModel(get().items, get().hasReachedEnd, false, t, get().endCursor))
    }
}
