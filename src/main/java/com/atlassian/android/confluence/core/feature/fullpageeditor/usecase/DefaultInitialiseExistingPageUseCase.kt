/*
 * Loads the edit body of an existing page for the request's remote page id and collab service and
 * converts it to a DraftPage using the same request. Its identifiers are stored in the editor id
 * provider before the Single emits.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.usecase

import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.common.internal.model.content.toDraftPage
import com.atlassian.android.confluence.core.feature.editpage.EditPageRequest
import com.atlassian.android.confluence.core.feature.editpage.provider.EditPageProvider
import com.atlassian.android.confluence.core.feature.fullpageeditor.model.FullPageEditorIdProvider

import io.reactivex.Single

class DefaultInitialiseExistingPageUseCase(
    private val editPageProvider: EditPageProvider,
    private val fpeIdProvider: FullPageEditorIdProvider
) : InitialiseExistingPageUseCase {

    override fun execute(params: EditPageRequest.EditExistingPageRequest): Single<DraftPage> {
        return retrieveExistingPage(params)
    }

    /**
     * Identifiers are stored only on success. A failed fetch reaches the subscriber unchanged and
     * leaves the id provider untouched.
     */
    private fun retrieveExistingPage(request: EditPageRequest.EditExistingPageRequest) =
        editPageProvider.fetchPageEditBody(request.remotePageId, request.collabService)
            .map { it.toDraftPage(request) }
            .doOnSuccess(this::storePageIdentifiers)

    private fun storePageIdentifiers(draftPage: DraftPage) =
        fpeIdProvider.setDraftPageIdentifiers(draftPage)
}
