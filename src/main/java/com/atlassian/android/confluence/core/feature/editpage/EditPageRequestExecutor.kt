/*
 * Turns an edit request into a DraftPage and prepares the editor for it. execute picks the source
 * via mapRequestType: an existing page's edit body is fetched and converted, while every create
 * variant fetches draft metadata, builds a placeholder page and publishes it as an empty draft.
 * The resulting draft is then saved to draftPageStore, and only after that save completes is the
 * upload store seeded with the draft's upload status.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftBody
import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.common.internal.model.content.toDraftPage
import com.atlassian.android.confluence.core.common.ui.page.editor.EditPageRequestFactory
import com.atlassian.android.confluence.core.common.ui.page.editor.EditPageUploadStore
import com.atlassian.android.confluence.core.common.ui.page.editor.draft.DraftPageStore
import com.atlassian.android.confluence.core.feature.editpage.provider.EditPageProvider
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Before starting to edit the page, it creates or retrieves the page being
 * edited and saves it as a DraftPage instance in [DraftPageStore]
 */
class EditPageRequestExecutor(
    private val editPageProvider: EditPageProvider,
    private val editPageRequestFactory: EditPageRequestFactory,
    private val draftProvider: DraftProvider,
    private val draftPageStore: DraftPageStore,
    private val editPageUploadStore: EditPageUploadStore

) {

    fun execute(request: EditPageRequest): Completable {
        // A failure anywhere in fetching, publishing or saving surfaces as an error of the
        // returned Completable.
        return mapRequestType(request)
            .flatMapCompletable {
                saveDraftWithUploadStatus(it)
            }
    }

    private fun mapRequestType(request: EditPageRequest): Single<DraftPage> {
        // The when has no else branch, so a new EditPageRequest subtype will not compile until it
        // is routed here. A crash-restore request is rejected with an error Single rather than
        // thrown.
        return when (request) {
            is EditPageRequest.EditExistingPageRequest -> retrieveExistingDraftPage(request)
            is EditPageRequest.CreateRequest,
            is EditPageRequest.CreateWithBodyRequest,
            is EditPageRequest.CreateWithParentPageRequest,
            is EditPageRequest.CreateInSpaceRequest -> retrieveLocationAndPublishDraft(request)
            is EditPageRequest.RestoreFromCrashRequest -> Single.error(
                IllegalStateException(
                    "RestoreFromCrashRequest is not supported by EditPageRequestExecutor"
                )
            )
        }
    }

    private fun retrieveExistingDraftPage(request: EditPageRequest.EditExistingPageRequest):
            Single<DraftPage> {
        // The page id and collabService both go to the provider, and the mapping to DraftPage is
        // given the whole request.
        return editPageProvider.fetchPageEditBody(request.remotePageId, request.collabService)
            .map { it.toDraftPage(request) }
    }

    private fun retrieveLocationAndPublishDraft(request: EditPageRequest): Single<DraftPage> {
        return editPageRequestFactory.getDraftMetadataRequest(request)
            .map {
                // Only CreateWithBodyRequest supplies starting HTML; the other create requests
                // start with an empty body. The title is always the fixed "Untitled".
                DraftPage(
                    title = "Untitled",
                    htmlBody = DraftBody.HtmlBody((request as? EditPageRequest.CreateWithBodyRequest)?.body.orEmpty()),
                    draftMetadata = it
                )
            }
            .flatMap {
                // What flows on to saving is the DraftPage emitted by publishEmptyDraft, not the
                // locally built one.
                draftProvider.publishEmptyDraft(it)
            }
    }

    private fun saveDraftWithUploadStatus(draftPage: DraftPage): Completable {
        return draftPageStore.save(draftPage)
            .doOnComplete {
                // doOnComplete runs only when the save succeeds, so a failed save leaves the
                // upload store untouched.
                editPageUploadStore.initWithStatus(draftPage.pageUploadStatus)
            }
    }

}
