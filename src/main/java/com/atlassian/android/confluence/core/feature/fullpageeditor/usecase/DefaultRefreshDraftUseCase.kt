/*
 * Fetches a draft page by local id and stores its identifiers in the id provider before passing
 * the draft to the subscriber.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.usecase

import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.feature.fullpageeditor.model.FullPageEditorIdProvider
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider
import io.reactivex.Single

class DefaultRefreshDraftUseCase(
    private val draftProvider: DraftProvider,
    private val fpeIdProvider: FullPageEditorIdProvider
) : RefreshDraftUseCase {

    override fun execute(localId: String): Single<DraftPage> {
        // Runs only when subscribed; on error the identifiers are left untouched.
        return draftProvider.getDraftCreatePage(localId)
            .doOnSuccess { fpeIdProvider.setDraftPageIdentifiers(it) }
    }
}
