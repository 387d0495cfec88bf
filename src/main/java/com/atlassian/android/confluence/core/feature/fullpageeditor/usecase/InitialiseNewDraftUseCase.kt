/*
 * Declares a use case contract that maps an edit page request to a Single emitting one full page
 * editor model or an error.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.usecase

import com.atlassian.android.confluence.core.common.arch.UseCase
import com.atlassian.android.confluence.core.feature.editpage.EditPageRequest
import com.atlassian.android.confluence.core.feature.fullpageeditor.model.FullPageEditorModel

import io.reactivex.Single

interface InitialiseNewDraftUseCase : UseCase<EditPageRequest, Single<FullPageEditorModel>>
