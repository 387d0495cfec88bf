/*
 * Contract for building, from an EditPageRequest, a Single that emits the DraftMetadata for the
 * page being edited.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor

import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftMetadata
import com.atlassian.android.confluence.core.feature.editpage.EditPageRequest

import io.reactivex.Single

interface EditPageRequestFactory {
    fun getDraftMetadataRequest(request: EditPageRequest): Single<DraftMetadata>
}
