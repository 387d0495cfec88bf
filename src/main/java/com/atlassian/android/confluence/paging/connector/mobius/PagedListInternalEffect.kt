package com.atlassian.android.confluence.paging.connector.mobius

import com.atlassian.confluence.core.flightcontrol.paging.LoadParams

/**
 * Only ExtEffect reaches views; infra handles the rest. Sealed, so adding a subclass breaks
 * exhaustive when expressions until they handle it.
 */
sealed class PagedListInternalEffect {
    /**
     * Instruct infra to load cursors from persistence.
     */
    object LoadCursors : PagedListInternalEffect()

    /**
     * Instruct infra to persist cursors.
     */
    data class SaveCursors(val appendCursor: String?, val prependCursor: String?) :
        PagedListInternalEffect()

    /**
     * An instruction to be handled by the user (i.e. views) of the PagedListEffect.
     */
    data class ExtEffect(val extEffect: PagedListEffect) : PagedListInternalEffect()

    /**
     * Load a page with the given [LoadParams].
     */
    data class LoadPage(val loadParams: LoadParams) : PagedListInternalEffect()
}
