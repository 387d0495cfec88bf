/*
 * Writes the model's draft page to storage through the draft provider and answers with
 * SavedDraftToDisk once the Rx save completes. onException reports any throwable it receives as
 * non-fatal and maps it to an error event that carries a user message from a string resource.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler

import com.atlassian.android.confluence.core.common.error.UserMessage
import com.atlassian.android.confluence.core.common.error.reportNonFatalError
import com.atlassian.android.confluence.core.feature.editors.R
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEffect
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEvent
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider
import com.atlassian.android.confluence.mobius.ErrorCatchingEffectHandler

import kotlinx.coroutines.rx2.await

private const val TAG = "SaveDraftToDiskEffectHandler"

/**
 * Handles persisting the draft page to disk
 */
class SaveDraftToDiskEffectHandler(
    private val draftProvider: DraftProvider
) : ErrorCatchingEffectHandler<FullPageEditorEffect.SaveDraftToDisk, FullPageEditorEvent>() {

    override suspend fun onHandle(effect: FullPageEditorEffect.SaveDraftToDisk): FullPageEditorEvent {
        // await suspends until the save completes, so SavedDraftToDisk is only returned after the
        // write.
        draftProvider.saveDraftPage(effect.model.draftPage).await()
        return FullPageEditorEvent.SavedDraftToDisk
    }

    override fun onException(
        t: Throwable,
        effect: FullPageEditorEffect.SaveDraftToDisk
    ): FullPageEditorEvent {
        reportNonFatalError(t, TAG)
        return FullPageEditorEvent.Errors.NeedsUserMessage(
            UserMessage.FromResource(R.string.editor_error_saving_draft),
            false
        )
    }
}
