/*
 * Carries one page of items with cursors for fetching the next or previous page; the backward
 * fields default to no cursor and no previous page.
 */
package com.atlassian.android.confluence.core.common.internal.model

data class PagedCollection<T>(
        val items: List<T>,
        val isLast: Boolean,
        val endCursor: String?,
        val startCursor: String? = null,
        val hasPrevious: Boolean = false
)
