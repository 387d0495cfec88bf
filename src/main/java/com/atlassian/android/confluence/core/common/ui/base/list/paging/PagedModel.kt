/*
 * Immutable snapshot of a paged list: items, end flag, refresh state, error and next cursor.
 */
package com.atlassian.android.confluence.core.common.ui.base.list.paging

data class PagedModel<T>(
    val items: List<T>,
    val hasReachedEnd: Boolean = false,
    val isRefreshing: Boolean = false,
    val error: Throwable? = null,
    val endCursor: String?
)
