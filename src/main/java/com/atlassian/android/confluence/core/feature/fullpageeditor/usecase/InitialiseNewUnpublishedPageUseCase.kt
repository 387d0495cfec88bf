package com.atlassian.android.confluence.core.feature.fullpageeditor.usecase

import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.feature.editpage.EditPageRequest

import io.reactivex.Single

/**
 * Use this for any other creation request like CreateRequest.
 * (Not edit existing draft and not edit existing page)
 */
interface InitialiseNewUnpublishedPageUseCase {
    /**
     * The default implementation fails for edit-existing and crash-restore requests, so pass
     * create requests only.
     */
    fun execute(params: EditPageRequest): Single<DraftPage>
}
