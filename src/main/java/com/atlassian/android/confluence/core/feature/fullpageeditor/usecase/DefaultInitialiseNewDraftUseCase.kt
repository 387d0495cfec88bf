/*
 * Creates and publishes a new draft for the create-type edit requests, then wraps it in an editor
 * model with EDITING status. Draft metadata comes from the request factory. A draft titled
 * "Untitled" is built from it and published through the draft provider. The published page's
 * identifiers are stored in the id provider before the model is emitted.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.usecase

import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftBody
import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.common.ui.page.editor.EditPageRequestFactory
import com.atlassian.android.confluence.core.feature.editpage.EditPageRequest
import com.atlassian.android.confluence.core.feature.fullpageeditor.model.DraftStatus
import com.atlassian.android.confluence.core.feature.fullpageeditor.model.FullPageEditorIdProvider
import com.atlassian.android.confluence.core.feature.fullpageeditor.model.FullPageEditorModel
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.toJson
import io.reactivex.Single

class DefaultInitialiseNewDraftUseCase(
    private val editPageRequestFactory: EditPageRequestFactory,
    private val draftProvider: DraftProvider,
    private val fpeIdProvider: FullPageEditorIdProvider
) : InitialiseNewDraftUseCase {

    /**
     * The defer keeps the request-type check inside the Single, so an unsupported request reaches
     * the subscriber as onError instead of being thrown from execute.
     */
    override fun execute(params: EditPageRequest): Single<FullPageEditorModel> =
        Single.defer { mapRequestType(params) }
            .map { draftPage -> FullPageEditorModel(draftPage = draftPage, draftStatus = DraftStatus.EDITING) }

    /**
     * Only the four create requests go on to publishing; edit-existing and crash-restore requests
     * throw, naming the use case meant for them.
     */
    private fun mapRequestType(params: EditPageRequest): Single<DraftPage> =
        when (params) {
            is EditPageRequest.CreateRequest,
            is EditPageRequest.CreateInSpaceRequest,
            is EditPageRequest.CreateWithBodyRequest,
            is EditPageRequest.CreateWithParentPageRequest -> retrieveLocationAndPublishDraft(params)

            is EditPageRequest.EditExistingPageRequest ->
                throw IllegalStateException("For EditByIdRequest, use InitialiseExistingDraftUseCase")

            is EditPageRequest.RestoreFromCrashRequest ->
                throw IllegalStateException("For RestoreFromCrashRequest, use RefreshDraftUseCase.")
        }

    private fun retrieveLocationAndPublishDraft(params: EditPageRequest): Single<DraftPage> {
        // Only a body-carrying request seeds the draft with its text; every other create request
        // starts from empty content JSON.
        val initialContentJson = if (params is EditPageRequest.CreateWithBodyRequest) {
            Content.fromText(params.body).toJson()
        } else {
            Content.emptyContentJSON()
        }

        // Identifiers come from the draft returned by publishEmptyDraft, not the locally built
        // one, and are stored only when publishing succeeds.
        return editPageRequestFactory.getDraftMetadataRequest(params)
            .map { draftMetadata ->
                DraftPage(
                    title = "Untitled",
                    adfBody = DraftBody.AdfBody(initialContentJson),
                    draftMetadata = draftMetadata,
                    ancestors = draftMetadata.ancestors
                )
            }.flatMap { draftProvider.publishEmptyDraft(it) }
            .doOnSuccess { storeDraftPageIdentifiers(it) }
    }

    private fun storeDraftPageIdentifiers(draftPage: DraftPage) {
        fpeIdProvider.setDraftPageIdentifiers(draftPage)
    }
}
