/*
 * Picks which draft-metadata lookup to run for an edit request: creating under a parent page looks
 * up by parent id, creating in a space looks up by space key, and any other request uses the
 * provider's no-argument lookup.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor

import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftMetadata
import com.atlassian.android.confluence.core.feature.editpage.EditPageRequest
import com.atlassian.android.confluence.core.model.provider.content.metadata.DraftMetadataProvider

import io.reactivex.Single

class DefaultEditPageRequestFactory(
    private val draftMetadataProvider: DraftMetadataProvider
) : EditPageRequestFactory {

    /**
     * The when is the expression body, so the chosen provider call's Single is returned as is and
     * nothing is subscribed here.
     */
    override fun getDraftMetadataRequest(request: EditPageRequest): Single<DraftMetadata> =
        when (request) {
            is EditPageRequest.CreateWithParentPageRequest -> {
                draftMetadataProvider.getDraftMetadataForPage(request.parentId)
            }
            is EditPageRequest.CreateInSpaceRequest -> {
                draftMetadataProvider.getDraftMetadataForSpace(request.spaceKey)
            }
            else -> { draftMetadataProvider.getDraftMetadata() }
        }

}
