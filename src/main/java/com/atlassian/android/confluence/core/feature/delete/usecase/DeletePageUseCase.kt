package com.atlassian.android.confluence.core.feature.delete.usecase

import com.atlassian.android.confluence.core.feature.delete.model.DeletePageRequest

/**
 * execute returns nothing and does not suspend, so callers cannot await or observe completion.
 */
interface DeletePageUseCase {
    /**
     * Marks the page as deleted locally, updating its sync status and removing its local data.
     *
     * The param [deleteRemotePage] dictates whether the remote page deletion is scheduled as well,
     * or if just the local data needs to be removed.
     */
    fun execute(params: DeletePageRequest, deleteRemotePage: Boolean)
}
