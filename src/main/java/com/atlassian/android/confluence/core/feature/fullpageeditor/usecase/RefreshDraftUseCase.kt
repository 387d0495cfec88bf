package com.atlassian.android.confluence.core.feature.fullpageeditor.usecase

import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import io.reactivex.Single

/**
 * Prepares a [com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage]
 * for edits with the FPE, using an existing local draft
 */
interface RefreshDraftUseCase {
    /**
     * The localId names the local draft to reload, for example on crash restore.
     */
    fun execute(localId: String) : Single<DraftPage>
}
