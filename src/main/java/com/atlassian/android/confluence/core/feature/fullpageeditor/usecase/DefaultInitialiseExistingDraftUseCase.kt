/*
 * Builds the editor model for editing an existing page. The page's edit body is fetched for the
 * request's remote page id and collab service, converted into a draft page, and its identifiers
 * are recorded in the id provider. The result is wrapped in a model with EDITING status. Nothing
 * runs until the returned Single is subscribed.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.usecase

import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.common.internal.model.content.toDraftPage
import com.atlassian.android.confluence.core.feature.editpage.EditPageRequest
import com.atlassian.android.confluence.core.feature.editpage.provider.EditPageProvider
import com.atlassian.android.confluence.core.feature.fullpageeditor.model.DraftStatus
import com.atlassian.android.confluence.core.feature.fullpageeditor.model.FullPageEditorIdProvider
import com.atlassian.android.confluence.core.feature.fullpageeditor.model.FullPageEditorModel
import io.reactivex.Single

class DefaultInitialiseExistingDraftUseCase(
    private val editPageProvider: EditPageProvider,
    private val fpeIdProvider: FullPageEditorIdProvider
) : InitialiseExistingDraftUseCase {

    /**
     * Single.defer starts the fetch on each subscription, so every subscriber triggers its own
     * fetch and identifier store.
     */
    override fun execute(params: EditPageRequest.EditExistingPageRequest): Single<FullPageEditorModel> =
        Single.defer { retrieveExistingDraftPage(params) }
            .map { draftPage -> FullPageEditorModel(draftPage = draftPage, draftStatus = DraftStatus.EDITING) }

    /**
     * Identifiers are stored only after the fetch and conversion succeed; a failed fetch leaves
     * the id provider untouched.
     */
    private fun retrieveExistingDraftPage(params: EditPageRequest.EditExistingPageRequest): Single<DraftPage> =
        editPageProvider.fetchPageEditBody(params.remotePageId, params.collabService)
            .map { draftPageBody -> draftPageBody.toDraftPage(params) }
            .doOnSuccess { storeDraftPageIdentifiers(it) }

    private fun storeDraftPageIdentifiers(draftPage: DraftPage) {
        fpeIdProvider.setDraftPageIdentifiers(draftPage)
    }
}
