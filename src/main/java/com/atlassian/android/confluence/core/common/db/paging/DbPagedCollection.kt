package com.atlassian.android.confluence.core.common.db.paging

/**
 * Returns a page of [T] items which has [isLast] attribute if there is more pages or not.
 * [endCursor] is the cursor to be used to get the following page.
 * [startCursor] is the cursor to be used to get the previous page.
 * [hasPrevious] is a flag used to determine if this is not the first page.
 */
data class DbPagedCollection<out T>(
    val items: List<T>,
    val isLast: Boolean,
    val endCursor: String?,
    val startCursor: String? = null,
    val hasPrevious: Boolean = false
)
