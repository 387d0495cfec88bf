/*
 * Handles the InitializeDraft effect by picking one of three loading paths from the effect's
 * subtype and wrapping the loaded editor model in an InitializedPage event. The new-draft and
 * existing-draft use cases each return a ready model from their request. A saved draft is
 * refreshed by its id and then wrapped in a model with EDITING status. Each use case returns an
 * RxJava 2 source, which is awaited through kotlinx-coroutines-rx2 inside the suspending onHandle.
 * If something goes wrong, onException reports the throwable and returns UnrecoverableError.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler

import com.atlassian.android.confluence.core.common.arch.mobius.MobiusErrors
import com.atlassian.android.confluence.core.common.error.ErrorHandler
import com.atlassian.android.confluence.core.feature.fullpageeditor.model.DraftStatus
import com.atlassian.android.confluence.core.feature.fullpageeditor.model.FullPageEditorModel
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEffect.InitializeDraft
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEffect.InitializeDraft.ExistingDraft
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEffect.InitializeDraft.NewDraft
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEffect.InitializeDraft.SavedDraft
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEvent
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEvent.Errors
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEvent.InitializedPage
import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.InitialiseExistingDraftUseCase
import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.InitialiseNewDraftUseCase
import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.RefreshDraftUseCase
import com.atlassian.android.confluence.mobius.ErrorCatchingEffectHandler

import kotlinx.coroutines.rx2.await

private const val TAG = "InitializeDraftEffectHandler"

class InitializeDraftEffectHandler(
    private val initialiseNewDraftUseCase: InitialiseNewDraftUseCase,
    private val initializeExistingDraftUseCase: InitialiseExistingDraftUseCase,
    private val refreshDraftUseCase: RefreshDraftUseCase,
    @MobiusErrors private val errorHandler: ErrorHandler
) : ErrorCatchingEffectHandler<InitializeDraft, FullPageEditorEvent>() {

    override suspend fun onHandle(effect: InitializeDraft): FullPageEditorEvent {
        // The when is used as an expression with no else branch, so the compiler requires every
        // InitializeDraft subtype to be covered. A new subtype needs its own branch here.
        val model = when (effect) {
            is NewDraft ->
                initialiseNewDraftUseCase.execute(effect.editPageRequest)
                    .await()
            is ExistingDraft ->
                initializeExistingDraftUseCase.execute(effect.editByIdRequest)
                    .await()
            is SavedDraft ->
                refreshDraftUseCase.execute(effect.draftId)
                    .map { FullPageEditorModel(it, DraftStatus.EDITING) }
                    .await()
        }

        return InitializedPage(model)
    }

    override fun onException(t: Throwable, effect: InitializeDraft): FullPageEditorEvent {
        // The processed result is dropped here, unlike in the cancel handler. As a result, every
        // failure on any of the three paths becomes the same UnrecoverableError event.
        errorHandler.processError(t, "InitializeDraftEffectHandler")
        return Errors.UnrecoverableError
    }
}
