/*
 * Creates a draft for a new page: it builds draft metadata from the request, wraps it in an
 * untitled DraftPage, publishes that as an empty draft and stores the identifiers of the published
 * result. Requests to edit an existing page or restore after a crash are rejected, because other
 * use cases handle them.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.usecase

import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftBody
import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.common.ui.page.editor.EditPageRequestFactory
import com.atlassian.android.confluence.core.feature.editpage.EditPageRequest
import com.atlassian.android.confluence.core.feature.fullpageeditor.model.FullPageEditorIdProvider
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.toJson

import io.reactivex.Single

class DefaultInitialiseNewUnpublishedPageUseCase(
    private val editPageRequestFactory: EditPageRequestFactory,
    private val draftProvider: DraftProvider,
    private val fpeIdProvider: FullPageEditorIdProvider
) : InitialiseNewUnpublishedPageUseCase {

    override fun execute(params: EditPageRequest): Single<DraftPage> {
        // Deferring moves the error() throws for rejected request types to subscription time, so
        // they arrive as onError instead of being thrown from execute.
        return Single.defer {
            mapRequestType(params)
        }
    }

    private fun mapRequestType(request: EditPageRequest) =
        when (request) {
            is EditPageRequest.CreateRequest,
            is EditPageRequest.CreateInSpaceRequest,
            is EditPageRequest.CreateWithBodyRequest,
            is EditPageRequest.CreateWithParentPageRequest -> retrieveLocationAndCreateUnpublishedPage(request)
            is EditPageRequest.EditExistingPageRequest -> error("For EditExistingPageRequest, use InitialiseExistingDraftUseCase")
            is EditPageRequest.RestoreFromCrashRequest -> error("For RestoreFromCrashRequest, use RefreshDraftUseCase.")
        }

    private fun retrieveLocationAndCreateUnpublishedPage(request: EditPageRequest): Single<DraftPage> {
        // Only CreateWithBodyRequest supplies initial text; every other create request starts from
        // empty content JSON.
        val contentJson = if (request is EditPageRequest.CreateWithBodyRequest) Content.fromText(request.body).toJson() else Content.emptyContentJSON()

        // Ancestors are copied from the metadata. The identifiers stored afterwards come from the
        // draft that publishEmptyDraft returns, not from the local one.
        return editPageRequestFactory.getDraftMetadataRequest(request)
            .map { draftMetadata ->
                DraftPage(
                    title = "Untitled",
                    adfBody = DraftBody.AdfBody(contentJson),
                    draftMetadata = draftMetadata,
                    ancestors = draftMetadata.ancestors
                )
            }
            .flatMap(draftProvider::publishEmptyDraft)
            .doOnSuccess(this::storeDraftPageIdentifiers)
    }

    private fun storeDraftPageIdentifiers(draftPage: DraftPage) =
        fpeIdProvider.setDraftPageIdentifiers(draftPage)
}
