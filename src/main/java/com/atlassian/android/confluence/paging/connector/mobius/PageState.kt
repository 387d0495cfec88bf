/*
 * Describes what a paged list screen shows: nothing yet, a full-screen spinner or error, or loaded
 * items with paging flags.
 */
package com.atlassian.android.confluence.paging.connector.mobius

sealed class PageState<out T> {
    object Empty : PageState<Nothing>()
    object FullscreenLoading : PageState<Nothing>()

    data class FullscreenError(val error: Throwable) : PageState<Nothing>()

    /**
     * The error here sits beside the items, so a failure need not discard content that is already
     * loaded.
     */
    data class PageData<T>(
        val items: List<T>,
        val hasNextPage: Boolean = false,
        val hasPreviousPage: Boolean = false,
        val refreshing: Boolean = false,
        val loadingNextPage: Boolean = false,
        val loadingPreviousPage: Boolean = false,
        val error: Throwable? = null
    ) : PageState<T>()
}
