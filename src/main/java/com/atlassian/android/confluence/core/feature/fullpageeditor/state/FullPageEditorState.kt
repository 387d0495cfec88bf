package com.atlassian.android.confluence.core.feature.fullpageeditor.state

import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.feature.fullpageeditor.model.DraftStatus
import com.atlassian.android.confluence.core.feature.fullpageeditor.model.FullPageEditorModel

/**
 * Represents the shared state of the full page editor.
 */
data class FullPageEditorState(
    val fullPageEditorModel: FullPageEditorModel = FullPageEditorModel(DraftPage(), DraftStatus.EDITING),
    val progress: FullPageEditorProgress = FullPageEditorProgress.Initializing,
    val banner: BannerState = BannerState.Hidden
)
