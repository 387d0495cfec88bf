/*
 * Deletes a page's remote draft and then its local drafts, reporting success or a processed error
 * as an editor event. Remote deletion runs first in the caller's context, then local deletion runs
 * on the IO dispatcher. With collab edit on, only the effect's draft page is deleted locally;
 * otherwise every local draft is cleared.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler

import com.atlassian.android.confluence.core.common.arch.mobius.MobiusErrors
import com.atlassian.android.confluence.core.common.config.SiteConfig
import com.atlassian.android.confluence.core.common.error.ErrorHandler
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEffect
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEvent
import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.EditPageDeleteRemoteDraftUseCase
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider
import com.atlassian.android.confluence.mobius.ErrorCatchingEffectHandler

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await

class DeleteLocalAndRemoteDraftEffectHandler(
    private val deleteRemoteDraftUseCase: EditPageDeleteRemoteDraftUseCase,
    private val draftProvider: DraftProvider,
    private val siteConfig: SiteConfig,
    @MobiusErrors private val errorHandler: ErrorHandler
) : ErrorCatchingEffectHandler<FullPageEditorEffect.DeleteLocalAndRemoteDraft, FullPageEditorEvent>() {
    /**
     * Mutable and internal so a different dispatcher can be swapped in.
     */
    internal var ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    override suspend fun onHandle(effect: FullPageEditorEffect.DeleteLocalAndRemoteDraft): FullPageEditorEvent {
        // If this throws, local deletion is skipped and onException produces the error event.
        deleteRemoteDraftUseCase.execute()

        withContext(ioDispatcher) {
            if (siteConfig.collabEdit) {
                // Awaits the Rx result so a failure surfaces as an exception here.
                draftProvider
                    .deleteLocalDraft(effect.draftPage)
                    .await()
            } else {
                draftProvider.clearAllDrafts()
            }
        }

        return FullPageEditorEvent.LocalAndRemoteDraftDeleted
    }

    /**
     * The non-null assertion throws if the error handler returns null for this throwable.
     */
    override fun onException(
        t: Throwable,
        effect: FullPageEditorEffect.DeleteLocalAndRemoteDraft
    ): FullPageEditorEvent {
        return FullPageEditorEvent.Errors.DeleteLocalAndRemoteDraftError(
            errorHandler.processError(t, TAG)!!
        )
    }
}

private const val TAG = "DeleteLocalAndRemoteDraftEffectHandler"
