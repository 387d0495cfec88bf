/*
 * Deletes the remote draft of the page being edited, but only when the remote page id provider
 * already knows an id; otherwise it just logs a debug line and does nothing.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.usecase

import com.atlassian.android.confluence.core.common.ui.page.editor.di.RemotePageIdProvider
import com.atlassian.android.confluence.core.feature.drafts.usecase.DeleteRemoteDraftUseCase
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

private const val TAG = "EditPageDeleteRemoteDraftUseCase"

class EditPageDeleteRemoteDraftUseCase(
    private val remotePageIdProvider: RemotePageIdProvider,
    private val deleteRemoteDraftUseCase: DeleteRemoteDraftUseCase
) {

    fun execute() {
        // The id is read only after this check passes.
        if (remotePageIdProvider.hasRemotePageId) {
            val remotePageId = remotePageIdProvider.remotePageId
            Sawyer.safe.d(
                TAG,
                "Requesting to delete remote draft with page id [%1s]",
                remotePageId
            )
            deleteRemoteDraftUseCase.execute(remotePageId)
        } else {
            // No retry or error is raised; the call simply returns.
            Sawyer.safe.d(TAG, "Unable to delete remote draft as page id is not known.")
        }
    }
}
