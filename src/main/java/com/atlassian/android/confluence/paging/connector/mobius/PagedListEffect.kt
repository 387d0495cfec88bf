/*
 * Side effects the paged list asks for: the first load or reporting a load error.
 */
package com.atlassian.android.confluence.paging.connector.mobius

sealed class PagedListEffect {
    object FirstLoad : PagedListEffect()

    data class LoadingError(val error: Throwable) : PagedListEffect()
}
