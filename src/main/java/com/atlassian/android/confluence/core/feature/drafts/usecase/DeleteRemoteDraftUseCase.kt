package com.atlassian.android.confluence.core.feature.drafts.usecase

/**
 * execute returns nothing, so callers cannot see whether deletion succeeded.
 */
interface DeleteRemoteDraftUseCase {
    /**
     * Requests deletion of the draft saved on the server.
     *
     * @param draftId Id of the draft to delete on the server
     */
    fun execute(draftId: Long)
}
