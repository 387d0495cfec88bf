/*
 * Implements DeleteRemoteDraftUseCase by launching a coroutine that asks DraftProvider to delete
 * the server copy of a draft on the Io dispatcher, without waiting for the result.
 */
package com.atlassian.android.confluence.core.feature.drafts.usecase

import com.atlassian.android.confluence.core.common.arch.coroutine.OnFailureReportNonfatal
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DefaultDeleteRemoteDraftUseCase(
    private val draftProvider: DraftProvider,
    private val coroutineScope: CoroutineScope,
    @Io private val ioDispatcher: CoroutineDispatcher
) : DeleteRemoteDraftUseCase {
    override fun execute(draftId: Long) {
        // The job is a child of coroutineScope, so cancelling that scope also cancels a pending
        // deletion.
        coroutineScope.launch(OnFailureReportNonfatal + ioDispatcher) {
            draftProvider.deleteRemoteDraft(draftId)
        }
    }
}
