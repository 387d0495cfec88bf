/*
 * Clears all locally stored drafts in the background by launching a coroutine on the Io
 * dispatcher; execute returns at once, with no result or completion signal.
 */
package com.atlassian.android.confluence.core.feature.drafts.usecase

import com.atlassian.android.confluence.core.common.arch.coroutine.OnFailureReportNonfatal
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ClearLocalDraftsUseCase(
    private val draftProvider: DraftProvider,
    private val coroutineScope: CoroutineScope,
    @Io private val ioDispatcher: CoroutineDispatcher
) {
    fun execute() {
        // If coroutineScope is already cancelled, the job never runs.
        coroutineScope.launch(OnFailureReportNonfatal + ioDispatcher) {
            draftProvider.clearAllDrafts()
        }
    }
}
