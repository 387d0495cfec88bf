/*
 * Bundles a draft page with a page body format into one value; equality and copy come from the
 * data class.
 */
package com.atlassian.android.confluence.core.model.provider.page.draft

import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.model.PageBodyFormat

data class ResumeDraftModel(
    val pageBodyFormat: PageBodyFormat,
    val draftPage: DraftPage
)
