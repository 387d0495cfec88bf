/*
 * Builds the editor's starting model from a draft page, deriving its collaborative-editing state
 * from the page's collab service.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler

import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.feature.fullpageeditor.model.DraftStatus
import com.atlassian.android.confluence.core.feature.fullpageeditor.model.FullPageEditorModel

class FullPageEditorModelFactory(private val stateResolver: CollabEditStateResolver) {

    /**
     * The copied draft's isCollabEditEnabledAndSupported flag and the model's collabEditState come
     * from the same resolved state, so the two agree. Every model starts in DraftStatus.EDITING.
     */
    fun create(draftPage: DraftPage): FullPageEditorModel {
        val state = stateResolver.resolve(draftPage.collabService)
        return FullPageEditorModel(
            draftPage = draftPage.copy(
                isCollabEditEnabledAndSupported = state.isCollabEditingEnabledAndSupported
            ),
            draftStatus = DraftStatus.EDITING,
            collabEditState = state,
        )
    }
}
