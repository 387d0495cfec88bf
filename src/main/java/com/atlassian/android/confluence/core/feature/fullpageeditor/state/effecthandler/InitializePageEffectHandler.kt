/*
 * Loads or creates the draft for each kind of page-initialisation effect and wraps the result in
 * an InitializedPage event. Each branch of the when chooses a use case, and await suspends until
 * its Rx source delivers the draft. FullPageEditorModelFactory then builds the model from that
 * draft. The flags for new, shared and imported pages are only set for a new unpublished page.
 * onException reports failures to the error handler and returns InitializePageError.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler

import com.atlassian.android.confluence.core.common.arch.mobius.MobiusErrors
import com.atlassian.android.confluence.core.common.error.ErrorHandler
import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.feature.editpage.EditPageRequest
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEffect.InitializePage
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEffect.InitializePage.ExistingUnpublishedPage
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEffect.InitializePage.NewUnpublishedPage
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEffect.InitializePage.PublishedPage
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEffect.InitializePage.SavedPage
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEvent
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEvent.Errors
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEvent.InitializedPage
import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.InitialiseExistingPageUseCase
import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.InitialiseNewUnpublishedPageUseCase
import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.RefreshDraftUseCase
import com.atlassian.android.confluence.mobius.ErrorCatchingEffectHandler
import kotlinx.coroutines.rx2.await

private const val TAG = "InitializePageEffectHandler"

class InitializePageEffectHandler(
    private val initialiseNewUnpublishedPageUseCase: InitialiseNewUnpublishedPageUseCase,
    private val initializeExistingPageUseCase: InitialiseExistingPageUseCase,
    private val refreshDraftUseCase: RefreshDraftUseCase,
    @MobiusErrors private val errorHandler: ErrorHandler,
    private val fullPageEditorModelFactory: FullPageEditorModelFactory
) : ErrorCatchingEffectHandler<InitializePage, FullPageEditorEvent>() {

    override suspend fun onHandle(
        effect: InitializePage
    ): FullPageEditorEvent {
        // This is a val with no initial value, so the compiler requires every branch of the when
        // to assign it exactly once.
        val draftPage: DraftPage
        var isFromShare = false
        // This stays null unless the page was created from shared content.
        var contentType: String? = null
        var isNewPage = false

        when (effect) {
            is NewUnpublishedPage -> {
                val request = effect.editPageRequest
                // Both conditions must hold: a new page created with a body from a share is marked
                // as shared, while any other new-page request leaves isFromShare false.
                if (
                    request is EditPageRequest.CreateWithBodyRequest &&
                    // Validate if it was shared when creating a new page
                    request.isFromShare
                ) {
                    isFromShare = true
                    // Classifies the shared body. A body that URLUtil accepts as a valid URL gives
                    // "url", and any other body gives "text".
                    contentType = request.body.importedContentType()
                }
                // isNewDraft is set for every NewUnpublishedPage, whether or not it came from a
                // share.
                isNewPage = true
                // await rethrows an error from the use case, and that error then reaches
                // onException instead of producing an event.
                draftPage = initialiseNewUnpublishedPageUseCase.execute(request).await()
            }
            is ExistingUnpublishedPage ->
                draftPage = initializeExistingPageUseCase
                    .execute(effect.editUnpublishedPageByIdRequest)
                    .await()
            is PublishedPage ->
                draftPage = initializeExistingPageUseCase
                    .execute(effect.editPublishedPageByIdRequest)
                    .await()
            is SavedPage -> draftPage = refreshDraftUseCase.execute(effect.localDraftId).await()
        }

        val model = fullPageEditorModelFactory.create(draftPage)

        return InitializedPage(
            model = model,
            isNewDraft = isNewPage,
            isFromShare = isFromShare,
            importedContentType = contentType
        )
    }

    /**
     * The value returned by processError is ignored. The event carries both the throwable and the
     * original effect.
     */
    override fun onException(t: Throwable, effect: InitializePage): FullPageEditorEvent {
        errorHandler.processError(t, TAG)
        return Errors.InitializePageError(t, effect)
    }
}
