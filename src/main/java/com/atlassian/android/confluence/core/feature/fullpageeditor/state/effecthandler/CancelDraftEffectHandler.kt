/*
 * Handles the CancelDraft effect by deleting the remote draft through the use case, then clearing
 * all locally stored drafts on the IO dispatcher, and then answering with DraftCancelled. If
 * something goes wrong, onException passes the throwable to the injected error handler under this
 * file's tag and wraps the processed error in a CancelDraftError event.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler

import androidx.annotation.VisibleForTesting
import com.atlassian.android.confluence.core.common.arch.mobius.MobiusErrors
import com.atlassian.android.confluence.core.common.error.ErrorHandler
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEffect.CancelDraft
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEvent
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEvent.DraftCancelled
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEvent.Errors.CancelDraftError
import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.EditPageDeleteRemoteDraftUseCase
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider
import com.atlassian.android.confluence.mobius.ErrorCatchingEffectHandler

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val TAG = "CancelDraftEffectHandler"

class CancelDraftEffectHandler(
    private val deleteRemoteDraftUseCase: EditPageDeleteRemoteDraftUseCase,
    private val draftProvider: DraftProvider,
    @MobiusErrors private val errorHandler: ErrorHandler
) : ErrorCatchingEffectHandler<CancelDraft, FullPageEditorEvent>() {

    /**
     * Tests can replace this so that clearing local drafts runs on a test dispatcher instead of
     * Dispatchers.IO.
     */
    @VisibleForTesting
    internal var ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    override suspend fun onHandle(effect: CancelDraft): FullPageEditorEvent {
        // The remote draft is deleted before the local drafts are cleared
        deleteRemoteDraftUseCase.execute()
        // This step runs only after the remote delete has returned. If that call throws, local
        // drafts are left as they were.
        withContext(ioDispatcher) { draftProvider.clearAllDrafts() }
        return DraftCancelled
    }

    override fun onException(t: Throwable, effect: CancelDraft): FullPageEditorEvent {
        // The processed error is kept and carried in the returned event, so the event keeps the
        // detail of the failure.
        val error = errorHandler.processError(t, TAG)
        return CancelDraftError(error)
    }
}
