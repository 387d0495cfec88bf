/*
 * Contract for turning an existing-page edit request into a DraftPage, delivered once through a
 * Single.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.usecase

import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.feature.editpage.EditPageRequest

import io.reactivex.Single

interface InitialiseExistingPageUseCase {
    fun execute(params: EditPageRequest.EditExistingPageRequest): Single<DraftPage>
}
